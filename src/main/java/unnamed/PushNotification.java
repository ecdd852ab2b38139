/*
 * Holds the small-icon settings for a push notification in a nested builder.
 */
package unnamed;

import android.graphics.drawable.Icon;

/**
 * Settings of a push notification.
 */
public final class PushNotification {
    private PushNotification() {
    }

    /** The small icon a push notification is shown with: an Icon, or a resource with an optional level. */
    public static final class ExtendedBuilder {
        /**
         * The resource and level stay 0, and the icon stays null, until they are set.
         */
        private int smallIconRes;
        private int smallIconLevel;
        private Icon smallIcon;

        public int getSmallIconRes() {
            return smallIconRes;
        }

        /**
         * Returns this builder, so setter calls can be chained.
         */
        public ExtendedBuilder setSmallIconRes(int smallIconRes) {
            this.smallIconRes = smallIconRes;
            return this;
        }

        public int getSmallIconLevel() {
            return smallIconLevel;
        }

        public Icon getSmallIcon() {
            return smallIcon;
        }
    }
}
