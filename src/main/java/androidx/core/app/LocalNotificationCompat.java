package androidx.core.app;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class LocalNotificationCompat extends NotificationCompat {



	public static class Builder extends NotificationCompat.Builder {
		public String mChannelId;

		/**
		 * Stores the channel id in this subclass's own field and in the parent builder, and resets
		 * when, audio stream, priority and people on the notification being built.
		 */
		public Builder(@NonNull Context context, @NonNull String channelId) {
			super(context, channelId);
			super.mContext = context;
			this.mChannelId = channelId;
			mNotification.when = System.currentTimeMillis();
			mNotification.audioStreamType = -1;
			super.mPriority = 0;
			super.mPeople = new ArrayList<>();
		}

		@Deprecated
		public Builder(Context context) {
			// Leaves the channel id null until setChannelId_2 is called.
			this(context, null);
		}

		public Builder setChannelId_2(@NonNull String channelId) {
			this.mChannelId = channelId;
			super.setChannelId(channelId);
			return this;
		}
	}







}
