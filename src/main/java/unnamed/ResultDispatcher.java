/*
 * Turns an integer response code into a ResultPacket that carries the code and the device id for
 * the stored context, then passes the packet to the ObjectSink callback.
 */
package unnamed;

import android.content.Context;

public final class ResultDispatcher implements IntCallback2 {
   public final ResultHandler handler;
   public final ObjectSink callback;
   public final Context context;

   public ResultDispatcher(ResultHandler itHandler, ObjectSink itCallback, Context context) {
      this.handler = itHandler;
      this.callback = itCallback;
      this.context = context;
   }

   @Override
   public final void accept(int responseCode) {
      // The device id is looked up through DeviceInfo for this context on every call.
      ResultPacket packet = new ResultPacket(responseCode, DeviceInfo.getInstance(this.context).getDeviceId());
      this.callback.onResult(packet);
   }
}
