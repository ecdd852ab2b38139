/*
 * Implements each AdListener callback as a body that does nothing with its arguments; each one
 * only measures its own run time and prints it if that exceeds a fixed constant. It can stand in
 * wherever a non-null AdListener is needed and the events are to be dropped. The class holds no
 * fields, so one instance can be shared across ads.
 */
package unnamed;

public class NoOpAdListener implements AdListener {
    @Override
    public void onAdLoaded() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdFailed(String message) {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdClicked() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdExposed(TimedValue data) {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdEvent(TimedValue type) {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdCompleted() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdReward(AdInfo2 item) {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdPlayStart() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdPlayEnd() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdDismissed() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdSkipped() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827489L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
