/*
 * Subclasses the platform notification builder so that every setter it re-declares returns the
 * subclass type, letting one call chain mix platform setters with the extra setters defined here
 * without casting. Each overridden setter forwards to the parent and returns this. The small-icon
 * setters also keep local copies of the resource id, level and Icon they were given. Tag, label,
 * badge count and extra flags are stored only in this object and never passed to the parent, so
 * anything that needs them must read them back through the getters.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Holds no state of its own; its only member is the nested builder.
 */
public class NotificationHelper {

	/**
	 * Every setter it re-declares returns this object, so a chain keeps the subclass type and can
	 * reach setTag, setLabel, setBadgeCount and setExtraFlags at any point.
	 */
	public static class ExtendedBuilder extends Notification.Builder {
		private String tag;
		/**
		 * Set only by setSmallIcon(Icon); stays null if only the resource-id forms are used.
		 */
		private Icon smallIcon;
		/**
		 * Zero until setSmallIcon(int, int) is called; the single-argument forms leave it as it
		 * was.
		 */
		private int smallIconLevel;
		/**
		 * Set by both resource-id forms of setSmallIcon; zero if only the Icon form is used.
		 */
		private int smallIconRes;
		private String label;
		/**
		 * Held only here and never copied to setNumber, so the platform number and this count are
		 * independent values.
		 */
		private int badgeCount;
		/**
		 * Kept as a separate int and not merged into the built notification's flags.
		 */
		private int extraFlags;

		/**
		 * The annotation limits this constructor to API 26 and up, where the parent builder takes
		 * a channel id directly.
		 */
		@RequiresApi(api = Build.VERSION_CODES.O)
		public ExtendedBuilder(Context context, String channelId) {
			super(context, channelId);
		}

		/**
		 * Parent constructor without a channel; a channel can still be given later through
		 * setChannelId.
		 */
		public ExtendedBuilder(Context context) {
			super(context);
		}

		/**
		 * Pattern used by every override below: call the parent setter, ignore its return value
		 * and return this, so the static type stays ExtendedBuilder.
		 */
		@Override
		public ExtendedBuilder setOngoing(boolean ongoing) {
			super.setOngoing(ongoing);
			return this;
		}

		@Override
		public ExtendedBuilder setRemoteInputHistory(CharSequence[] history) {
			super.setRemoteInputHistory(history);
			return this;
		}

		/**
		 * Deprecated parent setters are re-declared as well, so a chain that uses them does not
		 * fall back to the parent type.
		 */
		@Override
		@Deprecated
		public ExtendedBuilder setVibrate(long[] pattern) {
			super.setVibrate(pattern);
			return this;
		}

		@Override
		public ExtendedBuilder setProgress(int max, int progress, boolean indeterminate) {
			super.setProgress(max, progress, indeterminate);
			return this;
		}

		@Override
		public ExtendedBuilder setContentText(CharSequence text) {
			super.setContentText(text);
			return this;
		}

		/**
		 * Feeds the platform's own number field; setBadgeCount does not read or change it.
		 */
		@Override
		public ExtendedBuilder setNumber(int number) {
			super.setNumber(number);
			return this;
		}

		@Override
		public ExtendedBuilder setLargeIcon(Icon icon) {
			super.setLargeIcon(icon);
			return this;
		}

		@Override
		@Deprecated
		public ExtendedBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
			super.addAction(icon, title, intent);
			return this;
		}

		@Override
		public ExtendedBuilder setSortKey(String sortKey) {
			super.setSortKey(sortKey);
			return this;
		}

		@Override
		@Deprecated
		public ExtendedBuilder setSound(Uri sound, int streamType) {
			super.setSound(sound, streamType);
			return this;
		}

		/**
		 * Returns 0 if setBadgeCount was never called.
		 */
		public int getBadgeCount() {
			return this.badgeCount;
		}

		/**
		 * Stored only in this object; the parent builder never sees the label.
		 */
		public ExtendedBuilder setLabel(String label) {
			this.label = label;
			return this;
		}

		@Override
		public ExtendedBuilder setGroupAlertBehavior(int behavior) {
			super.setGroupAlertBehavior(behavior);
			return this;
		}

		@Override
		public ExtendedBuilder setCategory(String category) {
			super.setCategory(category);
			return this;
		}

		public int getSmallIconRes() {
			return this.smallIconRes;
		}

		/**
		 * Records the resource id but leaves smallIcon and smallIconLevel untouched. For example,
		 * after setSmallIcon(icon) and then setSmallIcon(res), getSmallIcon still returns icon and
		 * getSmallIconRes returns res. Likewise, after setSmallIcon(r, 5) and then
		 * setSmallIcon(r2), getSmallIconLevel still returns 5.
		 */
		@Override
		public ExtendedBuilder setSmallIcon(@DrawableRes int icon) {
			super.setSmallIcon(icon);
			this.smallIconRes = icon;
			return this;
		}

