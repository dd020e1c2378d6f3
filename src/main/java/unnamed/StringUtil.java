package unnamed;

/** String helpers. */
public class StringUtil {
  /** prefix + value + suffix. */
  public static String surround(String prefix, String suffix, int value) {
    return prefix + value + suffix;
  }
}
