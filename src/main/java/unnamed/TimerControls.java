/*
 * Nests two contracts: timer lifecycle callbacks with long values, and integer speed get/set.
 */
package unnamed;

public interface TimerControls {

    interface TimerCallbacks {
        void start(long startTime);
        void end(long endTime);
        void reset();
        void onTick(long tick);
    }

    interface SpeedController {
        int getSpeed();
        void setSpeed(int speed);
    }
}
