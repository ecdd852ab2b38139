package unnamed;

public class VisitableSource extends Visitable<Visitor> {

    private final AdSource source;

    public VisitableSource(AdSource source) {
        this.source = source;
    }

    public AdSource getSource() {
        return source;
    }

    @Override
    public Class<Visitor> getTargetClass() {
        return Visitor.class;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.handle(this);
    }
}
