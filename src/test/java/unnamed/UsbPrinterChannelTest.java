/*
 * Drives a USB printer channel through the messenger as method calls with argument maps, against
 * devices added to Robolectric's shadow UsbManager. Building the UtilityHolder with the context
 * and messenger must register the channel's handler, since send looks that handler up. Each call
 * is answered once through a Reply that records success, error code and message, or
 * notImplemented. device builds a one-interface device with bulk IN and OUT endpoints of 64 bytes,
 * and its interface class decides whether it counts as a printer. After connect, the holder's
 * third field maps ids to connections, whose outgoing data the tests read as the printer.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import java.io.InputStream;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsbPrinterChannelTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final UsbManager usbManager = (UsbManager) context.getSystemService("usb");
  private final EngineMessenger messenger = new EngineMessenger();
  private final UtilityHolder holder = new UtilityHolder(context, messenger);

  /** Records the one answer of a call. */
  static class Reply implements UsbResultCallback {
    String answer;

    @Override
    public void success(Object result) {
      answer = "success " + result;
    }

    @Override
    public void error(String code, String message, Object details) {
      answer = code + ": " + message;
    }

    @Override
    public void notImplemented() {
      answer = "notImplemented";
    }
  }

  private UsbDevice device(String name, String product, int interfaceClass, boolean permission) {
    // The fourth argument is the interface class; only USB_CLASS_PRINTER devices are listed or
    // accepted on connect.
    UsbInterface usbInterface = new UsbInterface(0, 0, "printer", interfaceClass, 1, 2);
    usbInterface.setEndpoints(new Parcelable[] {
      new UsbEndpoint(UsbConstants.USB_DIR_IN | 2, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
      new UsbEndpoint(UsbConstants.USB_DIR_OUT | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)
    });
    UsbConfiguration configuration = new UsbConfiguration(1, "cfg", 0x80, 50);
    configuration.setInterfaces(new Parcelable[] {usbInterface});
    UsbDevice device = new UsbDevice.Builder(name, 1, 2, 0, 0, 0, "maker", product, "1.00",
        new UsbConfiguration[] {configuration}, "serial", false, false, false, false, false).build(
        new IUsbSerialReader.Stub() {
          @Override
          public String getSerial(String packageName) {
            return "serial";
          }
        });
    // Adds the device to the manager with permission already granted or not.
    shadowOf(usbManager).addOrUpdateUsbDevice(device, permission);
    return device;
  }

  private Reply send(String method, Object arguments) {
    Reply reply = new Reply();
    messenger.send("tillpoint/usb_printer", method, arguments, reply);
    return reply;
  }

  private String call(String method, String id) {
    return send(method, Map.of("id", id)).answer;
  }

  private String write(String id, byte[] bytes) {
    return send("write", Map.of("id", id, "bytes", bytes)).answer;
  }

  /** The stream the printer's connection writes into. */
  private InputStream printerInput(String id) {
    // The shadow of the stored connection exposes, as a stream, the bytes its bulk transfers
    // wrote.
    return shadowOf(((PrinterConnection) ((Map) holder.third).get(id)).connection).getOutgoingDataStream();
  }

  @Test
  public void devicesListsPrintersByProductOrDeviceName() {
    device("/dev/bus/usb/001/002", "Receipt", UsbConstants.USB_CLASS_PRINTER, true);
    device("/dev/bus/usb/001/003", null, UsbConstants.USB_CLASS_PRINTER, true);
    device("/dev/bus/usb/001/004", "Keyboard", UsbConstants.USB_CLASS_HID, true);
    // Only printer-class devices are listed, and a device with no product name is named by its
    // device name.
    assertEquals("success [{id=/dev/bus/usb/001/002, name=Receipt}, {id=/dev/bus/usb/001/003, name=/dev/bus/usb/001/003}]",
        send("devices", null).answer);
  }

  @Test
  public void connectThenWriteSendsEveryByteInChunks() throws Exception {
    device("p", "Receipt", UsbConstants.USB_CLASS_PRINTER, true);
    assertEquals("success null", call("connect", "p"));
    // Connecting an already connected device succeeds again.
    assertEquals("success null", call("connect", "p"));
    byte[] bytes = new byte[10000];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) i;
    }
    // The pipe holds 1024 bytes, so the printer side reads on its own thread.
    byte[][] received = new byte[1][];
    InputStream input = printerInput("p");
    Thread printer = new Thread(() -> {
      try {
        received[0] = input.readNBytes(bytes.length);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    printer.start();
    // write answers only after every chunk has gone out, and the join then waits for the reader to
    // hold the whole array.
    assertEquals("success null", write("p", bytes));
    printer.join();
    // The bytes arrive intact and in order across chunk boundaries.
    assertArrayEquals(bytes, received[0]);
  }

  @Test
  public void failedTransferReportsSentBytesAndDropsTheConnection() throws Exception {
    device("p", "Receipt", UsbConstants.USB_CLASS_PRINTER, true);
    call("connect", "p");
    InputStream input = printerInput("p");
    // The printer takes 5000 bytes and stops: the first chunk of 64 packets of 64 bytes got through.
    Thread printer = new Thread(() -> {
      try {
        input.readNBytes(5000);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    printer.start();
    // Only whole chunks count as sent: the printer read 5000 bytes, but the reported figure is
    // 4096, under the io error code.
    assertEquals("io: The printer stopped accepting data after 4096 bytes", write("p", new byte[10000]));
    // The failure also dropped the connection, so the next write finds none.
    assertEquals("io: Not connected to p", write("p", new byte[1]));
  }

  @Test
  public void errorsForUnknownDevicesAndNonPrinters() {
    device("k", "Keyboard", UsbConstants.USB_CLASS_HID, true);
    // A missing device and a device without a printer interface both answer not_found, each with
    // its own message.
    assertEquals("not_found: No USB device x", call("connect", "x"));
    assertEquals("not_found: k has no printer interface", call("connect", "k"));
  }

  @Test
  public void connectWithoutPermissionWaitsForTheUsersAnswer() {
    UsbDevice device = device("p", "Receipt", UsbConstants.USB_CLASS_PRINTER, false);
    Reply denied = send("connect", Map.of("id", "p"));
    // Without permission, connect gives no answer until the permission broadcast arrives.
    assertEquals(null, denied.answer);
    answerPermission(device, false);
    assertEquals("permission: USB permission denied for p", denied.answer);

    Reply granted = send("connect", Map.of("id", "p"));
    answerPermission(device, true);
    assertEquals("success null", granted.answer);
    // Both receivers have unregistered, so a later answer reaches neither.
    answerPermission(device, false);
    assertEquals("success null", granted.answer);
    assertEquals("permission: USB permission denied for p", denied.answer);
  }

  private void answerPermission(UsbDevice device, boolean granted) {
    // The action is the package name plus ".USB_PERMISSION", limited to this package and carrying
    // the device and the grant flag, which is what the pending connect waits on.
    context.sendBroadcast(new Intent(context.getPackageName() + ".USB_PERMISSION")
        .setPackage(context.getPackageName())
        .putExtra(UsbManager.EXTRA_DEVICE, device)
        .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
    // Receivers run on the main looper, so idling it delivers the broadcast.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void disconnectTwiceSucceedsAndEndsWrites() {
    device("p", "Receipt", UsbConstants.USB_CLASS_PRINTER, true);
    call("connect", "p");
    // Disconnect answers success even when nothing is connected.
    assertEquals("success null", call("disconnect", "p"));
    assertEquals("success null", call("disconnect", "p"));
    assertEquals("io: Not connected to p", write("p", new byte[1]));
  }

  @Test
  public void unknownMethodIsNotImplemented() {
    // A method the handler does not know is answered with notImplemented rather than an error.
    assertEquals("notImplemented", send("print", null).answer);
  }
}
