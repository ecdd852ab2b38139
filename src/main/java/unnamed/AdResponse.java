/*
 * An implementation receives the container id and the listener through these two setters.
 */
package unnamed;

/**
 * The answer side of an ad request: told which container the ad goes in and which listener hears it.
 */
public interface AdResponse {
    void setContainerId(String containerId);

    void setAdListener(AdListener listener);
}
