/*
 * Tree node that keeps visible config items and maps names to child nodes; children are added
 * through putChild and read back only as a read-only map view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigNode extends GitRepoState {
    private final List<ConfigItem> items = new ArrayList<>();
    private final Map<String, ConfigNode> childrenByName = new HashMap<>();

    /**
     * Items whose hidden flag is set are dropped without notice, so the list holds only visible
     * items.
     */
    public void addItem(ConfigItem item) {
        if (!item.hidden) {
            this.items.add(item);
        }
    }

    public Map<String, ConfigNode> getChildren() {
        return Collections.unmodifiableMap(this.childrenByName);
    }

    public void putChild(String name, ConfigNode node) {
        this.childrenByName.put(name, node);
    }
}
