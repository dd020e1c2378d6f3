/*
 * A single holder type whose constructor picks one of several roles, and the three Object slots
 * first, second and third mean something different in each role. The main roles are a USB printer
 * channel handler, camera output-size selection, font and drawable loading from a TypedArray,
 * tracking each activity's window layout, a lock-guarded deque, an encoder registry and a labelled
 * key=value chain that toString prints. Static helpers group, order and trim Size lists by aspect
 * ratio and feed collectSupportedSizes. Each instance method casts the slots to the types its own
 * constructor stored, so it works only on a holder built for that role.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.util.LruCache;
import android.util.TypedValue;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.ReentrantLock;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import javax.inject.Provider;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Only toString reads kind. Every other method relies on being called on a holder from the
 * matching constructor, and fails on its casts otherwise.
 */
public class UtilityHolder implements FutureCallback, Provider, wt, MethodCallHandler, EncoderRegistry {
  /**
   * Set once by the constructor: 0, 1, 2, 3, 5, 8, 9, 10 or 13 from the typed constructors, 12 for
   * chain nodes, or any value given to the int constructors.
   */
  public final int kind;
  /**
   * Depends on the role: the Context for USB and resources, the deque for kind 9, the label for
   * kind 13, the key for a kind 12 node.
   */
  public Object first;
  /**
   * Depends on the role: the UsbManager, the TypedArray, the default Rational, the lock or
   * monitor, or the head node of a kind 13 chain.
   */
  public Object second;
  /**
   * Depends on the role: the open connections keyed by device name, a lazily made TypedValue, the
   * next node for kind 12, or the tail node for kind 13, which makes appends constant-time.
   */
  public Object third;

  /**
   * Incoming channel calls reach onMethodCall, which reads the Context, the UsbManager and the
   * connection map set here.
   */
  public UtilityHolder(Context context, BinaryMessenger messenger) {
    this.kind = 8;
    // A null messenger throws here through getClass, before any state is set.
    messenger.getClass();
    this.first = context;
    MethodChannel channel = new MethodChannel(messenger, "tillpoint/usb_printer", 1);
        // A null USB service throws through the getClass check instead of being stored.
        Object systemService = context.getSystemService(Context.USB_SERVICE);
        systemService.getClass();
        this.second = (UsbManager) systemService;

    this.third = new LinkedHashMap();
    // The handler is registered only after second and third are filled, so onMethodCall never sees
    // them unset.
    channel.setMethodCallHandler(this);

  }
  public UtilityHolder(OutputSurfaceHolder surfaceHolder) {
        this.kind = 0;
        this.first = surfaceHolder;
        this.second = ListFactory.withCapacity(1);
        this.third = ListFactory.withInitial(DefaultValue.INSTANCE);
    }
  /**
   * The lock guards the per-activity map used by updateWindowLayout. WeakHashMap holds its keys
   * weakly, so an activity can still be collected while it is a key.
   */
  public UtilityHolder(ActivityHost activityHost) {
    this.kind = 1;
    this.first = activityHost;
    this.second = new ReentrantLock();
    this.third = new WeakHashMap<>();
  }
  /**
   * The default ratio comes from the given size or, when size is null, from the largest JPEG size
   * under SizeComparator. It is null if that list is empty. For example, a largest size of
   * 4000x3000 gives the Rational 4000/3000.
   */
  public UtilityHolder(CameraInfoInternal cameraInfoInternal, Size size) {
    this.kind = 2;
    this.first = cameraInfoInternal;
    cameraInfoInternal.getCameraId();
    cameraInfoInternal.getLensFacing();
    Rational rational;
    if (size != null) {
      rational = new Rational(size.getWidth(), size.getHeight());
    } else {
      List sizes = cameraInfoInternal.getSupportedResolutions(ImageFormat.JPEG);
      if (sizes.isEmpty()) {
        rational = null;
      } else {
        Size largest = (Size) Collections.max(sizes, new SizeComparator(false));
        rational = new Rational(largest.getWidth(), largest.getHeight());
      }
    }
    this.second = rational;
    // collectSupportedSizes uses third as its SizeSelector when the config holds no
    // ResolutionSelector option, and uses second to pick the orientation when it does.
    this.third = new SizeSelector(cameraInfoInternal, rational);
  }
  /**
   * linkOutputEdge reads second as the transform and hands this holder to the MethodCall it
   * registers.
   */
  public UtilityHolder(SurfaceTransform transform, EncoderNode encoderNode) {
    this.kind = 3;
    this.second = transform;
    this.first = encoderNode;
  }
  /**
   * Built with 12, the holder is a chain node whose first is the key, second the value and third
   * the next node.
   */
  public UtilityHolder(int kind) {
        this.kind = kind;
    }
  /**
   * Serves getDrawableCompat, loadFontResource and recycleTypedArray. third stays null until the
   * first font load.
   */
  public UtilityHolder(Context context, TypedArray typedArray) {
        this.kind = 5;
        this.first = context;
        this.second = typedArray;
    }

