package unnamed;

/**
 * An ad loader's listener (the AdListener2 events) that the state listeners extend.
 */
public interface BaseAdListener extends AdListener2 {
}
