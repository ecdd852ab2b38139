/*
 * Splits a TagAliasInput's add and remove items into tags and aliases by prefix, then starts a tag
 * task and an alias task for whichever groups are not empty. Both groups share the input's
 * operation id and timeout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TagAliasHandler extends ResponsePacket {
	public TagAliasHandler(BaseCommand command){
		super(command);
	}
		
	@Override
	public final void dispatch(BaseCommand command) {
		TagAliasInput tInput = (TagAliasInput)command;

		List<String> aItems = tInput.getAddItems();
        List<String> rItems = tInput.getRemoveItems();
		List<String> aTags = new ArrayList<String>();
		List<String> aAlias = new ArrayList<String>();
		List<String> rAlias = new ArrayList<String>();
        List<String> rTags = new ArrayList<String>();
		int timeout = tInput.getTimeout();
		final String error = tInput.getOperationId();
		if (aItems != null) {
			for (String tag : aItems) {
				if (tag.startsWith("ali/")) {
					// replace removes every occurrence of the prefix, not just the leading one, so
					// "ali/x/ali/y" becomes "x/y". Items with neither prefix are dropped.
					aAlias.add(tag.replace("ali/", ""));
				} else if (tag.startsWith("tag/")) {
					aTags.add(tag.replace("tag/", ""));
				}
			}
		}
		if (rItems != null) {
			for (String tag : rItems) {
				if (tag.startsWith("ali/")) {
					rAlias.add(tag.replace("ali/", ""));
				} else if (tag.startsWith("tag/")) {
					rTags.add(tag.replace("tag/", ""));
				}
			}
		}
        if(aTags.size() > 0 || rTags.size() > 0){
            if(aTags.size() > 0)
                NoteManager.getInstance().saveTags(aTags);
            // With any tag removal the timeout is fixed at 10000 instead of the input's timeout;
            // the task itself still gets the input's timeout.
            NoteManager.getInstance().startTimeout(tInput.getOperationId(), rTags.size() > 0 ? 10000 : timeout);
            TaskExecutor.execute(new TagsTask(this, timeout, aTags, rTags, error));
        }

        if(aAlias.size() > 0 || rAlias.size() > 0) {
            // Only the first added alias is saved locally, though the full list goes to the task.
            if(aAlias.size() > 0)
                NoteManager.getInstance().saveAlias(aAlias.get(0));
            // When both tags and aliases are present, a second timeout is started under the same
            // operation id.
            NoteManager.getInstance().startTimeout(tInput.getOperationId(), timeout);
            TaskExecutor.execute(new AliasTask(this, timeout, aAlias, rAlias, error));
        }
    }
}
