package unnamed;

public abstract class AbstractEventListener {
    public AbstractEventListener() {
    }

    public AbstractEventListener(int dummy) {
        DebugLog.register(this, StringCrypto.encrypt(""));
    }

    public void onOpen(Connection connection) throws Throwable {
    }

    public abstract void onClose(Connection connection);

    public abstract void onRead(Connection connection, int targetSize, int deadline);

    public void onFlush(Connection connection) {
    }

    public void onHeader(Connection connection, String header, boolean outcome, int var, int level) {
    }

    public abstract void onWrite(Connection connection, int count, int timeout);

    public abstract void onReset(Connection connection);

    public abstract void onError(Connection connection, Throwable ex);

    public boolean isTracing() {
        return false;
    }

    public abstract void onSkip(Connection connection, int argsLength, int readBuffer);

    public void onFailure(Connection connection, Throwable detail, int var, int id) {
    }
}
