/*
 * Pairs a callback type and its payload with an event bus so the pair can be posted as a single
 * event.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Bus导出的事件类
 */
public class Envelope {
    private final EventBus bus;

    public final Class<? extends BaseCallback> type;
    public final BaseCallback payload;

    public Envelope(EventBus bus, Class<? extends BaseCallback> type, BaseCallback payload) {
        this.bus = bus;
        this.type = type;
        this.payload = payload;
    }

    /**
     * Posts this envelope itself, so subscribers receive an Envelope rather than the bare payload.
     */
    public void post() {
        bus.post(this);
    }

    @Override
    public String toString() {
        return new StringBuilder(type.getSimpleName()).append("[").append(payload)
                .append("]").toString();
    }
}
