package unnamed;

import android.content.res.Resources;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Resolves error message resources for exceptions.
 */
public class ErrorMessageFactory {

    /**
     * Title of the error message
     */
    public final int titleRes;

    /**
     * Maps an exception to a localized string ressource ID to be used as detailed error message.
     */
    public final ExceptionMessageMap exceptionMessages;

    /**
     * Message text set through {@link #setMessage(String)}.
     */
    public String message;

    /**
     * Icon ressource ID set through {@link #setIconRes(int)}.
     */
    public int iconRes;

    /**
     * Class set through {@link #setTargetClass(Class)}.
     */
    public Class<?> targetClass;

    /**
     * Message used as a fallback when no specific error message has been mapped.
     */
    public final int defaultMessageRes;

    /**
     * Cleared by {@link #disableDefaultMessage()}.
     */
    public boolean useDefaultMessage = true;

    /**
     * Access to the localized strings.
     */
    public final Resources resources;

    /**
     * Event bus returned by {@link #getErrorHandler()}, if set.
     */
    public EventBus errorHandler;


    /**
     * Default constructor
     *
     * @param defaultMessageRes
     *            The preferred generic message string to be used when no explicit
     *            exception --&gt; message mappings have been added
     */
    public ErrorMessageFactory(Resources resources, int titleRes, int defaultMessageRes) {
        this.resources = resources;
        this.titleRes = titleRes;
        this.defaultMessageRes = defaultMessageRes;
        this.exceptionMessages = new ExceptionMessageMap();
    }

    /**
     * Registers the given resource ID to be used as the detailed message for the
     * given exception class.
     *
     * @param exceptionClass
     *            Exception to register
     * @param messageRes
     *            String resource ID to be used for the given exception
     * @return self
     */
    public ErrorMessageFactory addExceptionMapping(Class<? extends Throwable> exceptionClass, int messageRes) {
        exceptionMessages.addExceptionMapping(exceptionClass, messageRes);
        return this;
    }

    /**
     * @param target
     *            The calling class
     */
    public void setTargetClass(Class<?> target) {
        this.targetClass = target;
    }

    /**
     * Returns the handler set through {@link #setErrorHandler(EventBus)}, or the
     * default instance if none has been set.
     */
    public EventBus getErrorHandler() {
        return this.errorHandler != null ? this.errorHandler : EventBus.getDefault();
    }

    /**
     * Set the error handler
     *
     * @param bus the error event bus
     */
    public void setErrorHandler(EventBus bus) {
        this.errorHandler = bus;
    }

    /**
     * Disables the usage of the generic default string ressource.
     */
    public void disableDefaultMessage() {
        useDefaultMessage = false;
    }

    /**
     * Retrieves the detailed error message string ressource for the given exception.
     *
     * @param exception
     *            The exception to retrieve the message for
     * @return
     *            A String resource for the given exception, or the generic error message
     */
    public int getMessageResId(Throwable exception) {
        Integer result = exceptionMessages.getMessageResId(exception);
        if (result != null) {
            return result;
        }
        // If no detailed message has been mapped, we use the generic message string
        Log.d(EventBus.TAG, "No specific message ressource ID found for " + exception);
        return defaultMessageRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
