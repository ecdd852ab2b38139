/*
 * Builds an intent limited to the given package, lets the command fill it, tags it with this app's
 * package name and broadcasts it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a command to the push service's package as a broadcast carrying the command.
 */
public final class CommandRouter {
    private CommandRouter() {
    }

    public static void route(Context context, String packageName, BaseCommand command) {
        // setPackage limits delivery to receivers in that one package.
        Intent intent = command.toIntent(new Intent().setPackage(packageName));
        intent.putExtra("client_pkg_name", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
