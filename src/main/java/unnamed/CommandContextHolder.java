/*
 * Response packet whose dispatch casts the command to ListTagCommand and runs a new ListTagTask
 * for it on TaskExecutor; a static accessor exposes its inherited context.
 */
package unnamed;

import android.content.Context;

public final class CommandContextHolder extends ResponsePacket {

    public CommandContextHolder(final BaseCommand command) {
        super(command);
    }

    public static Context getContext(CommandContextHolder holder) {
        return holder.context;
    }

    @Override
    public final void dispatch(final BaseCommand command) {
        TaskExecutor.execute(
                new ListTagTask(CommandContextHolder.this, (ListTagCommand) command));
    }

}
