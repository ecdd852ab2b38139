/*
 * Fans out ad lifecycle callbacks to an optional primary listener first and then to each non-null
 * entry of a listener list, in list order. Most callbacks are relayed unchanged to every
 * AdListener2. handleEvent, forwardEvent and forwardData reach only targets that also implement
 * AdListener, and handleEvent also calls dispatchEmpty on each target. dispatchEmpty builds a
 * fixed event and routes it through handleEvent. Every method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdListener {
    /**
     * The constructor stores this reference without copying it, so changes the list's owner makes
     * are seen by the next dispatch. A null list means only the primary is notified.
     */
    private final List<AdListener2> listeners;
    /**
     * Optional, and notified before the list. It is not final, so setPrimary can swap it between
     * dispatches.
     */
    private AdListener2 primary;

    public CompositeAdListener(List<AdListener2> listeners) {
        // With no primary, only the list receives callbacks.
        this(null, listeners);
    }

    public CompositeAdListener(AdListener2 primary, List<AdListener2> listeners) {
        this.primary = primary;
        this.listeners = listeners;
    }

    public void setPrimary(AdListener2 primary) {
        long startTime = System.currentTimeMillis();
        // The new primary affects only callbacks dispatched after this call. A null value stops
        // primary notification.
        this.primary = primary;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Each target gets handleEvent when it implements AdListener, then dispatchEmpty, even plain
     * AdListener2 targets that cannot take the event. Targets are called one after another, so an
     * exception from one stops delivery to the ones after it.
     */
    @Override
    public void handleEvent(TimedValue timedValue) {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            if (primary instanceof AdListener) {
                ((AdListener) primary).handleEvent(timedValue);
            }
            if (primary != null) {
                // If the target is itself a CompositeAdListener, its dispatchEmpty pushes a second
                // event with code -500 through its own handleEvent. Its children therefore receive
                // two events per call.
                primary.dispatchEmpty();
            }
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListener) {
                        ((AdListener) listener).handleEvent(timedValue);
                    }
                    listener.dispatchEmpty();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when elapsed exceeds this constant; the same check closes every
        // method here.
        if (elapsed > 1755158827490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Builds an event with code -500 and an empty label and sends it through handleEvent. Each
     * target therefore receives that event (if it implements AdListener) and also its own
     * dispatchEmpty call.
     */
    @Override
    public void dispatchEmpty() {
        long startTime = System.currentTimeMillis();
        TimedValue emptyEvent = new TimedValue();
        emptyEvent.setCode(-500);
        emptyEvent.setLabel("");
        handleEvent(emptyEvent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Unlike handleEvent, no dispatchEmpty follows, and targets that are only AdListener2 receive
     * nothing.
     */
    @Override
    public void forwardEvent(TimedValue timedValue) {
        long startTime = System.currentTimeMillis();
        if (primary != null && primary instanceof AdListener) {
            ((AdListener) primary).forwardEvent(timedValue);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null && listener instanceof AdListener) {
                    ((AdListener) listener).forwardEvent(timedValue);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The primary is called first, then each non-null list entry. The same order holds for
     * onAdClosed, onAdFailed, onAdLoaded and the other plain relays below.
     */
    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * errorInfo is passed unchanged to every target, including when it is null.
     */
    @Override
    public void onAdFailed(String errorInfo) {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdFailed(errorInfo);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(errorInfo);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdExposed() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdExposed();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Filtered the same way as forwardEvent: only AdListener targets receive the ad info.
     */
    @Override
    public void forwardData(AdInfo2 adInfo) {
        long startTime = System.currentTimeMillis();
        if (primary != null && primary instanceof AdListener) {
            ((AdListener) primary).forwardData(adInfo);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null && listener instanceof AdListener) {
                    ((AdListener) listener).forwardData(adInfo);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdStarted() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdStarted();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdStarted();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdRendered() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdRendered();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdRendered();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Relayed separately from onAdClosed; neither callback triggers the other.
     */
    @Override
    public void onAdDismissed() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdDismissed();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
