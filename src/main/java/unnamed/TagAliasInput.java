/*
 * A command that carries two lists of tag or alias items and a timeout, stored in and restored
 * from a ParamBundle under fixed keys. readFrom and writeTo handle Command's own fields first,
 * through super, and then these three.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Tags and aliases to add and to remove (type 1), each item prefixed by its kind, under an operation id that
 * waits for the result until the timeout.
 */
public final class TagAliasInput extends Command {
    private ArrayList<String> addItems;
    private ArrayList<String> removeItems;
    private int timeout;

    public TagAliasInput() {
        super(1, null);
    }

    public ArrayList<String> getAddItems() {
        return addItems;
    }

    public ArrayList<String> getRemoveItems() {
        return removeItems;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getOperationId() {
        // There is no separate field; the operation id is the request id that Command keeps.
        return getRequestId();
    }

    @Override
    public void readFrom(ParamBundle bundle) {
        super.readFrom(bundle);
        addItems = bundle.getStringArrayList("add_items");
        removeItems = bundle.getStringArrayList("remove_items");
        // A bundle without a timeout gives 0.
        timeout = bundle.getInt("timeout", 0);
    }

    @Override
    public void writeTo(ParamBundle bundle) {
        super.writeTo(bundle);
        bundle.putStringArrayList("add_items", addItems);
        bundle.putStringArrayList("remove_items", removeItems);
        bundle.putInt("timeout", timeout);
    }
}
