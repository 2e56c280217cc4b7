package melrarix.hyperplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The phone's part in the tests and the start: mounted storage, the main looper kept running
 * beside the app's own threads.
 */
final class Phone {
	static MainActivity start() {
		// Storage is mounted before the activity is built, so its start sees it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets start-up work posted to the main looper run before the test goes on.
		run(100);
		return main;
	}

	/** Runs the main looper for ms, its clock following real time. */
	static void run(long ms) {
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;)
			step();
	}

	/** Runs the main looper until the condition holds; fails after 20 s. */
	static void waitFor(String what, BooleanSupplier condition) {
		for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); step())
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
	}

	static void step() {
		// The real sleep gives the app's own threads time, while idleFor advances the looper clock
		// by the same 10 ms.
		Util.msleep(10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}
}
