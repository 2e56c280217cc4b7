/*
 * Sets up EGL on a SurfaceView's window. init picks an 8-bit RGB config and tries a GLES 2
 * context, falling back to a default one. It then creates the window surface and makes it current
 * on the calling thread. Each failure returns the result of Util.err_msg, and buildRenderer then
 * calls close. close releases surface, context and display in that order, and flip_egl swaps
 * buffers, turning a lost context into -1.
 */
package melrarix.hyperplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.EGL14;
import android.view.SurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLRenderer
{
    /**
     * EGL10 has no constant for the client-version attribute, so its EGL value is defined here.
     */
    static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    EGL10 mEgl;
    EGLDisplay mEglDisplay;
    EGLSurface  mEglSurface;
    EGLConfig mEglConfig;
    EGLContext mEglContext;
    int mWidth;
    int mHeight;
    /**
     * 1 when the GLES 2 context was created, otherwise 0.
     */
    int mEGL2;

    static boolean supportEGL2(Context context)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();

        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 means 2.0 and a
        // 3.0 device (0x30000) also passes.
        return info.reqGlEsVersion >= 0x20000;
    }

    static int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue)
    {
        int value[] = new int[1];
        // Gives value[0] when the query succeeds, otherwise defaultValue.
        return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : defaultValue;
    }

    int init(SurfaceView surfaceView)
    {
        // The size is read once at init and is not refreshed when the view resizes.
        mWidth = surfaceView.getWidth();
        mHeight = surfaceView.getHeight();

        mEgl = (EGL10)EGLContext.getEGL();
        mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int [] version = new int[2];
        mEgl.eglInitialize(mEglDisplay, version);

        int [] configSpec = 
        {
            EGL10.EGL_RENDERABLE_TYPE, supportEGL2(MyApplication.context) ? EGL14.EGL_OPENGL_ES2_BIT : EGL14.EGL_OPENGL_ES_BIT,
            EGL10.EGL_RED_SIZE, 8, 
            EGL10.EGL_GREEN_SIZE, 8, 
            EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_NONE
        };

        EGLConfig[] configs = new EGLConfig[1];
        int[] num_config = new int[1];

        // Asks for one config; having none is treated the same as a failed call.
        if(!mEgl.eglChooseConfig(mEglDisplay, configSpec, configs, 1, num_config) || num_config[0] == 0) 
            return Util.err_msg("No EGL config available");

        mEglConfig = configs[0];
        mEglContext = mEgl.eglCreateContext(mEglDisplay, mEglConfig, EGL10.EGL_NO_CONTEXT, new int[]
            { EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
           
        if(mEglContext != EGL10.EGL_NO_CONTEXT)
            mEGL2 = 1;
        else
            mEglContext = mEgl.eglCreateContext(mEglDisplay, mEglConfig, EGL10.EGL_NO_CONTEXT, null);
    
        Util.log(mEGL2 != 0 ? "EGL2 enabled" : "EGL2 disabled");
        
        if(mEglContext == EGL10.EGL_NO_CONTEXT)
            return Util.err_msg("Couldn't create context");

        mEglSurface = mEgl.eglCreateWindowSurface(mEglDisplay, mEglConfig, surfaceView.getHolder(), null);

        if(mEglSurface == EGL10.EGL_NO_SURFACE)
            return Util.err_msg("Couldn't create surface");

        // Binds the context to the calling thread, so later GL calls and flip_egl must come from
        // that thread.
        if(!mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext))
            return Util.err_msg("Couldn't make context current");

        int r = findConfigAttrib(mEgl, mEglDisplay, mEglConfig, EGL10.EGL_RED_SIZE, 0);
        int g = findConfigAttrib(mEgl, mEglDisplay, mEglConfig, EGL10.EGL_GREEN_SIZE, 0);
        int b = findConfigAttrib(mEgl, mEglDisplay, mEglConfig, EGL10.EGL_BLUE_SIZE, 0);

        Util.log("r = " + r + ", g = " + g + ", b = " + b);
        return 0;
    }

    int close()
    {
        // The null checks let close run after a partial init. The surface is unbound before it is
        // destroyed, so it is not current while destroyed.
        if(mEglSurface != null)
        {
            mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            mEgl.eglDestroySurface(mEglDisplay, mEglSurface);

            mEglSurface = null;
        }
        
        if(mEglContext != null)
        {
            mEgl.eglDestroyContext(mEglDisplay, mEglContext);
            mEglContext = null;
        }

        if(mEglDisplay != null)
        {
            mEgl.eglTerminate(mEglDisplay);
            mEglDisplay = null;
        }
        
        return 0;
    }

    int flip_egl()
    {
        mEgl.eglSwapBuffers(mEglDisplay, mEglSurface);
        // EGL_CONTEXT_LOST means the context has to be rebuilt; any other error still returns 0.
        return mEgl.eglGetError() == EGL11.EGL_CONTEXT_LOST ? -1 : 0;
    }
}
