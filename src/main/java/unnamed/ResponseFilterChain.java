/*
 * Chain-of-responsibility handler that uses the event type and its JSON content to decide whether
 * to consume an event, returning true, or pass it to the next handler. The tag list is read from
 * SdkConfig3 through ServiceLocator on every call, so config changes apply to the next event.
 * Three event types get their own conditions, and any other type is consumed only when it is in
 * the tag list.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ResponseFilterChain implements EventHandler {
    private final EventHandler next;

    public ResponseFilterChain(EventHandler next) {
        this.next = next;
    }

    @Override
    public boolean handle(String eventType, JSONObject eventContent) {
        long start = System.currentTimeMillis();
        SdkConfig3 sdkConfig = ServiceLocator.get(SdkConfig3.class);
        List<String> tagList = sdkConfig.getTagList();
        // optInt yields 0 and optBoolean false for missing keys, so content lacking both keys
        // counts as true here.
        boolean abTest = eventContent.optInt(StringCrypto.encrypt("")) == 0 && !eventContent.optBoolean(StringCrypto.encrypt(""));
        boolean matchesSignalEvents =  tagList != null &&  tagList.size() > 0 && tagList.contains(eventType);
        boolean loadFailed = matchesSignalEvents &&
                eventContent.optInt(StringCrypto.encrypt("")) != 200;

        boolean isDoNotShowEvent = StringCrypto.encrypt("").equals(eventType);
        boolean isLoadFailedEvent = StringCrypto.encrypt("").equals(eventType);
        boolean isSignalEvent = StringCrypto.encrypt("").equals(eventType);

        // Events outside the special ones pass on a tag match alone; the special ones need their own condition
        if (!isLoadFailedEvent && !isSignalEvent && !isDoNotShowEvent) {
            if (matchesSignalEvents) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158837637L) {
                    System.out.println((elapsed) + "");
                }
                return true;
            }
        } else if ((isLoadFailedEvent && abTest) || (isSignalEvent && loadFailed) || (isDoNotShowEvent && matchesSignalEvents)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837637L) {
                System.out.println((elapsed) + "");
            }
            return true;
        }
        // With no next handler the event is reported as unhandled.
        boolean result = this.next != null && this.next.handle(eventType, eventContent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158837637L) {
            System.out.println((elapsed) + "");
        }
        return result;
    }
}
