/*
 * Identifies an encoding by name, so it can serve as a HashMap or HashSet key.
 */
package unnamed;

/** An encoding, equal by name. */
public class EncodingType {
  public final String name;

  public EncodingType(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object other) {
    // instanceof is false for null and other types, so those never compare equal.
    return other instanceof EncodingType && name.equals(((EncodingType) other).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
