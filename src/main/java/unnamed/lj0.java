package unnamed;

/** A resolution selector: its flags and crop mode. */
public class lj0 {
  public final ConfigFlags a;
  public final CropMode b;

  public lj0(ConfigFlags a, CropMode b) {
    this.a = a;
    this.b = b;
  }
}
