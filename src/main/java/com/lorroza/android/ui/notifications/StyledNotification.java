package com.lorroza.android.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

/**
 * A single notification, composed of:
 * - context
 * - channelId
 * - channelName
 * - id
 * - message
 * - up to 3 buttons
 */
@Deprecated
public class StyledNotification {

    private final Context context;
    private final int notificationId;
    private final String channelId;
    private final String channelName;
    @DrawableRes
    private final int icon;
    private final String title;
    private final String message;
    private int importance;
    private final StyledNotificationButton leftButton;
    private final StyledNotificationButton middleButton;
    private final StyledNotificationButton rightButton;

    private StyledNotification(final Context context,
                               final int notificationId,
                               final String channelId,
                               final String channelName,
                               @DrawableRes final int icon,
                               final String title,
                               final String message,
                               int importance,
                               final StyledNotificationButton leftButton,
                               final StyledNotificationButton middleButton,
                               final StyledNotificationButton rightButton) {
        this.context = context;
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.importance = importance;
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.rightButton = rightButton;
    }

    /**
     * Get a notification builder that is associated with this {@link StyledNotification}.  This can be
     * further updated and {@link #show(Notification)}'d via the {@link NotificationManager#notify(int,
     * Notification)} method.
     */
    public NotificationCompat.Builder getNotificationBuilder() {

        // A null message is replaced with an empty string, so the content text is never null;
        // title is passed as-is.
        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this.context, this.channelId)
                        .setSmallIcon(this.icon)
                        .setContentTitle(this.title)
                        .setContentText(this.message != null ? this.message : "");

        // Actions are added left, middle, then right, and that order is the order they appear. A
        // null button is skipped, so a notification can have zero to three actions.
        if (this.leftButton != null) {
            notificationBuilder.addAction(this.leftButton.getIcon(),
                    this.leftButton.getText(),
                    this.leftButton.getPendingIntent());
        }

        if (this.middleButton != null) {
            notificationBuilder.addAction(this.middleButton.getIcon(),
                    this.middleButton.getText(),
                    this.middleButton.getPendingIntent());
        }

        if (this.rightButton != null) {
            notificationBuilder.addAction(this.rightButton.getIcon(),
                    this.rightButton.getText(),
                    this.rightButton.getPendingIntent());
        }

        // Notification channels exist only on API 26 and later, so creating one is skipped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager =
                    (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            // This runs on every builder request, including every show(). If a channel with this
            // id already exists, the system keeps the user's settings for it, so a different
            // importance passed later for the same channelId may have no effect.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(this.channelId, this.channelName, this.importance));

            // This is the same id already given to the compat builder's constructor.
            notificationBuilder.setChannelId(this.channelId);
        }

