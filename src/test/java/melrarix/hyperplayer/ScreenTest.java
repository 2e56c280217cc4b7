/*
 * Drives MainActivity and the screens it starts under Robolectric; Phone starts it with mounted
 * storage and keeps the main looper running. The tests cover the file browser's order and icons,
 * the volume keys, the SoundView popup and mute, the control bars that a tap toggles and a timeout
 * hides, and the wake lock following the activity lifecycle. They also cover the EGLActivity
 * bridge that builds audio, video and render ports for the engine. The bridge test sets
 * EGLActivity's static m_preview and m_surface to null to reach the cases where a port is refused.
 */
package melrarix.hyperplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The jobs of the screens around the tuner: files, volume, controls and the engine's bridge. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	@Test
	public void fileBrowserListsFoldersFirstAndOpensAFile() throws Exception {
		MainActivity main = Phone.start();
		File media = new File(Environment.getExternalStorageDirectory(), "media");
		new File(media, "b").mkdirs();
		new File(media, "A").mkdirs();
		for (String name : new String[] { "z.mp4", "C.mp3", "a.ts" })
			new File(media, name).createNewFile();
		new File(media, "b/inner.ts").createNewFile();

		// button0 starts the browser; its intent is taken from the shadow and used to build
		// FileListActivity.
		main.controlView.findViewById(R.id.button0).performClick();
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = (ListView) files.findViewById(R.id.list);
		// ".." and folders come first, then files; names sort without regard to case (A before b,
		// a.ts before C.mp3), and each file's icon follows its extension.
		assertEquals(".. folder, A folder, b folder, a.ts other, C.mp3 music, z.mp4 movie", rows(list));

		// Row 2 is folder b, which opens in place; row 1 inside it is the file, and picking it
		// finishes the browser.
		shadowOf(list).performItemClick(2);
		assertEquals(".. folder, inner.ts other", rows(list));
		shadowOf(list).performItemClick(1);
		assertTrue(files.isFinishing());
		assertEquals(7, Native.seek(7));
	}

	static String rows(ListView list) {
		String text = "";
		for (int i = 0; i < list.getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			// A row's icon is known by the resource id its drawable was made from.
			int icon = shadowOf(((ImageView) row.findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId();
			text += (i > 0 ? ", " : "") + ((TextView) row.findViewById(R.id.text)).getText() + " "
					+ (icon == R.drawable.icon_folder ? "folder" : icon == R.drawable.icon_movie ? "movie"
							: icon == R.drawable.icon_music ? "music" : icon == R.drawable.icon_other ? "other" : "?");
		}
		return text;
	}

	@Test
	public void volumeKeysPopupAndMuteSetTheStreamVolume() {
		MainActivity main = Phone.start();
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Starting one level below the maximum, the second up press reaches the maximum and a down
		// press drops one level.
		main.updateVolume(max - 1);
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(main.mSoundWindow.isShowing());
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		SoundView sound = main.mSoundView;
		// A 163-pixel bar touched at y 122 leaves 41 pixels below; SoundView gives ceil(41 * max /
		// 163), e.g. ceil(3.77) = 4 for a maximum of 15, the same as round(15 / 4).
		sound.layout(0, 0, 44, 163);
		long now = SystemClock.uptimeMillis();
		sound.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 163 * 3 / 4, 0));
		assertEquals(Math.round(max / 4f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// The first button5 click mutes; the second brings back the level from before the mute.
		main.controlView.findViewById(R.id.button5).performClick();
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		main.controlView.findViewById(R.id.button5).performClick();
		assertEquals(Math.round(max / 4f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void tapTogglesTheBarsWhichHideByThemselves() {
		MainActivity main = Phone.start();
		// The bars are shown after start, so the first tap hides them and the second shows them
		// again.
		tap(main);
		assertFalse(main.isControllerShow);
		assertEquals(0, main.controler.getHeight());
		tap(main);
		assertTrue(main.isControllerShow);
		assertEquals(MainActivity.controlHeight, main.controler.getHeight());
		assertEquals(60, main.topWindow.getHeight());
		// Over 6 s with no touch, the bars hide by themselves.
		Phone.run(6100);
		assertFalse(main.isControllerShow);
		assertEquals(0, main.topWindow.getHeight());
	}

	static void tap(MainActivity main) {
		long now = SystemClock.uptimeMillis();
		main.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		main.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		// Running the looper lets work posted by the touch happen before the caller checks.
		Phone.run(400);
	}

	@Test
	public void screenIsKeptOnOnlyWhileThePlayerIsShown() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A controller is kept to step the lifecycle: the lock is held while resumed and released
		// on stop and on destroy.
		ActivityController<MainActivity> player = Robolectric.buildActivity(MainActivity.class).setup();
		PowerManager.WakeLock lock = player.get().wakeLock;
		assertTrue(lock.isHeld());
		player.pause().stop();
		assertFalse(lock.isHeld());
		player.restart().resume();
		assertTrue(lock.isHeld());
		player.pause().stop().destroy();
		assertFalse(lock.isHeld());
	}

	@Test
	public void bridgeBuildsThePortsTheEngineAsksFor() {
		MainActivity main = Phone.start();
		// Direction 0 gives an AudioTrack that is already playing.
		AudioPortAndroid audio = EGLActivity.buildAudioPort(2, 48000, 1024, 0);
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, audio.m_track.getPlayState());
		audio.close();

		EGLActivity.m_preview = null;
		// With no preview surface, no video port is built.
		assertNull(EGLActivity.buildVideoPort(320, 240, 15));
		PreviewSurface preview = (PreviewSurface) ((ViewGroup) main.m_video).getChildAt(1);
		// surfaceChanged on the preview, the second child of m_video, sets EGLActivity.m_preview,
		// after which the build succeeds.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceChanged(preview.getHolder(), 0, 320, 240);
		VideoPortAndroid video = EGLActivity.buildVideoPort(320, 240, 15);
		assertNotNull(video);
		video.close();
		video = EGLActivity.buildVideoPort(0, 0, 15);
		int width = video.m_width;
		// A port asked for at 0 by 0 still takes a snapshot, returns 0, and keeps its width
		// afterwards.
		assertEquals(0, video.snapshot(new File(main.getFilesDir(), "snapshot.jpg").getPath(), 640 * 480));
		assertEquals(width, video.m_width);
		video.close();

		EGLActivity.m_surface = null;
		// Without a surface, no renderer is built.
		assertNull(EGLActivity.buildRenderer());
	}
}
