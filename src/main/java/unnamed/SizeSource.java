package unnamed;

/** A provider read by the encoder set provider. */
public interface SizeSource extends gv0 {}
