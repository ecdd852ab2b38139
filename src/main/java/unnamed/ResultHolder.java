/*
 * Carries a failure Throwable with a recoverable flag fixed at construction, plus a result value
 * that can be set separately through ValueHolder2.
 */
package unnamed;

public class ResultHolder implements ValueHolder2 {
    public final Throwable throwable;
    public final boolean recoverable;
    private Object value;

    /**
     * The single-argument form always marks the failure as not recoverable.
     */
    public ResultHolder(Throwable e) {
        this.throwable = e;
        this.recoverable = false;
    }

    /**
     * value is the only mutable field and stays null until set.
     */
    @Override
    public void setValue(Object value) {
        this.value =value;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public boolean isRecoverable() {
        return recoverable;
    }

    public ResultHolder(Throwable exception, boolean recoverable) {
        this.throwable = exception;
        this.recoverable = recoverable;
    }
}
