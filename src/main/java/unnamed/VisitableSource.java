/*
 * Wraps an AdSource as a visitable element for AdEventHandler. accept calls handle on the handler
 * with this wrapper, and getSource returns the wrapped source.
 */
package unnamed;

public class VisitableSource extends Visitable<AdEventHandler> {

    private final AdSource source;

    public VisitableSource(AdSource source) {
        this.source = source;
    }

    public AdSource getSource() {
        return source;
    }

    @Override
    public Class<AdEventHandler> getTargetClass() {
        return AdEventHandler.class;
    }

    @Override
    public void accept(AdEventHandler visitor) {
        visitor.handle(this);
    }
}
