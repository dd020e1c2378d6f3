package unnamed;

/** A provider read by the encoder set provider. */
public interface SupplierB extends gv0 {}
