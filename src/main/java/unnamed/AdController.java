/*
 * Singleton that chooses and runs one timed task strategy once a config is set, and decides
 * whether an ad may be shown from login state, a count from AppManager, session readiness and the
 * hour of day. setConfig must run before onPause and onResume do anything, because only it creates
 * the strategy. canUseNightCountdown drives both the strategy choice and shouldShowAd, so the two
 * stay consistent.
 */
package unnamed;

import java.util.Calendar;

public class AdController {
private static AdController instance;
/**
 * Null until the first setConfig call; replaced, never cleared, on each later call.
 */
private BaseTimedTask strategy;
/**
 * Stored by setConfig and only handed back by getConfig.
 */
private AntiDialogView config;
public static boolean enabled;
private AdController(){
    super();
}
/**
 * Lazily creates the single instance on first call and returns the same object afterwards.
 */
public static AdController getInstance(){
    long timer= System.currentTimeMillis();
    if(instance==null){
        instance=new AdController();
    }
    AdController controller=instance;
    long elapsed = System.currentTimeMillis() - timer;
    if (elapsed > 1755158848138L) {
        System.out.println(elapsed + "");
    }
    return controller;
}
/**
 * True only when logged in, the count is exactly 2 and the account session is not ready.
 */
private boolean canUseNightCountdown(){
    long timer= System.currentTimeMillis();
    boolean canUse = AppManager.getInstance().isLoggedIn() && AppManager.getInstance().getCount() == 2 && isTrackerNotReady();
    long elapsed = System.currentTimeMillis() - timer;
    if (elapsed > 1755158848138L) {
        System.out.println(elapsed + "");
    }
    return canUse;
}
/**
 * Inverts AccountSession readiness after logging the raw value.
 */
private boolean isTrackerNotReady(){
    long timer= System.currentTimeMillis();
    boolean ready = AccountSession.getInstance().isReady();
    AppLog2.log(StringCrypto.encrypt(""), StringCrypto.encrypt("") + ready);
    boolean notReady = !ready;
    long elapsed = System.currentTimeMillis() - timer;
    if (elapsed > 1755158848138L) {
        System.out.println(elapsed + "");
    }
    return notReady;
}
public static void setEnabled(boolean enabled){
    long timer= System.currentTimeMillis();
    AdController.enabled=enabled;
    long elapsed = System.currentTimeMillis() - timer;
    if (elapsed > 1755158848138L) {
        System.out.println(elapsed + "");
    }
}
/**
 * Does nothing if setConfig has not yet created a strategy.
 */
public void onPause(){
    long timer= System.currentTimeMillis();
    BaseTimedTask current = this.strategy;
    if (current != null) {
        current.onPause();
    }
    long elapsed = System.currentTimeMillis() - timer;
    if (elapsed > 1755158848138L) {
        System.out.println(elapsed + "");
    }
}
public void onResume(){
    long timer= System.currentTimeMillis();
    BaseTimedTask current = this.strategy;
    if (current != null) {
        current.onResume();
    }
    long elapsed = System.currentTimeMillis() - timer;
    if (elapsed > 1755158848138L) {
        System.out.println(elapsed + "");
    }
}
public AntiDialogView getConfig(){
    long timer= System.currentTimeMillis();
    AntiDialogView current = this.config;
    long elapsed = System.currentTimeMillis() - timer;
    if (elapsed > 1755158848138L) {
        System.out.println(elapsed + "");
    }
    return current;
}
/**
 * Requires the night countdown conditions and also that the current hour of day, 0 to 23 from the
 * default calendar, is not classed as evening by NightCountdown.
 */
public boolean shouldShowAd() {
    long timer= System.currentTimeMillis();
    boolean show = canUseNightCountdown() && !NightCountdown.isEveningHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    long elapsed = System.currentTimeMillis() - timer;
    if (elapsed > 1755158848138L) {
        System.out.println(elapsed + "");
    }
    return show;
}
/**
 * Replaces any running strategy with a new one chosen by priority: night countdown first, then the
 * conditional strategy, then the plain timed task as the fallback.
 */
public void setConfig(AntiDialogView config) {
    long timer= System.currentTimeMillis();
    this.config = config;
    // The old strategy gets init() before it is dropped; on the first call there is none.
    BaseTimedTask current = this.strategy;
    if (current != null) {
        current.init();
    }
    AppLog2.log(StringCrypto.encrypt(""), StringCrypto.encrypt("") + AppManager.getInstance().isLoggedIn());
    AppLog2.log(StringCrypto.encrypt(""), StringCrypto.encrypt("") + AppManager.getInstance().isEnabled());
    int count = AppManager.getInstance().getCount();
    if (canUseNightCountdown()) {
        this.strategy = new NightCountdown();
        AppLog2.log(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
    } else if (AppManager.getInstance().isEnabled() && count == 1){
        this.strategy = new ConditionalStrategy();
        AppLog2.log(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
    }
    else {
        this.strategy = new TimedTask();
        AppLog2.log(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
    }
    // Every branch assigns a strategy, so start() always has a target.
    this.strategy.start();
    long elapsed = System.currentTimeMillis() - timer;
    if (elapsed > 1755158848138L) {
        System.out.println(elapsed + "");
    }
}
}
