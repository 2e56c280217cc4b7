/*
 * Runs run() on the calling thread, then passes its result to done() on the activity's UI thread.
 */
package melrarix.hyperplayer;

import android.app.Activity;

abstract class NativeDispatch {
	NativeDispatch(Activity activity) {
		m_activity = activity;
	}
	
	abstract int  run();
	abstract void done(int r);

	void dispatch() {			
		final int result = run();
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				done(result);
			}});
	}
	
	Activity m_activity;
};
