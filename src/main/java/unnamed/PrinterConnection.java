/*
 * Keeps together what an opened printer needs for USB transfers: the device connection, the
 * interface claimed on it and the bulk endpoint that output goes to.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

/** An open printer: its connection, claimed interface and bulk output endpoint. */
public class PrinterConnection {
  public final UsbDeviceConnection connection;
  public final UsbInterface usbInterface;
  public final UsbEndpoint endpoint;

  public PrinterConnection(UsbDeviceConnection connection, UsbInterface usbInterface, UsbEndpoint endpoint) {
    this.connection = connection;
    this.usbInterface = usbInterface;
    this.endpoint = endpoint;
  }
}
