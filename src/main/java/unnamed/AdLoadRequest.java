package unnamed;

/**
 * A request the ad code hands its host to load an ad or to ask whether one may be shown.
 */
public class AdLoadRequest {
}
