/*
 * Waits for the USB permission broadcast for one connect call, then either passes device and
 * result to holder.openPrinter or answers the call with an error.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/** Answers a connect call once the user has granted or denied USB permission. */
public class UsbPermissionReceiver extends BroadcastReceiver {
  private final UtilityHolder holder;
  private final UsbDevice device;
  private final UsbResultCallback result;

  public UsbPermissionReceiver(UtilityHolder holder, UsbDevice device, UsbResultCallback result) {
    this.holder = holder;
    this.device = device;
    this.result = result;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Unregistering first makes this receiver one-shot, so result is answered once only.
    context.unregisterReceiver(this);
    // When the grant extra is missing, the request counts as denied, so the call still gets an
    // answer.
    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
      holder.openPrinter(device, result);
    } else {
      result.error("permission", "USB permission denied for " + device.getDeviceName(), null);
    }
  }
}
