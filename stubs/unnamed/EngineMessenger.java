/*
 * Stand-in for the engine's messenger (the host app's Flutter engine), which is not rebuilt here.
 * It keeps each handler under its channel name and delivers a call with its reply to that handler.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EngineMessenger implements BinaryMessenger {
  private final Map<String, MethodCallHandler> handlers = new HashMap<>();

  @Override
  public void setMessageHandler(String channel, MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  /** Delivers method with its arguments to the handler of channel, which answers reply. */
  public void send(String channel, String method, Object arguments, UsbResultCallback reply) {
    handlers.get(channel).onMethodCall(new MethodCall(method, arguments), reply);
  }
}
