/*
 * A generic, immutable pair; MapBuilder.of turns each one into a key-value entry.
 */
package unnamed;

/** A pair of values. */
public class UsbInterfaceEndpoint {
  public final Object first;
  public final Object second;

  public UsbInterfaceEndpoint(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
