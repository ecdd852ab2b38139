/*
 * Declares Item lookups by type, the first item or all items, each possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface ItemProvider {

    Item getItem(int type) throws IOException;

    public List<Item> getItems(int type) throws IOException;

    public Item getFirstItem() throws IOException;

    public List<Item> getAllItems() throws IOException;
}