		@Override
		@Deprecated
		public ExtendedBuilder setDefaults(int defaults) {
			super.setDefaults(defaults);
			return this;
		}

		@Override
		@Deprecated
		public ExtendedBuilder setSound(Uri sound) {
			super.setSound(sound);
			return this;
		}

		/**
		 * Lets a builder made with the context-only constructor still get a channel.
		 */
		@Override
		public ExtendedBuilder setChannelId(String channelId) {
			super.setChannelId(channelId);
			return this;
		}

		@Override
		@Deprecated
		public ExtendedBuilder setPriority(int priority) {
			super.setPriority(priority);
			return this;
		}

		/**
		 * Reflects only the last two-argument setSmallIcon call and defaults to 0.
		 */
		public int getSmallIconLevel() {
			return this.smallIconLevel;
		}

		@Override
		public ExtendedBuilder setChronometerCountDown(boolean countDown) {
			super.setChronometerCountDown(countDown);
			return this;
		}

		@Override
		public ExtendedBuilder setContentIntent(PendingIntent intent) {
			super.setContentIntent(intent);
			return this;
		}

		@Override
		public ExtendedBuilder setSubText(CharSequence text) {
			super.setSubText(text);
			return this;
		}

		/**
		 * Null until setTag is called.
		 */
		public String getTag() {
			return this.tag;
		}

		@Override
		public ExtendedBuilder setCustomBigContentView(RemoteViews views) {
			super.setCustomBigContentView(views);
			return this;
		}

		@Override
		public ExtendedBuilder setWhen(long when) {
			super.setWhen(when);
			return this;
		}

		/**
		 * Null until setLabel is called.
		 */
		public String getLabel() {
			return this.label;
		}

		@Override
		public ExtendedBuilder setShortcutId(String shortcutId) {
			super.setShortcutId(shortcutId);
			return this;
		}

		/**
		 * Returns exactly the last value passed to setExtraFlags, or 0.
		 */
		public int getExtraFlags() {
			return this.extraFlags;
		}

