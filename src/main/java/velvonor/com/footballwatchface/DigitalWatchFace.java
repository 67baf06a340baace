/*
 * Draws a digital watch face: a team badge bitmap fills the screen while interactive, with a team
 * name and the time drawn on top by two renderers. A Handler redraws on each whole second while
 * the face is visible and not ambient; in ambient mode redraws come from onTimeTick. When the face
 * becomes visible, a GoogleApiClient connects. onConnected then fetches the team data map to
 * change the badge and name, and registers a listener that refetches whenever a "/wear" item
 * changes. Surface size is stored so a newly loaded badge can be rescaled to it.
 */
package velvonor.com.footballwatchface;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.format.DateFormat;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;
import velvonor.com.footballwatchface.activity.TeamDataClient;
import velvonor.com.footballwatchface.activity.TeamDataResult;
import velvonor.com.footballwatchface.activity.TeamIdResult;
import velvonor.com.footballwatchface.wearable.TeamBadgeRenderer;
import velvonor.com.footballwatchface.wearable.TimeRenderer;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DigitalWatchFace extends CanvasWatchFaceService
{
	/**
	 * 1000 ms, the tick period; tick() uses it to align redraws to whole seconds.
	 */
	private static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

	private class DigitalWatchFaceEngine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks
	{
		private static final int MSG_UPDATE_TIME = 0;

		/**
		 * Handler that delivers MSG_UPDATE_TIME to tick(); it holds this engine only weakly.
		 */
		private final Handler updateHandler = new EngineHandler(this);

		boolean lowBitAmbient;
		private String currentTeam = "";

		private TeamBadgeRenderer teamRenderer;
		private TimeRenderer timeRenderer;

		private Calendar calendar;
		private boolean receiverRegistered = false;
		private Date date;

		private boolean ambientMode;
		private Resources resources;
		private GoogleApiClient apiClient;

		Paint paint;
		private boolean peekCardVisible;
		private Bitmap background;
		/**
		 * Copy of background scaled to the surface and drawn on each interactive frame; rebuilt
		 * when the surface size changes or a new badge loads.
		 */
		private Bitmap scaledBackground;
		/**
		 * Subtracted from the bottom of the drawing bounds in onDraw whenever hasBottomInset is
		 * true.
		 */
		private int bottomInset;
		private boolean hasBottomInset;
		/**
		 * Last surface size from onSurfaceChanged, reused by loadTeamBadge to scale a newly loaded
		 * badge.
		 */
		private int surfaceWidth;
		private int surfaceHeight;
		/**
		 * Reacts only to items on the "/wear" path; each one leads to a fresh asynchronous fetch
		 * of the team data.
		 */
		private DataApi.DataListener dataListener = new DataApi.DataListener() {
			@Override
			public void onDataChanged(DataEventBuffer dataEvents) {

				for (DataEvent event : dataEvents) {
					if(event.getDataItem().getUri().getPath().equals("/wear")){
						handleDataItem(event.getDataItem());

					}
				}
			}
		};

		/**
		 * Scales with filtering enabled, so the badge is smoothed rather than pixelated.
		 */
		private Bitmap scaleBitmap(int width, int height) {
			return Bitmap.createScaledBitmap(background, width, height, true);
		}

		private void handleDataItem(DataItem dataItem){

			String path = dataItem.getUri().getPath();
			if (path.equals("/wear")){
				TeamDataClient dataClient = TeamDataClient.fromDataItem(dataItem);
				requestTeamData(dataClient);
			}
		}
		/**
		 * Null or empty values are skipped, so a map holding only a name keeps the current badge,
		 * and one holding only a team keeps the current name.
		 */
		private void handleDataMap(DataMap dataMap){
			String team = dataMap.getString("team");
			if(team != null && !team.isEmpty()){
				loadTeamBadge(team);
			}
			String name = dataMap.getString("name");
			if(name != null && !name.isEmpty()){
				applyTeamName(name);
			}
		}

		private void loadTeamBadge(String team){
			// If forName returns null, the current background stays as it is.
			Team teamBadge = Team.forName(getApplicationContext(), team);
			if(teamBadge != null){
				background = ((BitmapDrawable)resources.getDrawable(teamBadge.getBadgeResId(), null)).getBitmap();
				// Rescaled right away so the next frame shows the new badge at the current surface
				// size.
				scaledBackground = scaleBitmap(surfaceWidth, surfaceHeight);
			}
		}

		private void applyTeamName(String name){
			teamRenderer.setName(name);
			teamRenderer.update();
		}
		@SuppressLint("DefaultLocale")
		private String formatTwoDigits(int number)
		{
			// Pads with a zero, for example 7 becomes "07" and 42 stays "42".
			return String.format("%02d", number);
		}

		private void registerTimeZoneReceiver()
		{
			// The flag stops a second registration, and it stops an unregister without a
			// registration, which the platform rejects with an IllegalArgumentException.
			if (receiverRegistered)
			{
				return;
			}
			receiverRegistered = true;
			IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
			filter.addAction(Intent.ACTION_LOCALE_CHANGED);
			DigitalWatchFace.this.registerReceiver(timeZoneReceiver, filter);
		}

		private void unregisterTimeZoneReceiver()
		{
			if (!receiverRegistered)
			{
				return;
			}
			receiverRegistered = false;
			DigitalWatchFace.this.unregisterReceiver(timeZoneReceiver);
		}

		final BroadcastReceiver timeZoneReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// Picks up the new default zone so the next frame shows local time.
				calendar.setTimeZone(TimeZone.getDefault());
				invalidate();
			}
		};

		/**
		 * Starts the {@link #updateHandler} timer if it should be running and isn't currently or
		 * stops it if it shouldn't be running but currently is.
		 */
		private void rescheduleTick()
		{
			// Clearing pending messages first keeps at most one tick chain running.
			updateHandler.removeMessages(MSG_UPDATE_TIME);
			if (shouldTick())
			{
				updateHandler.sendEmptyMessage(MSG_UPDATE_TIME);
			}
		}

		/**
		 * Returns whether the {@link #updateHandler} timer should be running. The timer only
		 * should run when we're visible.
		 */
		private boolean shouldTick()
		{
			return isVisible() && !isInAmbientMode();
		}

		/**
		 * Handle updating the time periodically. Only run when we're visible.
		 */
		private void tick()
		{
			invalidate();
			if (shouldTick())
			{
				long timeMs = System.currentTimeMillis();
				// Waits until the next whole second, for example at 12345 ms: 12345 % 1000 = 345,
				// delay 655, so the tick fires at 13000.
				long delayMs = ONE_SECOND_MILLIS - (timeMs % ONE_SECOND_MILLIS);
				updateHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delayMs);
			}
		}

		@Override
		public void onConnectionSuspended(int cause)
		{
		}

		@SuppressLint("DefaultLocale")
		@Override
		public void onDraw(Canvas canvas, Rect bounds)
		{

			if (isInAmbientMode())
			{

				// Ambient frames use a plain black background instead of the badge bitmap.
				canvas.drawColor(Color.BLACK);
			}
			else
			{
				canvas.drawBitmap(scaledBackground, 0, 0, paint);
			}
			long currentTime = System.currentTimeMillis();
			// The same Calendar and Date objects are reused for every frame instead of allocating
			// new ones.
			calendar.setTimeInMillis(currentTime);
			date.setTime(currentTime);
			String hoursText;
			if (DateFormat.is24HourFormat(DigitalWatchFace.this))
			{
				hoursText = formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY));
			}
			else
			{
				int hour = calendar.get(Calendar.HOUR);
				// Calendar.HOUR is 0 at noon and midnight, so 0 is shown as 12; 12-hour values are
				// not zero-padded, unlike the 24-hour ones.
				hoursText = String.valueOf(hour == 0 ? 12 : hour);
			}
			String minutesText = formatTwoDigits(calendar.get(Calendar.MINUTE));
			String secondsText = formatTwoDigits(calendar.get(Calendar.SECOND));

			Rect movedBounds = bounds;
					// For example, bounds with bottom 320 and an inset of 30 give drawing bounds
					// with bottom 290.
					if (hasBottomInset)
					{
						movedBounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom - bottomInset);
					}

					// The badge renderer is skipped while a peek card is showing; the time is
					// still drawn, and the peek flag is passed to its renderer.
					if(!this.peekCardVisible){
						teamRenderer.draw(canvas, movedBounds);
					}
					timeRenderer.draw(canvas, movedBounds, hoursText, minutesText, secondsText,
							peekCardVisible, ambientMode, !ambientMode && lowBitAmbient);


		}

		@Override
		public void onPeekCardPositionUpdate(Rect rect)
		{
			super.onPeekCardPositionUpdate(rect);
			// An empty rectangle means no card is peeking.
			this.peekCardVisible = !rect.isEmpty();
		}

		@Override
		public void onPropertiesChanged(Bundle properties)
		{
			super.onPropertiesChanged(properties);
			// Defaults to false when the property is absent.
			lowBitAmbient = properties.getBoolean(PROPERTY_LOW_BIT_AMBIENT, false);
		}

		/**
		 * Asynchronous; only a successful result is applied, and a failed fetch leaves the badge
		 * and name unchanged.
		 */
		public void requestTeamData(TeamDataClient dataClient){
			dataClient.fetchDataMap(new ResultCallback<TeamDataResult>() {
				@Override
				public void onResult(TeamDataResult result) {
					if (result.getStatus().isSuccess()) {
						handleDataMap(result.getDataMap());
					}
				}
			});
		}

		@Override
		public void onAmbientModeChanged(boolean inAmbientMode)
		{
			super.onAmbientModeChanged(inAmbientMode);
			// Repeated calls with the same mode skip the redraw; when lowBitAmbient is set, badge
			// anti-aliasing is turned off in ambient mode and back on when interactive.
			if (ambientMode != inAmbientMode)
			{
				ambientMode = inAmbientMode;
				if (lowBitAmbient)
				{
					teamRenderer.setAntiAlias(!inAmbientMode);
				}
				invalidate();
			}
			// Called on every change so the per-second ticks stop in ambient mode and resume when
			// interactive.
			rescheduleTick();
		}

		@Override
		public void onTimeTick()
		{
			super.onTimeTick();
			// In ambient mode the Handler does not run, so this system callback is what keeps the
			// time current.
			invalidate();
		}


		@Override
		public void onConnected(Bundle bundle) {
			// Fetches the current data at once, then registers dataListener for the URI that
			// fetchTeamId reports, so later changes also reach the face.
			TeamDataClient client = TeamDataClient.create(DigitalWatchFace.this, apiClient);
			requestTeamData(client);
			client.fetchTeamId(new ResultCallback<TeamIdResult>() {
				@Override
				public void onResult(TeamIdResult result) {
					Wearable.DataApi.addListener(apiClient, dataListener, result.getUri(), 0);
				}
			});
		}

		@Override
		public void onApplyWindowInsets(WindowInsets insets)
		{
			super.onApplyWindowInsets(insets);
			teamRenderer.setRound(insets.isRound());
			bottomInset = insets.getSystemWindowInsetBottom();
			// hasBottomInset is only ever set to true here.
			if (bottomInset != 0)
			{
				hasBottomInset = true;
			}
		}

		@Override
		public void onCreate(SurfaceHolder holder)
		{

			super.onCreate(holder);
			// Hides the system clock and hotword indicator, shows the unread count, and turns off
			// tap events.
			WatchFaceStyle watchFaceStyle = new WatchFaceStyle.Builder(DigitalWatchFace.this)
					.setCardPeekMode(0)
					.setBackgroundVisibility(0)
					.setShowSystemUiTime(false)
					.setCardPeekMode(1)
					.setAcceptsTapEvents(false)
					.setHideHotwordIndicator(true)
					.setShowUnreadCountIndicator(true)
					.build();
			setWatchFaceStyle(watchFaceStyle);
			resources = DigitalWatchFace.this.getResources();
			// Built here but connected only in onVisibilityChanged, which runs each time the face
			// becomes visible.
			apiClient = new GoogleApiClient.Builder(DigitalWatchFace.this).addConnectionCallbacks(this).addApi(Wearable.API).build();
			Drawable teamDrawable = resources.getDrawable(R.drawable.soton, null);
			// The bundled drawable serves as the badge until team data arrives.
			background = teamDrawable != null? ((BitmapDrawable)teamDrawable).getBitmap() : null;
			this.paint = new Paint();
			this.paint.setAntiAlias(false);
			calendar = GregorianCalendar.getInstance();
			date = new Date();
			teamRenderer = TeamBadgeRenderer.create(currentTeam, DigitalWatchFace.this);
			teamRenderer.update();
			timeRenderer = TimeRenderer.create(DigitalWatchFace.this);
		}

		@Override
		public void onDestroy()
		{
			// Drops any queued tick so tick() is not called on a destroyed engine.
			updateHandler.removeMessages(MSG_UPDATE_TIME);
			super.onDestroy();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			this.surfaceHeight = height;
			this.surfaceWidth = width;
			// Rescales only when there is no scaled copy yet or the size has changed.
			if (scaledBackground == null
					|| scaledBackground.getWidth() != width
					|| scaledBackground.getHeight() != height)
			{
				scaledBackground = scaleBitmap(width, height);
			}
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);
			if (visible)
			{
				registerTimeZoneReceiver();
				// The zone may have changed while the receiver was unregistered, so it is
				// refreshed on every show.
				calendar.setTimeZone(TimeZone.getDefault());
				apiClient.connect();
			}
			else
			{
				unregisterTimeZoneReceiver();
				// The listener is removed and the client disconnected only when it is connected; a
				// client that is still connecting is left as it is.
				if(apiClient != null && apiClient.isConnected()) {
					Wearable.DataApi.removeListener(apiClient, dataListener);
					apiClient.disconnect();
				}
			}
			rescheduleTick();
		}
	}

	public DigitalWatchFaceEngine createEngine(){
		return new DigitalWatchFaceEngine();
	}
	@Override
	public WallpaperService.Engine onCreateEngine()
	{
		return createEngine();
	}

	/**
	 * Holds the engine through a WeakReference so queued messages do not keep it alive; once it is
	 * collected, messages are ignored.
	 */
	private static class EngineHandler extends Handler
	{
		private final WeakReference<DigitalWatchFaceEngine> engineRef;

		public EngineHandler(DigitalWatchFaceEngine engine)
		{
			engineRef = new WeakReference<>(engine);
		}

		@Override
		public void handleMessage(Message msg)
		{
			DigitalWatchFaceEngine engine = engineRef.get();
			if (engine != null)
			{
				switch (msg.what)
				{
					case DigitalWatchFaceEngine.MSG_UPDATE_TIME:
						// tick() redraws and queues the next message itself while shouldTick() is
						// true.
						engine.tick();
						break;
				}
			}

		}
	}
}
