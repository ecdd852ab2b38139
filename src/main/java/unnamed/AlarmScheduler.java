/*
 * Schedules one-shot and repeating alarms through the system AlarmManager and routes each firing
 * back to a callback registered under an int alarm id. The constructor registers an inner receiver
 * for the given action. Each schedule call builds a broadcast PendingIntent carrying the id and
 * stores an AlarmTask in a SparseArray under that id. When the broadcast arrives, the receiver
 * finds the task by id, drops it if it is one-shot or re-arms it if it repeats, then calls the
 * callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
	// intent extra name to pass alarm id
	private static final String EXTRA_ALARM_ID = StringDecoder.encrypt("");

	public static final int INVALID_ALARM_ID = -1;

	private Context context;
	
	private AlarmManager alarmManager = null;
	private AlarmReceiver2 receiver = null;
	/**
	 * Live alarms keyed by id. The schedule and cancel methods write it and the receiver reads and
	 * prunes it, so each id names at most one alarm per scheduler.
	 */
	private SparseArray<AlarmTask> tasks = new SparseArray<AlarmTask>();
    private String action;
	public class AlarmTask {
		public boolean repeating; 
		public int alarmType;
		public long interval;
		public AlarmCallback callback;
		public PendingIntent pendingIntent;

		public AlarmTask(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int alarmType, long interval) {
			this.pendingIntent = pendingIntent;
			this.callback = callback;
			this.repeating = repeating;
			this.alarmType = alarmType;
			this.interval = interval;
		}
	}

	public interface AlarmCallback {
		void onAlarm(int alarmId);
	}

	public class AlarmReceiver2 extends BroadcastReceiver {
		private AlarmReceiver2() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			String action = intent.getAction();
			// The qualified name is needed because the local action shadows the field. Calling
			// equals on the field also copes with an intent that has no action.
			if (AlarmScheduler.this.action.equals(action)) {
				int alarmId = intent.getIntExtra(StringDecoder.encrypt(""), INVALID_ALARM_ID);
				AlarmTask task = tasks.get(alarmId);
				if (task != null) {
					if (!task.repeating) {
						// One-shot tasks are removed before the callback runs, so
						// isScheduled(alarmId) is already false inside onAlarm.
						tasks.remove(alarmId);
					} else {
						// A repeating task is re-armed as one exact alarm interval ms from now;
						// with interval 60000 fired at T, the next firing is T + 60000. This only
						// happens on API 23+, and any failure is swallowed so the callback still
						// runs.
						try {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.interval, task.pendingIntent);
							}
						} catch (Throwable ignored) {
						}
					}
					task.callback.onAlarm(alarmId);
				}
			}
		}
	}

	public AlarmScheduler(Context context,String action) {
		super();
        this.context = context;
		alarmManager = (AlarmManager) context.getSystemService(StringDecoder.encrypt(""));
		receiver = new AlarmReceiver2();
        this.action=action;
        registerReceiver();
	}

	private void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);

		// From API 33 the receiver is registered as not exported, so broadcasts from other apps do
		// not reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.context.registerReceiver(receiver, filter);
		}
	}

	/**
	 * Cancel scheduled alarm
	 *
	 * @param alarmId id of the alarm to cancel
	 */
	public void cancelAlarm(int alarmId) {
		AlarmTask task = tasks.get(alarmId);
		if (task != null) {
			alarmManager.cancel(task.pendingIntent);
			tasks.remove(alarmId);
		}
	}

	/**
	 * Cancel all scheduled alarm
	 */
	public void cancelAll() {
		// Cancels the system alarm for each stored task; the entries themselves remain in tasks.
		for (int i = 0; i < tasks.size(); i++) {
			AlarmTask task = tasks.valueAt(i);
			alarmManager.cancel(task.pendingIntent);
		}
	}

	/**
	 * @param alarmId intent id followings alarm id
	 * @param delay   delay value, after which the alarm callback will be called
	 * @param wakeup  whether system should wake up, if the Android device went to sleep mode
	 * @param callback cannot be null
	 */
	public void scheduleAlarm(int alarmId, long delay, boolean wakeup,
			AlarmCallback callback) {
		if (callback == null)
			throw new IllegalArgumentException(StringDecoder.encrypt(""));

		try {
			Intent intent = new Intent(action);
			intent.putExtra(EXTRA_ALARM_ID, alarmId);
			PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// The alarm id doubles as the request code, and FLAG_UPDATE_CURRENT reuses a matching
			// PendingIntent, so scheduling the same id again replaces its earlier alarm.
			// FLAG_IMMUTABLE is required on API 31+.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// RTC types compare against wall-clock time, so a delay of 5000 fires about five
			// seconds from now.
			long alarmTime = System.currentTimeMillis() + delay;
			int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
			alarmManager.set(alarmType, alarmTime, pendingIntent);
			// The task is stored only after set succeeds. Any exception is printed and leaves no
			// entry, and a previous entry for the same id is overwritten.
			tasks.put(alarmId, new AlarmTask(pendingIntent, callback, false, 0, 0));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param alarmId       intent id followings alarm id
	 * @param initialDelay  initial delay value, after which the alarm callback will be called
	 * @param interval      the time from previous alarm to current one
	 * @param wakeup        recorded with the task; the alarm itself is always scheduled as RTC_WAKEUP
	 * @param callback      cannot be null
	 */
	public void scheduleRepeatingAlarm(int alarmId, long initialDelay, long interval,
			boolean wakeup, AlarmCallback callback) {
		if (callback == null)
			throw new IllegalArgumentException(StringDecoder.encrypt(""));

		try {
			Intent intent = new Intent(action);
			intent.putExtra(EXTRA_ALARM_ID, alarmId);
			int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
			PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, FLAGS);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, FLAGS);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, FLAGS);
			long alarmTime = System.currentTimeMillis() + initialDelay;
			// alarmType is only recorded in the task; every system call below uses RTC_WAKEUP.
			int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// Above API 30, with exact-alarm permission, only a single exact alarm is set and
				// later firings come from the receiver re-arming it. Otherwise setRepeating has
				// the system repeat at interval.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && alarmManager.canScheduleExactAlarms()) {
					alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
				} else alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, interval, pendingIntent);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// setWindow uses interval as the window length, so delivery falls between
				// alarmTime and alarmTime + interval.
				alarmManager.setWindow(AlarmManager.RTC_WAKEUP, alarmTime, interval, pendingIntent);
			} else alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, interval, pendingIntent);

			tasks.put(alarmId, new AlarmTask(pendingIntent, callback, true, alarmType, interval));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean isScheduled(int alarmId) {
		return tasks.get(alarmId) != null;
	}
}
