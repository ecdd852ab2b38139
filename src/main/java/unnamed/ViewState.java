/*
 * Holds mutable state for a view: flags, an index, a positions array, label and tag strings, a
 * host container, an AdViewFactory and a JSON object of extras. Setters and getters share these
 * fields with no locking. copy makes a shallow duplicate that carries the extras only when
 * keepExtras is set. mergeExtras, markExtraFlag and clearExtras are the paths that create, fill
 * and drop the extras.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewState {

    /**
     * Every flag starts false, index starts at 0 and every reference starts null. A fresh object
     * therefore has no extras until mergeExtras or markExtraFlag supplies them.
     */
    private AdViewFactory state; private boolean selected = false; private int[] positions; private String label; private String tag; private boolean keepExtras = false; private JSONObject extras; private boolean consumed = false; private ViewGroup container; private boolean enabled = false; private int index; private boolean ready; private boolean hidden; private boolean locked;

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    /**
     * Shallow: container, positions array, factory and kept extras are the same objects in both
     * instances, so a change through either shows in both. enabled is not copied and starts false
     * in the copy.
     */
    @NonNull
    public ViewState copy() {
        long start = System.currentTimeMillis();
        ViewState copy = new ViewState();
        copy.container = this.container;
         copy.ready = this.ready;
         copy.hidden = this.hidden;
         copy.locked = this.locked;
         copy.label = this.label;
         copy.positions = this.positions;
         copy.index = this.index;
         copy.state = this.state;
         copy.selected = this.selected;
         copy.tag = this.tag;
         copy.consumed = this.consumed;
         copy.keepExtras = this.keepExtras;
         // Without keepExtras the copy's extras stay null even when the source has some. Example:
         // a source holding extras with keepExtras false gives a copy whose getExtras returns
         // null.
         if (this.keepExtras) {
             copy.extras = this.extras;
         }

        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return copy;
        }

        return copy;
    }
    
    /**
     * Tells whether copies made from now on will share the extras object.
     */
    public boolean getKeepExtras() {
        long start = System.currentTimeMillis();
        boolean value = this.keepExtras;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        int value = this.index;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    public boolean getReady() {
        long start = System.currentTimeMillis();
        boolean value = this.ready;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    /**
     * With no extras held, the argument itself is adopted rather than copied, so later changes to
     * it show here; passing null leaves extras null. Otherwise both objects go to
     * DeviceReportUtils.copyJson, incoming first, and the held reference is kept.
     */
    public void mergeExtras(JSONObject extras) {
        long start = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = extras;
        }
        else {
            DeviceReportUtils.copyJson(extras, this.extras);
        }

        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    public boolean getSelected() {
        long start = System.currentTimeMillis();
        boolean value = this.selected;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    public void setHidden(boolean hidden) {
        long start = System.currentTimeMillis();
        this.hidden = hidden;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    /**
     * enabled is the one field that copy leaves out.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    /**
     * The extras object is created on demand, then a boolean true entry is set in it. A
     * JSONException is printed and swallowed, so the caller cannot tell whether the entry was
     * written. Copies that share the extras object see the entry too.
     */
    public void markExtraFlag() {
        long start = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = new JSONObject();
        }

        try {
            this.extras.put(StringDecoder.decode(""), true);
        }
        catch(JSONException e) {
            e.printStackTrace();
        }

        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    /**
     * Drops only this reference. Copies or callers holding the old object keep it, and the next
     * mergeExtras adopts its argument again.
     */
    public void clearExtras() {
        long start = System.currentTimeMillis();
        this.extras = null;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    /**
     * A copy reports false here whatever its source held.
     */
    public boolean getEnabled() {
        long start = System.currentTimeMillis();
        boolean value = this.enabled;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    public void setLocked(boolean locked) {
        long start = System.currentTimeMillis();
        this.locked = locked;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    /**
     * consumed is carried over by copy, so a consumed source gives a consumed copy.
     */
    public boolean getConsumed() {
        long start = System.currentTimeMillis();
        boolean value = this.consumed;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    /**
     * Stores the array itself. The caller and every later copy share it, so element writes show
     * everywhere.
     */
    public void setPositions(int[] positions) {
        long start = System.currentTimeMillis();
        this.positions = positions;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    public boolean getHidden() {
        long start = System.currentTimeMillis();
        boolean value = this.hidden;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();
        this.ready = ready;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    public void setTag(String tag) {
        long start = System.currentTimeMillis();
        this.tag = tag;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    /**
     * The container is held by reference and handed unchanged to copies.
     */
    public void setContainer(ViewGroup container) {
        long start = System.currentTimeMillis();
        this.container = container;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    public ViewGroup getContainer() {
        long start = System.currentTimeMillis();
        ViewGroup value = this.container;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    /**
     * Returns the live object or null, so a caller's writes change this state directly.
     */
    public JSONObject getExtras() {
        long start = System.currentTimeMillis();
        JSONObject value = this.extras;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String value = this.tag;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    /**
     * Affects only copies made afterwards; the extras held here are not touched.
     */
    public void setKeepExtras(boolean keepExtras) {
        long start = System.currentTimeMillis();
        this.keepExtras = keepExtras;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    public void setConsumed(boolean consumed) {
        long start = System.currentTimeMillis();
        this.consumed = consumed;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    public AdViewFactory getState() {
        long start = System.currentTimeMillis();
        AdViewFactory value = this.state;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    public void setSelected(boolean selected) {
        long start = System.currentTimeMillis();
        this.selected = selected;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    /**
     * The factory is shared with copies, not duplicated.
     */
    public void setState(AdViewFactory state) {
        long start = System.currentTimeMillis();
        this.state = state;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
        }
    }

    /**
     * Returns the stored array, not a copy. It is null until setPositions is called.
     */
    public int[] getPositions() {
        long start = System.currentTimeMillis();
        int[] value = this.positions;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = this.label;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }

    public boolean getLocked() {
        long start = System.currentTimeMillis();
        boolean value = this.locked;
        long now = System.currentTimeMillis();
        if (now - start > 1755158827685L) {
            System.out.println(now - start + "");
            return value;
        }

        return value;
    }
}
