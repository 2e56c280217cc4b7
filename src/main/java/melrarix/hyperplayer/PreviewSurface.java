package melrarix.hyperplayer;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface the camera previews on; it becomes EGLActivity.m_preview once its size is known, as
 * EGLSurfaceView does for m_surface.
 */
class PreviewSurface extends SurfaceView implements SurfaceHolder.Callback
{
    public PreviewSurface(Activity activity)
    {
        super(activity);
        getHolder().addCallback(this);
    }

    public void surfaceCreated(SurfaceHolder holder)
    {
        Util.log("PreviewSurface.surfaceCreated()");
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
    {
        Util.log("PreviewSurface.surfaceChanged(), w = " + w + ", h = " + h);
        // Publishes the preview only once a size is known; surfaceDestroyed leaves the field as it
        // is.
        EGLActivity.m_preview = this;
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
        Util.log("PreviewSurface.surfaceDestroyed()");
    }
}
