/*
 * Settings subclass, built with code 8, that adds a list of tag strings kept under the "tags_list"
 * key when read from or written to a ParamBundle.
 */
package unnamed;

import java.util.ArrayList;

public final class ListTagCommand extends BaseSettings {

    /**
     * Stays null until readFrom assigns it.
     */
    private ArrayList<String> tags;

    public ListTagCommand() {
        super(8);
    }

    public final ArrayList<String> getTags() {
        return tags;
    }

    @Override
    public final void readFrom(ParamBundle inputValues) {
        super.readFrom(inputValues);
        tags = inputValues.getStringArrayList("tags_list");
    }

    @Override
    public final void writeTo(ParamBundle outputValues) {
        super.writeTo(outputValues);
        outputValues.putStringArrayList("tags_list", tags);
    }

    @Override
    public final String toString() {
        return "OnListTagCommand";
    }
}
