package melrarix.hyperplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the player as a phone would, lets it run for -Dstart.seconds (10 by default) and saves
 * what the screen shows as target/screen.png. Receivers are plugged in by -Dew100.air or
 * -Dmn88436.air.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		MainActivity main = Phone.start();
		// start.seconds is read as an integer property, 10 when unset.
		Phone.run(1000L * Integer.getInteger("start.seconds", 10));

		Bitmap screen = Bitmap.createBitmap(MainActivity.screenWidth, MainActivity.screenHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		// Black underneath, so whatever the views leave unpainted shows black.
		canvas.drawColor(0xFF000000);
		main.getWindow().getDecorView().draw(canvas);
		// The bars live in their own windows outside the decor view, so each is drawn on top
		// separately.
		draw(canvas, main.topView.getRootView());
		draw(canvas, main.controlView.getRootView());
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Util.log("screen saved as target/screen.png");
	}

	/** Draws a bar's window where its gravity and offsets place it on the screen. */
	static void draw(Canvas canvas, View window) {
		WindowManager.LayoutParams at = (WindowManager.LayoutParams) window.getLayoutParams();
		canvas.save();
		// Bottom gravity measures y up from the bottom edge, e.g. a 60-pixel bar at y 0 is drawn
		// from screenHeight - 60.
		canvas.translate(at.x, (at.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
				? MainActivity.screenHeight - window.getHeight() - at.y : at.y);
		window.draw(canvas);
		canvas.restore();
	}
}
