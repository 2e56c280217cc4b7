/*
 * Static bridge between Android and the native library "Main". Loading the class loads the library
 * and starts nativeInit on its own thread. Static helpers build the EGL view stack, a renderer,
 * audio and video ports and direct buffers, and read the surface and Wi-Fi address; the builders
 * return null on failure. m_surface is set by EGLSurfaceView once its surface changes, so
 * buildRenderer and getSurface give null until then. nativeDispatch runs a NativeDispatch on a new
 * thread.
 */
package melrarix.hyperplayer;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.VideoView;

import java.nio.ByteBuffer;

public class EGLActivity extends Activity
{
    static EGLSurfaceView m_surface;
    static SurfaceView m_preview;
    static VideoView m_videoView;

	/**
	 * Empty on purpose: calling any static method first runs the static initializer, so this
	 * forces the library to load.
	 */
	static final void trigger() 
	{
	}

    /**
     * Runs once per class load, and the library is loaded before the nativeInit thread starts, so
     * the native methods are already bound.
     */
    static
    {
        System.loadLibrary("Main");
        new Thread()
        {
            public void run()
            {
                nativeInit();
            }
        } . start();
    }

    /**
     * The three views are stacked in the order added. Only m_videoView is stored here. Its
     * onMeasure takes the size the layout offers instead of one fitted to the video.
     */
    static View createEGLSurface(Activity activity)
    {
        Util.log("createEGLSurface()");
        EGLSurfaceView surface = new EGLSurfaceView(activity.getApplication());
        SurfaceView preview = new PreviewSurface(activity);

        m_videoView = new VideoView(activity)
        {
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
            {
                setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 
                                     getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec)); 
            }
        };

        AbsoluteLayout layout = new AbsoluteLayout(activity);
        layout.addView(surface);
        layout.addView(preview);
        layout.addView(m_videoView);

        return layout;
    }

    static String getApplicationDir()
    {
        return MyApplication.context.getFilesDir().getAbsolutePath();
    }

    /**
     * Returns null when no surface has been published yet or init fails; close then releases
     * whatever EGL state init had created.
     */
    static EGLRenderer buildRenderer()
    {
        EGLRenderer renderer = new EGLRenderer();

        if(m_surface == null || renderer.init(m_surface) != 0)
        {
            renderer.close();
            renderer = null;
        }

        return renderer;
    }

    static AudioPortAndroid buildAudioPort(int channels, int sample_rate, int frame_size, int dir)
    {
        AudioPortAndroid audioPort = new AudioPortAndroid();

        if(audioPort.init(channels, sample_rate, frame_size, dir) != 0)
             audioPort = null;

        return audioPort;
    }

    static VideoPortAndroid buildVideoPort(int w, int h, int fps)
    {
        VideoPortAndroid videoPort = null;

        // Any Throwable, including errors, is logged and turned into a null port.
        try
        {
            videoPort = new VideoPortAndroid();

            if(m_preview == null || videoPort.init(m_preview, w, h, fps) != 0)
                videoPort = null;
        }
        catch(Throwable e) 
        {
            Util.log("buildVideoPort failed" + e);
            videoPort = null;
        }

        return videoPort;
    }

    static ByteBuffer allocBuffer(int len)
    {
        // A direct buffer is used so native code can reach its memory through JNI.
        return ByteBuffer.allocateDirect(len);
    }

    public static native void nativeInit();
    public static native void nativeQuit();
    public static native void nativeEvent(int event_type, int x, int y, int key_code, Object extra);
    
    static Surface getSurface()
    {
        if(m_surface == null)
            return null;

        return m_surface.getHolder().getSurface();
    }

    /**
     * Returns the address as WifiInfo's packed int, or 0 when there is no Wi-Fi service or
     * connection info.
     */
    static int get_wifi_ip()
    {
        WifiManager wifi = (WifiManager) MyApplication.context.getSystemService(Context.WIFI_SERVICE);
        
        if(wifi != null)
        {
            WifiInfo info = wifi.getConnectionInfo();
        
            if(info != null)
                return info.getIpAddress();
        }

        return 0;
    }

    /**
     * Each call gets its own thread, so dispatches are neither queued nor ordered against each
     * other.
     */
    public static void nativeDispatch(final NativeDispatch o)
    {
        new Thread()
        {
            public void run()
            {
                o.dispatch();
            }
        } . start();
    }
}
