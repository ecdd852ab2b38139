/*
 * Carries a parsed Notification2 through a ParamBundle under the "notification_v1" key, and keeps
 * the last JSON string read or written. readFrom parses the JSON and attaches the command's
 * context to the notification. writeTo serializes the current notification again.
 */
package unnamed;

import android.text.TextUtils;

public final class NotifyArrivedCommand extends CommandBase {

	private String notificationJson;

	public Notification2 notification;


	public final Notification2 getNotification() {
		return notification;
	}

	/**
	 * Returns the cached JSON when it is non-empty. Otherwise it serializes the current
	 * notification, or returns null when there is none.
	 */
	public final String getNotificationData() {
		String json = notificationJson;
		if (TextUtils.isEmpty(json)) {
			Notification2 notification = this.notification;
			if (notification == null) {
				return null;
			}
			return NotificationCodec.toJson(notification);
		}
		return json;
	}

	public NotifyArrivedCommand() {
		super(4);
	}


	@Override
	public final void readFrom(ParamBundle bundle) {
		super.readFrom(bundle);
		String json = bundle.getString("notification_v1");
		notificationJson = json;
		// An empty or missing string leaves the notification field unchanged, so a value set
		// earlier survives.
		if (!TextUtils.isEmpty(json)) {
			Notification2 notification2 = NotificationCodec.parse(json);
			this.notification = notification2;
			if (notification2 != null) {
				notification2.setCommandContext(getContext());
			}
		}
	}

	@Override
	public final void writeTo(ParamBundle bundle) {
		super.writeTo(bundle);
		// Serializes the current object rather than reusing the cached string, and refreshes that
		// cache so getNotificationData stays in step with it.
		String json = NotificationCodec.toJson(notification);
		notificationJson = json;
		bundle.putString("notification_v1", json);
	}

	@Override
	public final String toString() {
		return "OnNotifyArrivedCommand";
	}

}