  public UtilityHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
  /**
   * second holds entries that registerEncoder removes when the same class is registered in first.
   */
  public UtilityHolder() {
        this.kind = 10;
        this.first = new HashMap();
        this.second = new HashMap();
        this.third = EmptyMap.INSTANCE;
    }
  /**
   * The deque is sized for 3 and guarded by the plain Object in second, which takes no other role.
   */
  public UtilityHolder(ThreadPoolHolder threadPoolHolder) {
        this.kind = 9;
        this.second = new Object();
        this.first = new ArrayDeque(3);
        this.third = threadPoolHolder;
    }
  /**
   * A single empty node is both head and tail. toString starts from head.third, so this node never
   * prints.
   */
  public UtilityHolder(String label) {
        this.kind = 13;
        UtilityHolder node = new UtilityHolder(12);
        this.third = node;
        this.second = node;
        this.first = label;
    }

  /**
   * The result starts with the two landscape defaults. A size adds its exact ratio only if that
   * ratio is not already present and AspectRatios.matches accepts no ratio in the list, newly
   * added ones included. Sizes that fit a default therefore gather under it. Empty input returns
   * just the two defaults.
   */
  public static ArrayList getDistinctRatios(ArrayList sizes) {
        ArrayList ratios = new ArrayList();
        ratios.add(AspectRatios.DEFAULT_LANDSCAPE);
        ratios.add(AspectRatios.ALTERNATE_LANDSCAPE);
        Iterator it = sizes.iterator();
        while (it.hasNext()) {
            Size size = (Size) it.next();
            Rational rational = new Rational(size.getWidth(), size.getHeight());
            if (!ratios.contains(rational)) {
                Iterator it2 = ratios.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        if (AspectRatios.matches((Rational) it2.next(), size)) {
                            break;
                        }
                    } else {
                        ratios.add(rational);
                        break;
                    }
                }
            }
        }
        return ratios;
    }

  /**
   * -1 and 0 give the default ratio and 1 the alternate one, landscape when landscape is true and
   * portrait otherwise. Any other value is logged and returns null.
   */
  public static Rational getTargetRatio(int aspectRatio, boolean landscape) {
        if (aspectRatio != -1) {
            if (aspectRatio != 0) {
                if (aspectRatio != 1) {
                    Logger.e("SupportedOutputSizesCollector", "Undefined target aspect ratio: " + aspectRatio);
                    return null;
                } else if (landscape) {
                    return AspectRatios.ALTERNATE_LANDSCAPE;
                } else {
                    return AspectRatios.ALTERNATE_PORTRAIT;
                }
            } else if (landscape) {
                return AspectRatios.DEFAULT_LANDSCAPE;
            } else {
                return AspectRatios.DEFAULT_PORTRAIT;
            }
        } else if (landscape) {
            return AspectRatios.DEFAULT_LANDSCAPE;
        } else {
            return AspectRatios.DEFAULT_PORTRAIT;
        }
    }

  /**
   * Both default ratios are always keys, even with empty lists. Each size goes into every list
   * whose ratio it matches, so one size can appear under several ratios. Input order is kept
   * within each list.
   */
  public static HashMap groupSizesByRatio(ArrayList sizes) {
        HashMap groups = new HashMap();
        Iterator it = getDistinctRatios(sizes).iterator();
        while (it.hasNext()) {
            groups.put((Rational) it.next(), new ArrayList());
        }
        Iterator it2 = sizes.iterator();
        while (it2.hasNext()) {
            Size size = (Size) it2.next();
            for (Rational rational : (Set<Rational>) groups.keySet()) {
                if (AspectRatios.matches(rational, size)) {
                    ((List) groups.get(rational)).add(size);
                }
            }
        }
        return groups;
    }

  /**
   * Scans interfaces and endpoints in index order. It returns the first printer interface that has
   * a bulk endpoint directed from host to device, paired with that endpoint, or null if there is
   * none.
   */
  public static UsbInterfaceEndpoint findPrinterInterface(UsbDevice usbDevice) {
        int interfaceCount = usbDevice.getInterfaceCount();
        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                int endpointCount = usbInterface.getEndpointCount();
                for (int i2 = 0; i2 < endpointCount; i2++) {
                    UsbEndpoint endpoint = usbInterface.getEndpoint(i2);
                    if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        return new UsbInterfaceEndpoint(usbInterface, endpoint);
                    }
                }
            }
        }
        return null;
    }

  // Removes the sizes after the last one that covers the given size, reverses the list and,
  // if keepRemoved is set, appends the removed sizes again.
  public static void dropSmallerSizes(List sizes, Size targetSize, boolean keepRemoved) {
        // Example: for [1920x1080, 1280x720, 640x480] and 1000x700, the backward scan stops at
        // 1280x720 and moves 640x480 aside. The list becomes [1280x720, 1920x1080], then
        // [1280x720, 1920x1080, 640x480] with keepRemoved. When no size covers the target,
        // everything is removed and, with keepRemoved, put back in the original order.
        ArrayList removed = new ArrayList();
        for (int i = sizes.size() - 1; i >= 0; i--) {
            Size candidate = (Size) sizes.get(i);
            if (candidate.getWidth() >= targetSize.getWidth() && candidate.getHeight() >= targetSize.getHeight()) {
                break;
            }
            removed.add(0, candidate);
        }
        // removeAll drops every equal entry, so an earlier duplicate of a moved size is removed as
        // well.
        sizes.removeAll(removed);
        Collections.reverse(sizes);
        if (keepRemoved) {
            sizes.addAll(removed);
        }
    }

  // Removes the leading sizes that exceed the given size and, if keepRemoved is set,
  // appends them again in reverse order.
  public static void dropLargerSizes(List sizes, Size targetSize, boolean keepRemoved) {
        // Example: for [1920x1080, 1280x720, 640x480] and 1280x720, the scan stops at 1280x720.
        // The result is [1280x720, 640x480], or [1280x720, 640x480, 1920x1080] with keepRemoved.
        // Removed sizes are collected front-first, so several of them come back in reverse order.
        ArrayList removed = new ArrayList();
        for (int i = 0; i < sizes.size(); i++) {
            Size candidate = (Size) sizes.get(i);
            if (candidate.getWidth() <= targetSize.getWidth() && candidate.getHeight() <= targetSize.getHeight()) {
                break;
            }
            removed.add(0, candidate);
        }
        sizes.removeAll(removed);
        if (keepRemoved) {
            sizes.addAll(removed);
        }
    }

  @Override
  public void onSuccess(Object value) {
    FutureChain.propagate(true, (ListenableFuture) this.first, (CompleterHandle) this.second, ExecutorUtil.directExecutor());
  }

  /**
   * The OutputSpec takes the input edge's size and the entry's crop rect, rotation and mirroring.
   * It includes the stored transform only when the input edge asks for it. EdgeTransformTask is
   * then chained on the output edge's surface future, and an MethodCall built from this holder is
   * registered on the result with the ExecutorUtil.mainThreadExecutor() executor.
   */
  public void linkOutputEdge(OutputEdge inputEdge, Map.Entry<OutputConfig, OutputEdge> entry) {
        OutputEdge outputEdge = entry.getValue();
        Logger.d("SurfaceProcessorNode", "     -> outputEdge = " + outputEdge);
        Size size = inputEdge.spec.size;
        Rect cropRect = entry.getKey().cropRect;
        SurfaceTransform transform = null;
        if (inputEdge.useTransform) {
            transform = (SurfaceTransform) this.second;
        }
        OutputSpec outputSpec = new OutputSpec(size, cropRect, transform, entry.getKey().rotation, entry.getKey().mirroring);
        int format = entry.getKey().format;
        outputEdge.getClass();
        // The main-thread and not-closed checks come before consumerLinked is tested and set. The
        // flag is set before any asynchronous work, so a second link on the same edge meets the
        // set flag.
        ThreadChecker.checkMainThread();
        outputEdge.checkNotClosed();
        Preconditions.checkState("Consumer can only be linked once.", !outputEdge.consumerLinked);
        outputEdge.consumerLinked = true;
        EdgeNode edgeNode = outputEdge.edgeNode;
        ResolvableFuture future = FutureChain.transformAsync(edgeNode.getSurfaceFuture(), new EdgeTransformTask(outputEdge, edgeNode, format, outputSpec, null), ExecutorUtil.mainThreadExecutor());

        MethodCall methodCall = new MethodCall(this, outputEdge, 16, false);
        future.addListener(new CallbackListener(0, future, methodCall), ExecutorUtil.mainThreadExecutor());
    }

  /**
   * Uses the same monitor as any other user of second. ArrayDeque.removeLast throws
   * NoSuchElementException when the deque is empty.
   */
  public Object takeLast() {
        synchronized (this.second) {
            return ((ArrayDeque) this.first).removeLast();
        }
    }

  /**
   * An attribute that refers to a resource goes through DrawableLoader with the stored Context. A
   * missing attribute, or a value that is not a reference (id 0), falls back to
   * TypedArray.getDrawable.
   */
  public Drawable getDrawableCompat(int index) {
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableLoader.getInstance().getDrawable((Context) this.first, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

  /**
   * Resolves attribute index to a font resource and returns a Typeface for style. Successes are
   * also posted to the callback on the main looper, and failures call
   * callback.onFontRetrievalFailed() directly. The result is null if the attribute has no
   * resource, the Context is restricted, the path is outside res/, or loading fails.
   */
  public Typeface loadFontResource(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
        if (resourceId != 0) {
            // The TypedValue is made on the first call and reused by later calls on this holder.
            if (this.third == null) {
                this.third = new TypedValue();
            }
            Context context = (Context) this.first;
            TypedValue typedValue = (TypedValue) this.third;
            if (!context.isRestricted()) {
                Resources resources = context.getResources();
                // Passing true resolves references, so typedValue holds the final file path and
                // asset cookie.
                resources.getValue(resourceId, typedValue, true);
                CharSequence pathValue = typedValue.string;
                if (pathValue == null) {
                    // A value without a string path cannot name a font file. This throws instead
                    // of calling back.
                    throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" (" + Integer.toHexString(resourceId) + ") is not a Font: " + typedValue);
                }
                String path = pathValue.toString();
                // Paths outside res/ report failure through the callback and return null.
                if (!path.startsWith("res/")) {
                    callback.onFontRetrievalFailed();
                } else {
                    int cookie = typedValue.assetCookie;
                    LruCache cache = FontResourceLoader.CACHE;
                    // The cache key combines the resources, the id, the path, the asset cookie and
                    // the style, so each style of one file is cached on its own.
                    Typeface cached = (Typeface) cache.get(FontResourceLoader.createCacheKey(resources, resourceId, path, cookie, style));
                    if (cached != null) {
                        // A cache hit still reaches the callback through a main-looper post, so
                        // the callback runs on the main thread.
                        new Handler(Looper.getMainLooper()).post(new DelayedRunnable(27, callback, cached));
                        return cached;
                    }
                    try {
                        // A path ending in .xml is parsed as a font-family descriptor. Any other
                        // path is loaded as one font file.
                        if (path.toLowerCase().endsWith(".xml")) {
                            FontFamilyEntry familyEntry = FontFamilyParser.parse(resources.getXml(resourceId), resources);
                            if (familyEntry == null) {
                                Log.e("ResourcesCompat", "Failed to find font-family tag");
                                callback.onFontRetrievalFailed();
                                return null;
                            }
                            return FontResourceLoader.loadFromFamily(context, familyEntry, resources, resourceId, path, typedValue.assetCookie, style, callback);
                        }
                        Typeface typeface = FontResourceLoader.IMPL.createFromFile(context, resources, resourceId, path, style);
                        if (typeface != null) {
                            // Only successful loads are cached, so a path that failed is tried
                            // again on the next call.
                            cache.put(FontResourceLoader.createCacheKey(resources, resourceId, path, cookie, style), typeface);
                        }
                        if (typeface != null) {
                            new Handler(Looper.getMainLooper()).post(new DelayedRunnable(27, callback, typeface));
                        } else {
                            callback.onFontRetrievalFailed();
                        }
                        return typeface;
                    } catch (XmlPullParserException e) {
                        // Parse and read errors are logged and then fall through to
                        // callback.onFontRetrievalFailed() with a null result.
                        Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(path), e);
                    } catch (IOException e2) {
                        Log.e("ResourcesCompat", "Failed to read xml resource ".concat(path), e2);
                    }
                    callback.onFontRetrievalFailed();
                    return null;
                }
                return null;
            }
        }
        return null;
    }

  /**
   * A recycled TypedArray must not be read again, so the getters above stop working on this holder
   * after this call.
   */
  public void recycleTypedArray() {
        ((TypedArray) this.second).recycle();
    }

  /**
   * The new node is linked after the current tail and becomes the tail, so toString prints entries
   * in insertion order.
   */
  public void appendNode(String key, Object value) {
        UtilityHolder node = new UtilityHolder(12);
        ((UtilityHolder) this.third).third = node;
        this.third = node;
        node.second = value;
        node.first = key;
    }
  /**
   * Registering a class replaces any earlier encoder for it and removes its entry from second. It
   * returns this so calls can be chained.
   */
  @Override
    public EncoderRegistry registerEncoder(Class cls, ObjectEncoder encoder) {
        ((HashMap) this.first).put(cls, encoder);
        ((HashMap) this.second).remove(cls);
        return this;
    }

  /**
   * A CancellationException fails the completer with a CancelledException whose message is third
   * followed by " cancelled.". Any other throwable completes it with null.
   */
  @Override
  public void onFailure(Throwable failure) {
    CompleterHandle completerHandle = (CompleterHandle) this.second;
    if (failure instanceof CancellationException) {
      Preconditions.checkState(null, completerHandle.setException(new CancelledException(((String) this.third).concat(" cancelled."), failure)));
    } else {
      completerHandle.set(null);
    }
  }

  /**
   * Returns candidate output sizes in preference order. A custom ordered resolutions list is
   * returned as a copy before anything else runs. Otherwise the base list is the supported
   * resolutions entry for the input format, or getSupportedResolutions(format) if there is none,
   * sorted by SizeComparator. With no ResolutionSelector option the sizes are area-filtered and
   * ordered by ratio against a target. With one, they are grouped by ratio, ordered against the
   * default ratio, capped by the max resolution and trimmed by crop mode.
   */
  public ArrayList collectSupportedSizes(ConfigProvider configProvider) {
    CameraInfoInternal cameraInfoInternal = (CameraInfoInternal) this.first;
    UseCaseConfig cameraConfig = (UseCaseConfig) configProvider;
    List customSizes = (List) cameraConfig.retrieveOption(UseCaseConfig.OPTION_CUSTOM_ORDERED_RESOLUTIONS, null);
    if (customSizes != null) {
      return new ArrayList(customSizes);
    }
    ResolutionSelector selector = (ResolutionSelector) cameraConfig.retrieveOption(UseCaseConfig.OPTION_RESOLUTION_SELECTOR, null);
    List supportedResolutions = (List) cameraConfig.retrieveOption(UseCaseConfig.OPTION_SUPPORTED_RESOLUTIONS, null);
    int format = configProvider.getInputFormat();
    // The first size array registered for this format is used.
    Size[] sizeArr = null;
    if (supportedResolutions != null) {
      Iterator it = supportedResolutions.iterator();
      while (it.hasNext()) {
        Pair pair = (Pair) it.next();
        if (((Integer) pair.first).intValue() == format) {
          sizeArr = (Size[]) pair.second;
          break;
        }
      }
    }
    List registeredSizes = sizeArr == null ? null : Arrays.asList(sizeArr);
    // A supported resolutions entry replaces the getSupportedResolutions(format) sizes even when
    // its array is empty.
    ArrayList candidateSizes = new ArrayList(registeredSizes == null ? cameraInfoInternal.getSupportedResolutions(format) : registeredSizes);
    Collections.sort(candidateSizes, new SizeComparator(true));
    // An empty list is only logged. The branch without ResolutionSelector returns it as is, and the
    // other branch ends with an empty result.
    if (candidateSizes.isEmpty()) {
      Logger.w("SupportedOutputSizesCollector", "The retrieved supported resolutions from camera info internal is empty. Format is " + format + ".");
    }
    if (selector == null) {
      SizeSelector sizeSelector = (SizeSelector) this.third;
      sizeSelector.getClass();
      if (candidateSizes.isEmpty()) {
        return candidateSizes;
      }
      ArrayList sortedSizes = new ArrayList(candidateSizes);
      Collections.sort(sortedSizes, new SizeComparator(true));

      ArrayList filteredList = new ArrayList();

      // The maximum is the max resolution, unless the first sorted size has a smaller area, in
      // which case that size is used. With no max resolution the first sorted size is the maximum.
      // For example, a max resolution of 4000x3000 with a first size of 1920x1080 gives 1920x1080.
      Size maxSize = (Size) cameraConfig.retrieveOption(UseCaseConfig.OPTION_MAX_RESOLUTION, null);
      Size largestSize = (Size) sortedSizes.get(0);
      if (maxSize != null) {
        if (SizeUtil.getArea(largestSize) < maxSize.getWidth() * maxSize.getHeight()) {
          maxSize = largestSize;
        }
      } else {
        maxSize = largestSize;
      }

      Size targetSize = sizeSelector.getTargetSize(cameraConfig);
      // The minimum is DEFAULT_MIN_SIZE. It becomes FALLBACK_MIN_SIZE when the maximum is smaller
      // than the default area, or else the SizeSelector size when that size is smaller than the
      // default area.
      Size minSize = SizeUtil.DEFAULT_MIN_SIZE;
      int defaultArea = SizeUtil.getArea(minSize);
      if (SizeUtil.getArea(maxSize) < defaultArea) {
        minSize = SizeUtil.FALLBACK_MIN_SIZE;
      } else if (targetSize != null && targetSize.getWidth() * targetSize.getHeight() < defaultArea) {
        minSize = targetSize;
      }

      // Keeps each size whose area lies between the minimum and maximum areas, both inclusive,
      // without duplicates.
      for (int i = 0; i < sortedSizes.size(); i++) {
        Size candidate = (Size) sortedSizes.get(i);
        if (SizeUtil.getArea(candidate) <= maxSize.getWidth() * maxSize.getHeight() && candidate.getWidth() * candidate.getHeight() >= SizeUtil.getArea(minSize) && !filteredList.contains(candidate)) {
          filteredList.add(candidate);
        }
      }
      // When the bounds exclude every size, this throws with both bounds and the full list in the
      // message, instead of returning an empty list.
      if (filteredList.isEmpty()) {
        throw new IllegalArgumentException("All supported output sizes are filtered out according to current resolution selection settings. \nminSize = " + minSize + "\nmaxSize = " + maxSize + "\ninitial size list: " + sortedSizes);
      }
      ConfigOption aspectRatioOption = UseCaseConfig.OPTION_TARGET_ASPECT_RATIO;
      Rational targetRatio;
      // A target aspect ratio option picks the ratio through getTargetRatio, using
      // sizeSelector.landscape for orientation. Otherwise the SizeSelector size's ratio is snapped
      // to the first matching distinct ratio, or kept exact when none matches.
      if (cameraConfig.containsOption(aspectRatioOption)) {
        targetRatio = getTargetRatio((Integer) cameraConfig.retrieveOption(aspectRatioOption), sizeSelector.landscape);
      } else {
        Size selectedSize = sizeSelector.getTargetSize(cameraConfig);

        if (selectedSize != null) {
          ArrayList ratios = getDistinctRatios(filteredList);
          Iterator iterator = ratios.iterator();
          while (true) {
            if (!iterator.hasNext()) {
              targetRatio = new Rational(selectedSize.getWidth(), selectedSize.getHeight());
              break;
            }

            Rational ratio = (Rational) iterator.next();
            if (AspectRatios.matches(ratio, selectedSize)) {
              targetRatio = ratio;
              break;
            }
          }
        } else {
          targetRatio = null;
        }
      }
      // The default resolution is used only when SizeSelector gives no size, and only for trimming;
      // it plays no part in the minimum computed above.
      if (targetSize == null) {
        targetSize = (Size) cameraConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_RESOLUTION, null);
      }
      ArrayList selectedSizes = new ArrayList();

      // With no target ratio the filtered sizes are returned. If there is a target size,
      // dropSmallerSizes is applied to them first.
      if (targetRatio == null) {
        selectedSizes.addAll(filteredList);
        if (targetSize != null) {
          dropSmallerSizes(selectedSizes, targetSize, true);
          return selectedSizes;
        }
      } else {

        // Each ratio group is trimmed around the target size. Groups are ordered by
        // RatioComparator against the target ratio and sizeSelector.fullFovRatio, then flattened.
        // The contains check drops sizes that also sit in an earlier group.
        HashMap groupedSizes = groupSizesByRatio(filteredList);
        if (targetSize != null) {
          Iterator it = groupedSizes.keySet().iterator();
          while (it.hasNext()) {
            dropSmallerSizes((List) groupedSizes.get(it.next()), targetSize, true);
          }
        }
        ArrayList sortedList = new ArrayList(groupedSizes.keySet());

        Collections.sort(sortedList, new RatioComparator(targetRatio, sizeSelector.fullFovRatio));

        Iterator it2 = sortedList.iterator();
        while (it2.hasNext()) {
          Rational ratio = (Rational) it2.next();
          Iterator it5 = ((List) groupedSizes.get(ratio)).iterator();
          while (it5.hasNext()) {
            Size size = (Size) it5.next();

            if (!selectedSizes.contains(size)) {
              selectedSizes.add(size);
            }
          }
        }
      }
      return selectedSizes;
    }

    // The max resolution serves here only as an upper area bound, applied after grouping.
    Size maxResolution = (Size) configProvider.retrieveOption(UseCaseConfig.OPTION_MAX_RESOLUTION, null);
    cameraConfig.getTargetRotation(0);
    if (!((Boolean) configProvider.retrieveOption(ConfigProvider.FLAG_OPTION, Boolean.FALSE))) {
      configProvider.getInputFormat();
    }
    Logger.d("SupportedOutputSizesCollector", "useCaseConfig = " + configProvider + ", candidateSizes = " + candidateSizes);
    ResolutionSelector resolutionSelector = (ResolutionSelector) cameraConfig.retrieveOption(UseCaseConfig.OPTION_RESOLUTION_SELECTOR);
    Rational defaultRatio = (Rational) this.second;
    ConfigFlags configFlags = resolutionSelector.configFlags;
    HashMap groups = groupSizesByRatio(candidateSizes);
    // Landscape is chosen unless the stored ratio is taller than wide. For example, 3/4 gives 3 <
    // 4 and so portrait, and a null ratio gives landscape.
    boolean landscape = defaultRatio == null || defaultRatio.getNumerator() >= defaultRatio.getDenominator();
    configFlags.getClass();
    // The ratio kind is always 0 here, so the target is the default ratio in the chosen
    // orientation.
    Rational targetRatio = getTargetRatio(0, landscape);
    ArrayList sortedList = new ArrayList(groups.keySet());
    Collections.sort(sortedList, new RatioComparator(targetRatio, defaultRatio));
    // A LinkedHashMap keeps the comparator order for the final flattening.
    LinkedHashMap sortedGroups = new LinkedHashMap();
    Iterator it6 = sortedList.iterator();
    while (it6.hasNext()) {
      Rational ratio = (Rational) it6.next();
      sortedGroups.put(ratio, (List) groups.get(ratio));
    }
    // Sizes whose area exceeds the max resolution are removed from the group lists in place, and a
    // group may end up empty.
    if (maxResolution != null) {
      int maxInclusiveArea = maxResolution.getWidth() * maxResolution.getHeight();
      for (Rational ratio2 : (Set<Rational>) sortedGroups.keySet()) {
        List filteredSizes = (List) sortedGroups.get(ratio2);
        ArrayList validSizes = new ArrayList();
        for (int i = 0; i < filteredSizes.size(); i++) {
          Size size = (Size) filteredSizes.get(i);
          if (SizeUtil.getArea(size) <= maxInclusiveArea) {
            validSizes.add(size);
          }
        }
        filteredSizes.clear();
        filteredSizes.addAll(validSizes);
      }
    }
    // Every non-empty group is trimmed by the crop mode's size. Mode 0 keeps only an exact match,
    // or nothing. Modes 1 and 2 apply dropSmallerSizes and modes 3 and 4 apply dropLargerSizes,
    // with and without keeping the removed sizes. UNSET and other modes leave the group unchanged.
    CropMode cropMode = resolutionSelector.cropMode;
    if (cropMode != null) {
      for (Rational ratio : (Set<Rational>) sortedGroups.keySet()) {
        List groupSizes = (List) sortedGroups.get(ratio);

        if (!groupSizes.isEmpty()) {
          if (cropMode == CropMode.UNSET) {
            continue;
          } else {
            Size cropSize = cropMode.size;
            switch (cropMode.mode) {
              case 0 -> {
                boolean containsSize = groupSizes.contains(cropSize);
                groupSizes.clear();
                if (containsSize) {
                  groupSizes.add(cropSize);
                }
              }
              case 1 -> UtilityHolder.dropSmallerSizes(groupSizes, cropSize, true);
              case 2 -> UtilityHolder.dropSmallerSizes(groupSizes, cropSize, false);
              case 3 -> UtilityHolder.dropLargerSizes(groupSizes, cropSize, true);
              case 4 -> UtilityHolder.dropLargerSizes(groupSizes, cropSize, false);
              default -> {
                continue;
              }
            }
          }
        }
      }
    }
    // Flattens groups in ratio order. A size found under several ratios keeps only its first
    // position.
    ArrayList finalSelectedSizeList = new ArrayList();
    for (Object group : sortedGroups.values()) {
      Iterator it13 = ((List) group).iterator();
      while (it13.hasNext()) {
        Size size = (Size) it13.next();
        if (!finalSelectedSizeList.contains(size)) {
          finalSelectedSizeList.add(size);
        }
      }
    }
    return finalSelectedSizeList;
  }

  /**
   * Each call creates a new builder and factory and reads the three suppliers in the order first,
   * second, third. The EncoderSet therefore holds whatever those suppliers return at that moment.
   */
  @Override
  public Object get() {
        ConverterBuilder converterBuilder = new ConverterBuilder();
        ConverterFactory converterFactory = new ConverterFactory();

        ConverterHolder bitmapConverter = (ConverterHolder) ((SupplierA) this.first).get();
        EncoderHolder bitmapEncoder = (EncoderHolder) ((SupplierB) this.second).get();
        SizeSource sizeFactory = (SizeSource) ((SizeSource) this.third).get();
        return new EncoderSet(converterBuilder, converterFactory, bitmapConverter, bitmapEncoder, sizeFactory);
    }

  /**
   * An encoding outside the set in first is rejected with an IllegalArgumentException that lists
   * the supported encodings.
   */
  public Encoder createEncoder(EncodingType encodingType, EncoderOptions encoderOptions) {
        if (!((Set) this.first).contains(encodingType)) {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encodingType, this.first));
        }
        return new Encoder((EncoderSpec) this.second, encodingType, encoderOptions, (EncoderSet) this.third);
    }
  /**
   * Under the lock, an equal stored layout ends the call without notifying anyone. A different one
   * replaces it. After unlocking, only listeners bound to this activity record the new info and
   * receive it, so callbacks never run while the lock is held.
   */
  public void updateWindowLayout(Activity activity, WindowLayoutInfo windowLayoutInfo) {
    WeakHashMap map = (WeakHashMap) this.third;
    activity.getClass();

    ReentrantLock reentrantLock = (ReentrantLock) this.second;
    reentrantLock.lock();
    try {

      // The early return inside try still goes through finally, so the lock is always released.
      if (windowLayoutInfo.equals(map.get(activity))) {
        return;
      }

      map.put(activity, windowLayoutInfo);
    } finally {
      reentrantLock.unlock();
    }
    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during the
    // callbacks do not disturb this loop.
    for (ActivityListener activityListener : ((ActivityHost) this.first).registry.listeners) {
      if (activityListener.activity.equals(activity)) {
        activityListener.lastInfo = windowLayoutInfo;
        activityListener.callback.accept(windowLayoutInfo);
      }
    }
  }

  /**
   * Only kind 13 has a custom form: label{k1=v1, k2=v2}. A node with a null key prints its value
   * alone. For example, label Foo with appendNode("a", 1) and appendNode(null, "x") prints
   * Foo{a=1, x}.
   */
  @Override
  public String toString() {
        switch (this.kind) {
            case 13:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.first);
                sb.append('{');
                String separator = "";
                for (UtilityHolder node = ((UtilityHolder) ((UtilityHolder) this.second).third); node != null; node = (UtilityHolder) node.third) {
                    Object value = node.second;
                    sb.append(separator);
                    String key = (String) node.first;
                    if (key != null) {
                        sb.append(key);
                        sb.append('=');
                    }
                    // Arrays go through Arrays.deepToString wrapped in one more array, and the
                    // outer brackets are then cut off. An int array {1, 2} gives [[1, 2]] and then
                    // [1, 2], not an identity string.
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        String deepToString = Arrays.deepToString(new Object[]{value});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    }
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
  /**
   * Expects permission to be granted already. The connection is stored under the device name,
   * which is the id that write and disconnect look up.
   */
  public void openPrinter(UsbDevice usbDevice, UsbResultCallback usbResultCallback) {
        UsbInterfaceEndpoint printerEndpoint = findPrinterInterface(usbDevice);
        if (printerEndpoint == null) {
            usbResultCallback.error("not_found", usbDevice.getDeviceName() + " has no printer interface", null);
            return;
        }
        UsbInterface usbInterface = (UsbInterface) printerEndpoint.first;
        UsbEndpoint endpoint = (UsbEndpoint) printerEndpoint.second;
        // openDevice returns null when the device cannot be opened, for example without
        // permission, and that is reported as an io error.
        UsbDeviceConnection connection = ((UsbManager) this.second).openDevice(usbDevice);
        if (connection == null) {
            usbResultCallback.error("io", "Could not open " + usbDevice.getDeviceName(), null);
        } else if (!connection.claimInterface(usbInterface, true)) {
            // A failed claim closes the just-opened connection before the error, so the device is
            // left unopened. Claiming with force true lets the system detach a kernel driver bound
            // to the interface.
            connection.close();
            usbResultCallback.error("io", "Could not claim the printer interface", null);
        } else {
            ((LinkedHashMap) this.third).put(usbDevice.getDeviceName(), new PrinterConnection(connection, usbInterface, endpoint));
            usbResultCallback.success(null);
        }
    }
  /**
   * Handles channel calls by name: devices, connect, write and disconnect. Any other name gets
   * notImplemented. Each path answers the callback once, except connect without permission, which
   * returns after the request and leaves the answer to UsbPermissionReceiver.
   */
  @Override
  public void onMethodCall(MethodCall methodCall, UsbResultCallback usbResultCallback) {
        Map map = (LinkedHashMap) this.third;
        UsbManager usbManager = (UsbManager) this.second;
        String method = (String) methodCall.first;
        switch (method) {
            case "write": {
                // A missing id or bytes argument throws here through getClass instead of producing
                // an error result.
                Object idArgument = methodCall.argument("id");
                idArgument.getClass();
                String id = (String) idArgument;
                Object bytesArgument = methodCall.argument("bytes");
                bytesArgument.getClass();
                byte[] bytes = (byte[]) bytesArgument;
                PrinterConnection printerConnection = (PrinterConnection) map.get(id);
                if (printerConnection == null) {
                    usbResultCallback.error("io", "Not connected to ".concat(id), null);
                    return;
                }
                // Data is sent in chunks of at most 64 times the endpoint's packet size, each with
                // a 5000 ms timeout. For example, with 64-byte packets, 10000 bytes go out as
                // 4096, 4096 and 1808.
                int i = 0;
                while (i < bytes.length) {
                    int length = Math.min(printerConnection.endpoint.getMaxPacketSize() * 64, bytes.length - i);
                    int sent = printerConnection.connection.bulkTransfer(printerConnection.endpoint, bytes, i, length, 5000);
                    // bulkTransfer returns a negative count on failure. A count of zero or less
                    // releases and closes the connection and removes it from the map, so later
                    // writes report not connected until connect runs again. The error gives the i
                    // bytes sent before the failure.
                    if (sent <= 0) {
                        PrinterConnection removed = (PrinterConnection) map.remove(id);
                        if (removed != null) {
                            UsbDeviceConnection connection = removed.connection;
                            connection.releaseInterface(removed.usbInterface);
                            connection.close();
                        }
                        usbResultCallback.error("io", StringUtil.surround("The printer stopped accepting data after ", " bytes", i), null);
                        return;
                    }
                    i += sent;
                }
                usbResultCallback.success(null);
                return;
            }
            case "disconnect": {
                Object idArgument = methodCall.argument("id");
                idArgument.getClass();
                String id = (String) idArgument;
                // An unknown id still succeeds, so disconnecting twice is harmless.
                PrinterConnection printerConnection = (PrinterConnection) map.remove(id);
                if (printerConnection != null) {
                    UsbDeviceConnection connection = printerConnection.connection;
                    connection.releaseInterface(printerConnection.usbInterface);
                    connection.close();
                }
                usbResultCallback.success(null);
                return;
            }
            case "connect": {
                Object idArgument = methodCall.argument("id");
                idArgument.getClass();
                String deviceId = (String) idArgument;
                Context context = (Context) this.first;
                // An id that is already open succeeds at once, without reopening or claiming
                // again.
                if (map.containsKey(deviceId)) {
                    usbResultCallback.success(null);
                    return;
                }
                // The id must be a device name, the key used by both getDeviceList and the
                // connection map.
                UsbDevice usbDevice = usbManager.getDeviceList().get(deviceId);
                if (usbDevice == null) {
                    usbResultCallback.error("not_found", "No USB device ".concat(deviceId), null);
                    return;
                }
                if (usbManager.hasPermission(usbDevice)) {
                    openPrinter(usbDevice, usbResultCallback);
                    return;
                }
                // Ask for permission; the receiver continues once the user has answered.
                String action = context.getPackageName() + ".USB_PERMISSION";
                UsbPermissionReceiver receiver = new UsbPermissionReceiver(this, usbDevice, usbResultCallback);
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 33 the receiver is registered through ContextCompat.registerReceiver.
                // Older versions call registerReceiver directly.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.registerReceiver(context, receiver, new IntentFilter(action));
                } else {
                    context.registerReceiver(receiver, new IntentFilter(action));
                }
                // From API 31 a PendingIntent must declare its mutability. FLAG_MUTABLE lets the
                // system add the device and the grant result to the broadcast.
                int flags = sdkInt >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
                // The explicit package keeps the permission broadcast inside this app, matching
                // the package-based action string.
                Intent intent = new Intent(action).setPackage(context.getPackageName());
                usbManager.requestPermission(usbDevice, PendingIntent.getBroadcast(context, 0, intent, flags));
                return;
            }
            case "devices": {
                // Lists only devices for which findPrinterInterface finds a bulk output endpoint,
                // so devices and connect agree on what counts as a printer.
                Iterable values = usbManager.getDeviceList().values();
                ArrayList usbDevices = new ArrayList();
                for (Object obj : values) {
                    UsbDevice usbDevice = (UsbDevice) obj;
                    if (findPrinterInterface(usbDevice) != null) {
                        usbDevices.add(obj);
                    }
                }
                ArrayList devices = new ArrayList(ListUtil.sizeOrDefault(usbDevices));
                Iterator it = usbDevices.iterator();
                while (it.hasNext()) {
                    UsbDevice usbDevice = (UsbDevice) it.next();
                    UsbInterfaceEndpoint idEntry = new UsbInterfaceEndpoint("id", usbDevice.getDeviceName());
                    // A null product name falls back to the device name, so every entry has a
                    // name.
                    String name = usbDevice.getProductName();
                    if (name == null) {
                        name = usbDevice.getDeviceName();
                        name.getClass();
                    }
                    devices.add(MapBuilder.of(idEntry, new UsbInterfaceEndpoint("name", name)));
                }
                usbResultCallback.success(devices);
                return;
            }
            default:
                break;
        }
        usbResultCallback.notImplemented();
    }
}
