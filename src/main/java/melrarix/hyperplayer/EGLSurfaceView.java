/*
 * A SurfaceView for EGL output that registers itself as its holder's callback. On each surface
 * change it publishes itself as EGLActivity.m_surface and sends ACTION_SURFACE_UPDATE to native
 * code. Creation and destruction are only logged.
 */
package melrarix.hyperplayer;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class EGLSurfaceView extends SurfaceView implements SurfaceHolder.Callback  
{
    /**
     * Event codes sent as event_type to nativeEvent; 0 to 4 match MotionEvent's ACTION_DOWN
     * through ACTION_OUTSIDE values.
     */
    final static int ACTION_DOWN = 0;
    final static int ACTION_UP = 1;
    final static int ACTION_MOVE = 2;
    final static int ACTION_CANCEL = 3;
    final static int ACTION_OUTSIDE = 4;
    final static int ACTION_SCALE = 5;
    final static int ACTION_SURFACE_UPDATE = 6;
    final static int ACTION_DISPATCH = 7;

    public EGLSurfaceView(Context context) 
    {
        super(context);
        SurfaceHolder holder = getHolder();
        
        holder.addCallback(this);

        holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
        // RGBX_8888 has no alpha, matching the 8-bit RGB config EGLRenderer asks for.
        holder.setFormat(PixelFormat.RGBX_8888);
    }

    public void surfaceCreated(SurfaceHolder holder) 
    {
        Util.log("surfaceCreated()");
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) 
    {
        Util.log("surfaceChanged(), format = " + format + ", w = " + w + ", h = " + h + ", this = " + this);
        EGLActivity.m_surface = this;
        EGLActivity.nativeEvent(ACTION_SURFACE_UPDATE, 0, 0, 0, null);
    }

    public void surfaceDestroyed(SurfaceHolder holder) 
    {
        Util.log("surfaceDestroyed()");
    }
}
