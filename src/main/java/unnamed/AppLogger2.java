package unnamed;

// The SDK's app log channel (one instance): the sampling tracker writes its decisions to it; the lines go to the
// SDK's logger.
public class AppLogger2 {
    private static final AppLogger2 INSTANCE = new AppLogger2();

    public static AppLogger2 getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Logger3.info(tag, message);
    }
}
