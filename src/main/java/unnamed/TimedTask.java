/*
 * Overrides the stop, pause, resume and run hooks of BaseTimedTask. Each override reads the clock
 * twice, takes the difference and compares it with a fixed threshold. None of them does any other
 * work, so calling these hooks in any order has no effect on state.
 */
package unnamed;

public class TimedTask extends BaseTimedTask {
    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158848139L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158848139L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158848139L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158848139L) {
            System.out.println(costTime + "ms)");
        }
    }
}
