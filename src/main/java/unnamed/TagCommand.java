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
    public final void onExecute(StateBundle data)
    {
        super.onExecute(data);
        this.tags = data.getStringList("tags");
    }

    @Override
    public final void onUndo(StateBundle data)
    {
        super.onUndo(data);
        data.putStringList("tags", tags);
    }

    @Override
    public final String toString()
    {
        return "TagCommand";
    }
}
