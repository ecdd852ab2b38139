/*
 * Holds items last-in-first-out; clearAndNotify calls 〇O8hqhbf on each held item from bottom to
 * top, then empties the stack.
 */
package unnamed;

import java.util.Stack;

public class CallbackStack {
    private Stack<com.alipay.sdk.widget.e> items = new Stack<>();
    /**
     * Throws EmptyStackException when no item is held.
     */
    public com.alipay.sdk.widget.e pop() {
        return this.items.pop();
    }
    public boolean isEmpty() {
        return this.items.isEmpty();
    }
    public void push(com.alipay.sdk.widget.e item) {
        this.items.push(item);
    }
    public void clearAndNotify() {
        if (this.isEmpty()) {
            return;
        }
        for (com.alipay.sdk.widget.e item : this.items) {
            item.〇O8hqhbf();
        }
        this.items.clear();
    }
}