		@Override
		@Deprecated
		public ExtendedBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
			super.setLights(argb, onMs, offMs);
			return this;
		}

		@Override
		public ExtendedBuilder setBadgeIconType(int iconType) {
			super.setBadgeIconType(iconType);
			return this;
		}

		@Override
		public ExtendedBuilder setDeleteIntent(PendingIntent intent) {
			super.setDeleteIntent(intent);
			return this;
		}

		/**
		 * Null unless the Icon form of setSmallIcon was used. A later resource-id call does not
		 * clear it, so a non-null result does not mean the parent builder is using this Icon.
		 */
		public Icon getSmallIcon() {
			return this.smallIcon;
		}

		@Override
		public ExtendedBuilder setShowWhen(boolean show) {
			super.setShowWhen(show);
			return this;
		}

		@Override
		public ExtendedBuilder setBubbleMetadata(Notification.BubbleMetadata metadata) {
			super.setBubbleMetadata(metadata);
			return this;
		}

		@Override
		public ExtendedBuilder setExtras(Bundle extras) {
			super.setExtras(extras);
			return this;
		}

		/**
		 * Records the Icon without clearing smallIconRes or smallIconLevel, so values from an
		 * earlier resource-id call stay readable through the getters.
		 */
		@Override
		public ExtendedBuilder setSmallIcon(Icon icon) {
			super.setSmallIcon(icon);
			this.smallIcon = icon;
			return this;
		}

		@Override
		public ExtendedBuilder setPublicVersion(Notification notification) {
			super.setPublicVersion(notification);
			return this;
		}

		@Override
		public ExtendedBuilder setLargeIcon(Bitmap bitmap) {
			super.setLargeIcon(bitmap);
			return this;
		}

		@Override
		public ExtendedBuilder extend(Notification.Extender extender) {
			super.extend(extender);
			return this;
		}

		@Override
		public ExtendedBuilder setStyle(Notification.Style style) {
			super.setStyle(style);
			return this;
		}

		@Override
		@Deprecated
		public ExtendedBuilder setSound(Uri sound, AudioAttributes attributes) {
			super.setSound(sound, attributes);
			return this;
		}

		@Override
		public ExtendedBuilder setVisibility(int visibility) {
			super.setVisibility(visibility);
			return this;
		}

		@Override
		public ExtendedBuilder setCustomHeadsUpContentView(RemoteViews views) {
			super.setCustomHeadsUpContentView(views);
			return this;
		}

		@Override
		@Deprecated
		public ExtendedBuilder setContentInfo(CharSequence info) {
			super.setContentInfo(info);
			return this;
		}

		@Override
		public ExtendedBuilder setGroupSummary(boolean isGroupSummary) {
			super.setGroupSummary(isGroupSummary);
			return this;
		}

		@Override
		public ExtendedBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
			super.setFullScreenIntent(intent, highPriority);
			return this;
		}

		@Override
		public ExtendedBuilder setGroup(String groupKey) {
			super.setGroup(groupKey);
			return this;
		}

		@Override
		public ExtendedBuilder setActions(Notification.Action... actions) {
			super.setActions(actions);
			return this;
		}

		@Override
		public ExtendedBuilder setContentTitle(CharSequence title) {
			super.setContentTitle(title);
			return this;
		}

		@Override
		public ExtendedBuilder setAllowSystemGeneratedContextualActions(boolean allowed) {
			super.setAllowSystemGeneratedContextualActions(allowed);
			return this;
		}

		/**
		 * Accepts any int, including negative values, with no range check. It only stores the
		 * value here and does not call the parent.
		 */
		public ExtendedBuilder setBadgeCount(int badgeCount) {
			this.badgeCount = badgeCount;
			return this;
		}

		@Override
		public ExtendedBuilder setCustomContentView(RemoteViews views) {
			super.setCustomContentView(views);
			return this;
		}

		@Override
		public ExtendedBuilder addExtras(Bundle extras) {
			super.addExtras(extras);
			return this;
		}

		@Override
		public ExtendedBuilder addAction(Notification.Action action) {
			super.addAction(action);
			return this;
		}

		@Override
		public ExtendedBuilder setColor(int color) {
			super.setColor(color);
			return this;
		}

		/**
		 * The only setter that updates both the resource id and the level together; the parent
		 * receives the same pair.
		 */
		@Override
		public ExtendedBuilder setSmallIcon(@DrawableRes int icon, int level) {
			super.setSmallIcon(icon, level);
			this.smallIconRes = icon;
			this.smallIconLevel = level;
			return this;
		}

		@Override
		public ExtendedBuilder setColorized(boolean colorize) {
			super.setColorized(colorize);
			return this;
		}

		@Override
		public ExtendedBuilder setLocalOnly(boolean localOnly) {
			super.setLocalOnly(localOnly);
			return this;
		}

		/**
		 * Replaces the previous value outright rather than OR-ing it in; for example,
		 * setExtraFlags(1) followed by setExtraFlags(2) leaves 2, not 3.
		 */
		public ExtendedBuilder setExtraFlags(int extraFlags) {
			this.extraFlags = extraFlags;
			return this;
		}

		@Override
		@Deprecated
		public ExtendedBuilder setContent(RemoteViews views) {
			super.setContent(views);
			return this;
		}

		@Override
		public ExtendedBuilder setAutoCancel(boolean autoCancel) {
			super.setAutoCancel(autoCancel);
			return this;
		}

		/**
		 * Stored only in this object and not forwarded to the parent builder.
		 */
		public ExtendedBuilder setTag(String tag) {
			this.tag = tag;
			return this;
		}

		@Override
		public ExtendedBuilder setSettingsText(CharSequence text) {
			super.setSettingsText(text);
			return this;
		}

		/**
		 * The Person form of addPerson; the String form further down forwards a URI to the parent
		 * instead.
		 */
		@Override
		public ExtendedBuilder addPerson(Person person) {
			super.addPerson(person);
			return this;
		}

		@Override
		public ExtendedBuilder setTicker(CharSequence tickerText) {
			super.setTicker(tickerText);
			return this;
		}

		@Override
		public ExtendedBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
			super.setOnlyAlertOnce(onlyAlertOnce);
			return this;
		}

		@Override
		public ExtendedBuilder setTimeoutAfter(long durationMs) {
			super.setTimeoutAfter(durationMs);
			return this;
		}

		@Override
		@Deprecated
		public ExtendedBuilder setTicker(CharSequence tickerText, RemoteViews views) {
			super.setTicker(tickerText, views);
			return this;
		}

		@Override
		public ExtendedBuilder setUsesChronometer(boolean useChronometer) {
			super.setUsesChronometer(useChronometer);
			return this;
		}

		/**
		 * Like the other overrides, it only forwards the value, so API-level requirements are
		 * those of the parent method.
		 */
		@Override
		public ExtendedBuilder setLocusId(LocusId locusId) {
			super.setLocusId(locusId);
			return this;
		}

		/**
		 * Kept as a separate override so a chain using the URI form also keeps the subclass type.
		 */
		@Override
		public ExtendedBuilder addPerson(String uri) {
			super.addPerson(uri);
			return this;
		}
	}

}
