package unnamed;

import javax.inject.Provider;

/** A provider read by the encoder set provider. */
public interface SizeSource extends Provider {}
