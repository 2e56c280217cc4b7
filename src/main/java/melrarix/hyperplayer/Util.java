/*
 * Static helpers for splitting file paths, converting native UTF-16 buffers, summing view offsets,
 * clamping and formatting "host:port" strings. They also manage one shared progress dialog. Its
 * show and hide methods must run on the UI thread, while the safe_ variants post the work there
 * from any thread. The class initializer loads the native library that backs log.
 */
package melrarix.hyperplayer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.Closeable;
import java.io.IOException;
import java.util.Random;

public class Util {
    static {
     	System.loadLibrary("Main");
    }
    
    public static final int INT32_MIN = Integer.MIN_VALUE;
	public static final int INT32_MAX = Integer.MAX_VALUE;
    
    public static final String  file_get_ext(String str) {
		// Takes the text after the last dot anywhere in the path, so "a/b.c.ts" gives "ts" and
		// "dir.x/file" gives "x/file".
		int n = str.lastIndexOf(".");
		if (n < 0) {
			return "";
		} else {
			return str.substring(n + 1);
		}
	}
	
	public static final String file_get_pathname(String str){
		int n = str.lastIndexOf(".");
		if (n >= 0)
			return str.substring(0,n);
		else return str;
	}
	
	public static final String file_get_nameext(String str){
		// split drops trailing empty strings, so "a/b/" gives "b", and "/" gives an empty array
		// and thus "".
		String[] s = str.split("/");
		if (s.length == 0){
			return "";
		}
		return s[s.length - 1];
	}
	
	public static final String file_get_name(String str){
		String name =  file_get_nameext(str);
		int n = name.lastIndexOf(".");
		if (n >= 0)
			name = name.substring(0,n);
		return name;
	}
	
	public static final String file_get_path(String str){
		// With no slash, pos becomes 0 and the result is ""; "a/b" gives "a" and "/x" gives "".
		int pos = str.lastIndexOf('/');
		if (pos < 0) pos = 0;
		return str.substring(0, pos);
	}
	
	public static final boolean is_image_file(String name){
		// The match is case-sensitive, so "photo.JPG" returns false.
		String[] image_ext = {".jpg", ".png", ".gif", ".bmp", ".tif"};
		for (String ext : image_ext){
			if (name.endsWith(ext)) return true;
		}
		return false;
	}
	
	public static final String array_to_str(short[] array) {
		String str = new String();
		// Each short becomes one UTF-16 char, and the copy stops at the first zero unit or at the
		// array end.
		for (int i = 0; i < array.length ; i ++) {
			char c = (char)array[i];
			if (c == 0) break;
			str += c;
		}
		
		return str;
	}
	
	public static final long mclock(){
		return System.currentTimeMillis();
	}
	
	public static final void msleep(int msec) {
		try {
			// An interruption is swallowed, so the sleep may end early without notice.
			Thread.sleep(msec);
		} catch (Exception e) {
		}
	}
    
	public static final int min(int a, int b){
		return a < b ? a : b;
	}
	
	public static final int max(int a, int b){
		return a > b ? a : b;
	}
	
	public static final int get_x(View view) {
		int x = view.getLeft();
		// Adds offsets up the parent chain and stops at the child of the root view, so the result
		// is relative to the root view; every ancestor below the root must be a View.
		if (view.getParent() != view.getRootView())
		    x += get_x((View)view.getParent());
		return x;
	}
	
	public static final int get_y(View view) {
		int x = view.getTop();
		if (view.getParent() != view.getRootView())
		    x += get_y((View)view.getParent());
		return x;
	}
	
	public static final int clip(int v, int min, int max){
		// When min > max, any v below min returns min.
		return v < min ? min : v > max ? max : v;
	}
	
	public static final float clip(float v, float min, float max){
		return v < min ? min : v > max ? max : v;
	}
	
	public static final float abs(float f) {
		return f < 0 ? -f : f;
	}
	
	public static final float distance(float dx, float dy) {
		return FloatMath.sqrt(dx * dx + dy * dy);
	}	

	public static final void close_stream(Closeable stream) {
		try {
			stream.close();
		} catch (IOException e) {
		}
	}

	public static final String get_short_desc(String server) {
		// Input without a colon is returned unchanged; "nas<suffix>:8000" gives "nas" and
		// "nas:9000" gives "nas:9000".
		String[] s = server.split(":");
		if (s.length < 2) return server;
		
		// strip domain suffix
		String host = s[0];
		int n = host.length() - ".myasustor.com".length();
		// n > 0 requires the host to be longer than the suffix, which keeps substring in range.
		if (n > 0 && host.substring(n).equals(".myasustor.com")) {
			host = host.substring(0, n);
		}
		
		// integrate port info
		String port = s[1];
		if (!port.equals("8000")) {
			host = host + ":" + port;
		}
		
		return host;
	}
	
	public static final String get_long_desc(String server) {
		String[] s = server.split(":");
		
		String port = "8000";
		if (s.length >= 2) {
			port = s[1];
		}
		
		String host = s[0];
		if (host.split("\\.").length < 2) {
			host += ".myasustor.com";
		}
		
		return host + ":" +port; 
	}
	
	static public native void log(String text);
	
	static final int err_msg(String text){
		log(text);
		// Returns -1 so that callers can write "return err_msg(...)".
		return -1;
	}

	static final int random() {
		// The seed is the current millisecond count truncated to int, so two calls in the same
		// millisecond return the same value.
		return (new Random((int)mclock())).nextInt();
	}
	
	static final int parse_int(String test) {
		// Throws NumberFormatException for non-numeric text.
		return Integer.parseInt(test);
	}
	
	/**
	 * Only one dialog exists at a time; a non-null value means one is showing.
	 */
	static ProgressDialog mProgressDialog;
	static boolean progress_terminated;
	static final int show_progress(Activity context, String text){
		if (mProgressDialog != null) {
			// A second show while one is up returns -1 and leaves the current message.
			return -1;
		}
		
		progress_terminated = false;
		mProgressDialog = new ProgressDialog(context) {
			@Override
			public boolean onKeyDown (int keyCode, KeyEvent event){
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// Sets the flag that long-running callers can poll, and skips the superclass
					// handling for this key.
					progress_terminated = true;
					return false;
				} else {
					return super.onKeyDown (keyCode, event);
				}
			}
			
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// Consumes every touch, so taps do not reach the default dialog handling.
				return true;
			}
		};
		
		
		mProgressDialog.setMessage(text);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.show();
		
		return 0;
	}
	
	static final void hide_progress() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			// Clearing the field lets show_progress create a new dialog.
			mProgressDialog = null;
		}
	}
	
	static final void safe_show_progress(final Activity context, final String text) {
		// Posts to the UI thread so that worker threads can call it; any exception is dropped.
		context.runOnUiThread(new Runnable() {
			public void run() {
				try {
					show_progress(context, text);
				} catch (Exception e) {	
				}
			}
		});		
	}
	
	static final void safe_hide_progress(final Activity context) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				try {
					hide_progress();
				} catch (Exception e) {	
				}
			}
		});		
	}
	
	static final void safe_progress_text(final Activity context, final String text) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				// The dialog may have been hidden before this runs.
				if (mProgressDialog != null)
					mProgressDialog.setMessage(text);
			}
		});		
	}
	
	static final void show_toast(final Activity context, final String msg, final boolean longLength) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				// Runs on the UI thread so worker threads can show toasts.
				Toast.makeText(context, msg, longLength ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}
}
