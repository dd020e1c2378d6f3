/*
 * Tests how UtilityHolder.collectSupportedSizes picks and orders output sizes for a use case
 * config, with and without a ResolutionSelector, and tests the helpers that trim size lists and
 * group them by aspect ratio. collect gives a camera sizes for JPEG only, turns the alternating
 * key and value arguments into the config map, and returns the result as a string so a whole
 * ordering is compared at once. CAMERA lists ten sizes in falling area that mix 4:3, 16:9 and
 * other ratios.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutputSizesTest {
  private static final int JPEG = 256;
  private static final String CAMERA =
      "4000x3000 3840x2160 1920x1440 1920x1080 1280x960 1280x720 960x960 640x480 320x240 176x144";

  private static ArrayList<Size> sizes(String sizes) {
    ArrayList<Size> list = new ArrayList<>();
    for (String size : sizes.split(" ")) {
      list.add(Size.parseSize(size));
    }
    return list;
  }

  /** The sizes collected for a camera with the given JPEG sizes, in the given order. */
  private static String collect(Size fullFov, String cameraSizes, Object... options) {
    CameraInfo camera = new CameraInfo("0", 1).put(JPEG, sizes(cameraSizes).toArray(new Size[0]));
    Map<ConfigOption, Object> map = new HashMap<>();
    // Options alternate key then value, so the loop steps by two.
    for (int i = 0; i < options.length; i += 2) {
      map.put((ConfigOption) options[i], options[i + 1]);
    }
    return new UtilityHolder(camera, fullFov).collectSupportedSizes(new UseCaseConfig(JPEG, map)).toString();
  }

  private static ResolutionSelector crop(String size, int mode) {
    return new ResolutionSelector(new ConfigFlags(), new CropMode(Size.parseSize(size), mode));
  }

  @Test
  public void customOrderedSizesComeBackAsACopy() {
    List<Size> custom = sizes("640x480 1920x1080");
    UseCaseConfig config = new UseCaseConfig(JPEG, Map.of(UseCaseConfig.OPTION_CUSTOM_ORDERED_RESOLUTIONS, custom, UseCaseConfig.OPTION_MAX_RESOLUTION, new Size(320, 240)));
    // Custom ordered resolutions win over the max resolution: even 1920x1080, above the 320x240
    // cap, comes back, in a new list equal to the given one.
    ArrayList result = new UtilityHolder(new CameraInfo("0", 1), null).collectSupportedSizes(config);
    assertEquals(custom, result);
    assertNotSame(custom, result);
  }

  @Test
  public void withoutSelectorSizesAreBoundedByArea() {
    Size max = new Size(1920, 1080);
    // With only a 1920x1080 cap, sizes larger in area and those under 640x480 drop out and the
    // rest stay in falling area; 1280x720 and 960x960 tie at 921600.
    assertEquals("[1920x1080, 1280x960, 1280x720, 960x960, 640x480]", collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, max));
    // The default resolution trims the list when no target resolution is set.
    assertEquals("[1280x720, 1280x960, 1920x1080, 960x960, 640x480]",
        collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, max, UseCaseConfig.OPTION_DEFAULT_RESOLUTION, new Size(1280, 720)));
    // A target under 640x480 lowers the minimum to itself.
    assertEquals("[320x240, 640x480, 1280x960, 960x960, 1280x720, 1920x1080]",
        collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, max, UseCaseConfig.OPTION_TARGET_RESOLUTION, new Size(320, 240)));
    // A cap below every allowed size throws, and the message names both bounds.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, new Size(100, 100)));
    assertEquals(true, e.getMessage().contains("minSize = 320x240\nmaxSize = 100x100"));
    // An empty supported resolutions entry for the format replaces the camera's sizes.
    assertEquals("[]", collect(null, CAMERA, UseCaseConfig.OPTION_SUPPORTED_RESOLUTIONS, List.of(Pair.create(JPEG, new Size[0]))));
  }

  @Test
  public void withoutSelectorTheTargetRatioLeads() {
    // With the target aspect ratio option at 1, the expected order puts the 16:9 sizes first, then
    // 4:3, then the square size.
    assertEquals("[1920x1080, 1280x720, 1280x960, 640x480, 960x960]",
        collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, new Size(1920, 1080), UseCaseConfig.OPTION_TARGET_ASPECT_RATIO, 1));
    // 1920x1088 snaps to 16:9, and each ratio group is trimmed around it.
    assertEquals("[3840x2160, 1920x1080, 1280x720, 1920x1440, 4000x3000, 1280x960, 640x480, 960x960]",
        collect(null, CAMERA, UseCaseConfig.OPTION_TARGET_RESOLUTION, new Size(1920, 1088)));
  }

  @Test
  public void withSelectorGroupsAreOrderedCappedAndCropped() {
    // With a selector, no cap and no crop, sizes are grouped 4:3 first, then square, then 16:9,
    // each group in falling area, and no size is dropped for being small.
    assertEquals("[4000x3000, 1920x1440, 1280x960, 640x480, 320x240, 176x144, 960x960, 3840x2160, 1920x1080, 1280x720]",
        collect(null, CAMERA, UseCaseConfig.OPTION_RESOLUTION_SELECTOR, new ResolutionSelector(new ConfigFlags(), CropMode.UNSET)));
    // A full field of view taller than wide makes 3:4 the target; 1:2 and 1:1 lie as far from it,
    // and the one nearer the full field of view comes first.
    String portrait = "960x960 600x1200 960x1280";
    assertEquals("[960x1280, 600x1200, 960x960]", collect(new Size(9, 16), portrait, UseCaseConfig.OPTION_RESOLUTION_SELECTOR, crop("1x1", 9)));
    // A 15x16 full field of view, at 0.9375, lies nearer 1:1 than 1:2, so 960x960 moves ahead of
    // 600x1200.
    assertEquals("[960x1280, 960x960, 600x1200]", collect(new Size(15, 16), portrait, UseCaseConfig.OPTION_RESOLUTION_SELECTOR, crop("1x1", 9)));
    Size max = new Size(1920, 1080);
    assertEquals("[1280x720]", collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, max, UseCaseConfig.OPTION_RESOLUTION_SELECTOR, crop("1280x720", 0)));
    assertEquals("[1280x960, 640x480, 320x240, 176x144, 960x960, 1280x720, 1920x1080]",
        collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, max, UseCaseConfig.OPTION_RESOLUTION_SELECTOR, crop("1280x720", 1)));
    assertEquals("[1280x960, 1280x720, 1920x1080]", collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, max, UseCaseConfig.OPTION_RESOLUTION_SELECTOR, crop("1280x720", 2)));
    assertEquals("[640x480, 320x240, 1280x960, 176x144, 960x960, 1280x720, 1920x1080]",
        collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, max, UseCaseConfig.OPTION_RESOLUTION_SELECTOR, crop("1280x720", 3)));
    // Here only sizes that fit inside 1280x720 in both width and height survive; 1280x960 and
    // 960x960 are too tall.
    assertEquals("[640x480, 320x240, 176x144, 1280x720]", collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, max, UseCaseConfig.OPTION_RESOLUTION_SELECTOR, crop("1280x720", 4)));
    // Without a crop mode, the 16:9 group runs largest first, whereas mode 1 above puts 1280x720
    // before 1920x1080.
    assertEquals("[1280x960, 640x480, 320x240, 176x144, 960x960, 1920x1080, 1280x720]",
        collect(null, CAMERA, UseCaseConfig.OPTION_MAX_RESOLUTION, max, UseCaseConfig.OPTION_RESOLUTION_SELECTOR, new ResolutionSelector(new ConfigFlags(), CropMode.UNSET)));
  }

  @Test
  public void trimmingFollowsTheCommentedExamples() {
    // 1000x700 falls between 640x480 and 1280x720, so it marks where the trims cut.
    Size target = new Size(1000, 700);
    for (boolean keep : new boolean[] {false, true}) {
      List<Size> list = sizes("1920x1080 1280x720 640x480");
      // dropSmallerSizes keeps the sizes at or above the target, nearest first; keep also appends
      // the nearest smaller size, 640x480.
      UtilityHolder.dropSmallerSizes(list, target, keep);
      assertEquals(keep ? "[1280x720, 1920x1080, 640x480]" : "[1280x720, 1920x1080]", list.toString());
      list = sizes("1920x1080 1280x720 640x480");
      // dropLargerSizes against 1280x720 keeps that size and the smaller ones, nearest first; keep
      // also appends the nearest larger size, 1920x1080.
      UtilityHolder.dropLargerSizes(list, new Size(1280, 720), keep);
      assertEquals(keep ? "[1280x720, 640x480, 1920x1080]" : "[1280x720, 640x480]", list.toString());
    }
    List<Size> none = sizes("640x480 320x240");
    UtilityHolder.dropSmallerSizes(none, target, true);
    // When no size reaches the target, the list is left unchanged, even with keep set.
    assertEquals("[640x480, 320x240]", none.toString());
    List<Size> all = sizes("4000x3000 1920x1440 1280x960");
    UtilityHolder.dropLargerSizes(all, new Size(640, 480), true);
    // When every size exceeds the bound, nothing is dropped and the list is reordered nearest
    // first, which here is ascending.
    assertEquals("[1280x960, 1920x1440, 4000x3000]", all.toString());
  }

  @Test
  public void ratiosGroupSizesByTheSixteenPixelRule() {
    // 1920x1456 is 16 pixels off 4:3 and gets a ratio of its own; 1920x1448 matches both.
    HashMap groups = UtilityHolder.groupSizesByRatio(sizes("1920x1456 1920x1448"));
    assertEquals("[]", groups.get(AspectRatios.ALTERNATE_LANDSCAPE).toString());
    assertEquals("[1920x1448]", groups.get(AspectRatios.DEFAULT_LANDSCAPE).toString());
    // The exact-ratio group of 1920x1456 also takes 1920x1448, placed after it.
    assertEquals("[1920x1456, 1920x1448]", groups.get(new Rational(1920, 1456)).toString());
    // That makes three groups: two standard ratios and the one new exact ratio.
    assertEquals(3, groups.size());
    assertNull(UtilityHolder.getTargetRatio(2, true));
  }
}
