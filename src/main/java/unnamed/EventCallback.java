/*
 * Single-method callback that receives a DescriptionOrdering event through onEvent.
 */
package unnamed;

public interface EventCallback {
    void onEvent(DescriptionOrdering orderingEvent);
}
