/*
 * Broadcast entry point for push commands. It first connects the notification service client. It
 * then parses the command from the intent, turns it into a response packet, gives that packet the
 * context, and runs it right away on the receiver's thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's receiver of the push service's commands: the command the broadcast carries is turned into its packet
 * ({@link FrameFactory#createResponse}), which then runs.
 */
public final class PushCommandReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationServiceClient.getInstance().connect(context);
        BaseCommand command = BaseCommand.fromIntent(intent);
        // When the intent carries no command, or no packet exists for its type, the broadcast is
        // ignored.
        ResponsePacket packet = command == null ? null : FrameFactory.createResponse(command);
        if (packet != null) {
            // The context must be set before run, because a packet without a context does nothing.
            packet.setContext(context);
            packet.run();
        }
    }
}
