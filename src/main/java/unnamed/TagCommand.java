/*
 * Command that carries a list of tags, with code 2004 when built to add and 2005 otherwise. It
 * serialises the list under the key "tags" after the base fields.
 */
package unnamed;

import java.util.ArrayList;

public final class TagCommand extends Command
{
    private ArrayList<String> tags;

    public TagCommand(boolean isAdd, String key, ArrayList<String> tags)
    {
        super(isAdd ? 2004 : 2005, key);

        this.tags = tags;
    }

    @Override
    public final void readFrom(ParamBundle data)
    {
        super.readFrom(data);
        // Replaces the constructor's list with whatever the bundle holds under "tags".
        this.tags = data.getStringArrayList("tags");
    }

    @Override
    public final void writeTo(ParamBundle data)
    {
        super.writeTo(data);
        data.putStringArrayList("tags", tags);
    }

    @Override
    public final String toString()
    {
        return "TagCommand";
    }
}
