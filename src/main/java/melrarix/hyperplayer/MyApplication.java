package melrarix.hyperplayer;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest; keeps its context for the static bridge and the
 * receivers, which run outside any activity.
 */
public class MyApplication extends Application
{
	static Context context;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Set when the application starts; null until this runs.
		context = this;
	}
}
