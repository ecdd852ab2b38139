/*
 * Gathers the results of a fixed collection of tasks into a new list in the collection's iteration
 * order, ignoring the task passed to call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Collect Task values
public final class ValueCollector implements TaskTransform {
    public final Collection items;

    public ValueCollector(Collection vals) {
        this.items = vals;
    }

    @Override
    public final Object call(@NonNull Task3 task) throws Exception {
        List lis = new ArrayList();

        Collection arr;
        arr = this.items;
        Iterator iterator = arr.iterator();

        while (iterator.hasNext()) {
            // Each element is cast to Task3, so any other element type fails with
            // ClassCastException.
            Task3 curr_task = (Task3) iterator.next();
            lis.add(curr_task.getResult());
        }

        return lis;
    }
}