        return notificationBuilder;
    }

    /**
     * Convenience method which takes the {@link #getNotificationBuilder()} built {@link NotificationCompat.Builder
     * NotificationCompat.Builder} and build it, and call {@link #show(Notification)} accordingly.
     */
    public void show() {
        // Each call builds a fresh builder, so the channel is re-registered every time the
        // notification is shown.
        this.show(this.getNotificationBuilder().build());
    }

    /**
     * Show the provided notification to the user.
     *
     * @param notification the notification to show to the user
     */
    public void show(final Notification notification) {
        final NotificationManager notificationManager =
                (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same notificationId replaces the notification already showing
        // under that id instead of adding a second one.
        notificationManager.notify(this.notificationId, notification);
    }

    /**
     * Cancel the {@link StyledNotification} associated with the provided {@link Context} and {@code id}.
     *
     * @param context the {@link Context} in which to look for the provided notification
     * @param id      the unique id associated with the provided notification
     */
    public static void cancel(final Context context, final int id) {
        // This needs no instance. The id must match the one passed to withId for the notification
        // to be removed.
        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    /**
     * A convenience builder for setting up a {@link StyledNotification}.
     */
    public static class Builder {

        /**
         * Not instantiable; newBuilder() is the only entry point.
         */
        private Builder() {
        }

        /**
         * This is a staged builder. Each required step returns the next interface, so context,
         * channelId, channelName, id, icon and title must be supplied in that order before build()
         * can be reached.
         */
        public static BuilderContext newBuilder() {
            return new BuilderSteps();
        }

        /**
         * One mutable object implements every stage and each setter returns this. Keeping a
         * reference to an earlier stage and calling it again overwrites the value on the same
         * object.
         */
        private static class BuilderSteps implements BuilderContext,
                BuilderChannelId,
                BuilderChannelName,
                BuilderId,
                BuilderIcon,
                BuilderTitle,
                BuilderBuild {

            private Context context;
            private String channelId;
            private String channelName;
            private int id;
            @DrawableRes
            private int icon;
            private String title;
            private String message;
            /**
             * Used when withImportance is never called.
             */
            private int importance = NotificationManager.IMPORTANCE_DEFAULT;
            private StyledNotificationButton leftButton;
            private StyledNotificationButton middleButton;
            private StyledNotificationButton rightButton;

            @Override
            public StyledNotification build() {
                // build() may be called more than once. Each result copies the current field
                // values but shares the same button instances.
                return new StyledNotification(this.context,
                        this.id,
                        this.channelId,
                        this.channelName,
                        this.icon,
                        this.title,
                        this.message,
                        this.importance,
                        this.leftButton,
                        this.middleButton,
                        this.rightButton);
            }

            @Override
            public BuilderChannelName withChannelId(final String channelId) {
                this.channelId = channelId;
                return this;
            }

            public BuilderId withChannelName(final String channelName) {
                this.channelName = channelName;
                return this;
            }

            @Override
            public BuilderChannelId withContext(final Context context) {
                this.context = context;
                return this;
            }

            @Override
            public BuilderBuild withRightButton(final StyledNotificationButton rightButton) {
                this.rightButton = rightButton;
                return this;
            }

            @Override
            public BuilderBuild withTitle(final String title) {
                this.title = title;
                return this;
            }

            @Override
            public BuilderTitle withIcon(@DrawableRes final int icon) {
                this.icon = icon;
                return this;
            }

            @Override
            public BuilderBuild withMessage(final String message) {
                this.message = message;
                return this;
            }

            @Override
            public BuilderBuild withImportance(int importance) {
                this.importance = importance;
                return this;
            }

            @Override
            public BuilderBuild withLeftButton(final StyledNotificationButton leftButton) {
                this.leftButton = leftButton;
                return this;
            }

            @Override
            public BuilderBuild withMiddleButton(final StyledNotificationButton middleButton) {
                this.middleButton = middleButton;
                return this;
            }

            @Override
            public BuilderIcon withId(final int id) {
                this.id = id;
                return this;
            }

        }

        public interface BuilderContext {

            BuilderChannelId withContext(Context context);

        }

        public interface BuilderChannelId {

            BuilderChannelName withChannelId(String channelId);

        }

        public interface BuilderChannelName {

            BuilderId withChannelName(String channelName);

        }

        public interface BuilderId {

            BuilderIcon withId(int id);

        }

        public interface BuilderIcon {
            /**
             * Attach the icon to be displayed by this notification in the system tray.
             *
             * @return {@link BuilderTitle}
             */
            BuilderTitle withIcon(@DrawableRes int drawableIconId);

        }

        public interface BuilderTitle {

            BuilderBuild withTitle(String title);

        }

        /**
         * This is the optional stage. These setters can be called in any order and any number of
         * times, and the last value wins. Unset buttons stay null and are left out of the
         * notification.
         */
        public interface BuilderBuild {
            /**
             * Attach a message to this notification.
             *
             * @return {@link BuilderBuild}
             */
            BuilderBuild withMessage(String message);

            /**
             * Attach the importance to this notification.
             *
             * @return {@link BuilderBuild}
             */
            BuilderBuild withImportance(int importance);

            /**
             * Provide the left button action for this notification.
             *
             * @param leftButton the {@link StyledNotificationButton} obtained by using {@link
             *                   StyledNotificationButton.Builder StyledNotificationButton.Builder}
             * @return {@link BuilderBuild}
             */
            BuilderBuild withLeftButton(StyledNotificationButton leftButton);

            /**
             * Provide the center button action for this notification.
             *
             * @param middleButton the {@link StyledNotificationButton} obtained by using {@link
             *                     StyledNotificationButton.Builder StyledNotificationButton.Builder}
             * @return {@link BuilderBuild}
             */
            BuilderBuild withMiddleButton(StyledNotificationButton middleButton);

            /**
             * Provide the right button action for this notification.
             *
             * @param rightButton the {@link StyledNotificationButton} obtained by using {@link
             *                    StyledNotificationButton.Builder StyledNotificationButton.Builder}
             * @return {@link BuilderBuild}
             */
            BuilderBuild withRightButton(StyledNotificationButton rightButton);

            /**
             * Build the {@link StyledNotification}.
             *
             * @return a prepared {@link StyledNotification}
             */
            StyledNotification build();

        }

    }

}
