package unnamed;

/** A provider read by the encoder set provider. */
public interface SupplierA extends gv0 {}
