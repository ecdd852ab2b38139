/*
 * Response packet that, when dispatched, records an AppCommand's app id, token and package name
 * with NoteManager and then hands the rest of the work to a ContextTask on TaskExecutor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ContextAction extends ResponsePacket{
    public ContextAction(BaseCommand command)
    {
        super(command);
    }

    /**
     * Both static accessors return the same inherited context field.
     */
    public static Context getContext(ContextAction contextAction)
    {
        return contextAction.context;
    }

    public static Context getBaseContext(ContextAction contextAction)
    {
        return contextAction.context;
    }

    @Override
    public final void dispatch(BaseCommand command)
    {
        // Any command other than an AppCommand fails here with a ClassCastException.
        AppCommand appCommand = (AppCommand) command;
        String packageName = appCommand.getPackageName();
        NoteManager.getInstance().store(appCommand.getAppId(), appCommand.getToken(), packageName);

        // The package name is set on its own only when the command brought no app id.
        if (TextUtils.isEmpty(appCommand.getAppId()) && !TextUtils.isEmpty(packageName)) {
            NoteManager.getInstance().setPackageName(packageName);
        }

        TaskExecutor.execute(new ContextTask(this, packageName, appCommand));
    }

}
