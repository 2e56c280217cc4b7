/*
 * Wraps an Android camera as a frame source: init() opens the first front-facing camera (or the
 * default one), applies the closest supported preview size and frame rate with NV21 format, and
 * starts a preview whose frames land in an 8-slot ring buffer. A consumer drains that buffer with
 * lock() then unlock(). snapshot() and start_record() reconfigure the camera and then call
 * restart_preview(), which reapplies the size requested in init() and refreshes m_width, m_height,
 * m_format and m_fps. Every method other than close() uses m_camera directly, so init() must
 * succeed first.
 */
package melrarix.hyperplayer;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoPortAndroid implements Camera.PreviewCallback {
	static final int BUF_SIZE = 8;
	/**
	 * Masking only equals modulo because BUF_SIZE is a power of two.
	 */
	static final int IDX_MASK = BUF_SIZE - 1;

	int m_rotation;
	int m_width, m_height;
	int m_format;
	int m_fps;
	
	int m_setting_width, m_setting_height;
	
	SurfaceView m_surface;
	
	Camera m_camera;
	// ring buffer of preview frames, indexed by m_put / m_get
	byte[][] m_buf = new byte[BUF_SIZE][];
	/**
	 * Free-running counters: m_put - m_get is the queued count, and the slot is the counter &
	 * IDX_MASK, e.g. m_put 9, m_get 2 gives 7 queued, next write in slot 1. Both stay correct
	 * across int wraparound.
	 */
	volatile int m_get, m_put;

	public void onPreviewFrame(byte[] data, Camera camera) {
		// When all 8 slots are full the new frame is dropped rather than overwriting an unread
		// one.
		if ( m_put - m_get < BUF_SIZE ) {
			m_buf[m_put & IDX_MASK] = data;
			m_put ++;
		}
	}
	
	byte[] lock() {
		byte[] buf = null;
		// Returns null when empty and does not advance m_get, so the same slot is returned until
		// unlock() is called.
		if (m_put != m_get) buf = m_buf[m_get & IDX_MASK];
		return buf;
	}
	int unlock() { m_get ++; return 0; }
	
	int init(SurfaceView surface, int w, int h, int fps) {
		int err;
		
		Util.log("VideoPortAndroid.init(), w = " + w + ", h = " + h + ", fps = " + fps);
		
		m_surface = surface;
		m_setting_width = w; m_setting_height = h;
		
		try {
			Camera.CameraInfo info = new Camera.CameraInfo();
			// The loop stops at the first front-facing camera, and open failures are swallowed so
			// the fallback below can run.
			for (int i = 0; m_camera == null && i < Camera.getNumberOfCameras(); i++) {
				Camera.getCameraInfo(i, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) m_camera = Camera.open(i);
			}
		}
		catch(Exception e) { }
		
		if (m_camera == null) {
			try { m_camera = Camera.open(); }
			catch(Exception e) { }
		}
		
		if (m_camera == null)
			err = Util.err_msg("Camera.open() failed");
		else {
	    		Camera.Parameters p = m_camera.getParameters();
	    		
	    		// A zero width, height or fps leaves the camera's default for that setting.
	    		if (w != 0 && h != 0) set_preview_size(p, w, h);
	    		if (fps != 0) set_frame_rate(p, fps);
	    		p.setPreviewFormat(ImageFormat.NV21);
	    		try { m_camera.setParameters( p ); } catch(Exception e) { }
	    		
	    		try { m_camera.setPreviewDisplay(surface.getHolder()); }
	    		catch(IOException e) {
	    			return Util.err_msg("setPreviewDisplay() failed");
	    		}
	    		
	    		// Reads back what the camera actually accepted, since setParameters errors are
	    		// ignored above.
	    		get_parameters();
	    		m_camera.setPreviewCallback(this);
	    		
	    		m_camera.startPreview();
	    		
	    		err = 0;
		}
		
		return err;
	}
	
	int close() {
	    if (m_camera != null) {
	        // Preview is stopped before the callback is cleared. m_camera is set to null, so a
	        // second close() does nothing.
	        m_camera.stopPreview();
	        m_camera.setPreviewCallback(null);
	        m_camera.release();
	        m_camera = null;
	    }
	    
	    return 0;
	}
	
	void get_parameters() {
		Camera.Parameters p = m_camera.getParameters();
		Camera.Size sz = p.getPreviewSize();
		m_width = sz.width; m_height = sz.height;
		m_format = p.getPreviewFormat();
		m_fps = p.getPreviewFrameRate();
		Util.log("camera width = " + m_width + ", height = " + m_height + ", " +
				"format = " + m_format + ", fps = " + m_fps);
	}
	
	/**
	 * Returns 0 once the picture is requested; the file is written later in the callback.
	 */
	int snapshot(final String file, int resolution) {
		int err = 0;
		FileOutputStream opened = null;
		try {
			final FileOutputStream out = opened = new FileOutputStream(file);
			Camera.Parameters p = m_camera.getParameters();
			
			p.setPictureFormat(ImageFormat.JPEG);
			p.setRotation( m_rotation );
			p.setJpegQuality(100);
			
			set_picture_resolution(p, resolution);
			m_camera.setParameters( p );
			
			m_camera.takePicture(null, null, new Camera.PictureCallback() {
				public void onPictureTaken(byte[] data, Camera camera) {
					// A picture that can't be written whole is not left behind.
					try { out.write(data); } catch(Exception e) { Util.log("snapshot: " + e); new File(file).delete(); }
					try { out.close(); } catch(Exception e) { }
					// preview stops after a picture is taken
					restart_preview();
				}
			});
		} catch( Exception e ) {
			Util.log( "Log.getStackTraceString(e) = " + Log.getStackTraceString(e) );
			if (opened != null) {
				Util.close_stream(opened);
				new File(file).delete();
			}
			err = -1;
		}
		
		return err;
	}
	
	MediaRecorder m_recorder;
	
	int start_record(String file, int camcorder_quality) {
		int err = 0;
		
		// Releases any previous recorder so that only one recorder holds the camera.
		stop_record();
		
		try {
        m_recorder = new MediaRecorder();
            
	    	// Stop preview, then unlock and hand the camera to the MediaRecorder
		    m_camera.stopPreview();
		    m_camera.unlock();
		    m_recorder.setCamera(m_camera);
            
		    m_recorder.setOrientationHint(m_rotation);
		    m_recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
		    m_recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		    
		    // The sources must be set before setProfile, and the frame rate set after it replaces
		    // the profile's rate with m_fps.
		    m_recorder.setProfile(CamcorderProfile.get(camcorder_quality));
		    m_recorder.setVideoFrameRate(m_fps);
		 
		    m_recorder.setOutputFile(file);
		     
		    m_recorder.prepare();
		    m_recorder.start();
			
		    get_parameters();
		    m_camera.setPreviewCallback(this);
		    
		    m_camera.startPreview();
		    
		} catch( Exception e ) {
			Util.log( "Log.getStackTraceString(e) = " + Log.getStackTraceString(e) );
			// Releases the recorder and relocks the camera, so preview resumes after a failed
			// start.
			stop_record();
			err = -1;
		}
		
		return err;
	}
	
	int stop_record() {
		if (m_recorder != null) {
			try {
		    		// stop() can throw, for example when nothing was recorded, and cleanup
		    		// continues regardless.
		    		m_recorder.stop();
			} catch(Exception e) { }
			
			m_recorder.reset();
			m_recorder.release();
			m_recorder = null;
			
			// The camera is taken back from the recorder before preview settings are changed.
			m_camera.lock();
			restart_preview();
		}
		
		return 0;
	}
	
	void restart_preview() {
	    	m_camera.stopPreview();
	    	
    		Camera.Parameters p = m_camera.getParameters();
	    		
	    		// This restores the supported size closest to the one requested in init(), since
	    		// recording or taking a picture can change the preview size; zero keeps it as it is.
	    		if (m_setting_width != 0 && m_setting_height != 0) set_preview_size(p, m_setting_width, m_setting_height);
	    		m_camera.setParameters( p );	
	    		
	    	get_parameters();
	    	m_camera.setPreviewCallback(this);
		    
	    	m_camera.startPreview();
	}
	
	// Picks the supported preview size closest to the requested one
	static void set_preview_size(Camera.Parameters p, int width, int height) {
		int w, h;
		int min_delta, delta;
	
		min_delta = Integer.MAX_VALUE;
		w = 320; h = 240;
		for (Camera.Size camera_sz: p.getSupportedPreviewSizes()) {
			// Uses width plus height distance. For a 640x480 request, 640x480 scores 0 and 800x600
			// scores 280. Ties keep the earlier size, and 320x240 is used only if the list is
			// empty.
			delta = Math.abs(camera_sz.width - width);
			delta += Math.abs(camera_sz.height - height);
			if (delta < min_delta) {
				min_delta = delta;
				w = camera_sz.width; h = camera_sz.height;
			}
		}
		p.setPreviewSize(w, h);
	}
	
	// Picks the supported picture size whose pixel count is closest to resolution
	static void set_picture_resolution(Camera.Parameters p, int resolution) {
		int image_w, image_h;
		int min_delta, delta;

		min_delta = Integer.MAX_VALUE;
		image_w = 640; image_h = 480;
		for (Camera.Size camera_sz: p.getSupportedPictureSizes()) {
			// For a resolution of 2000000, 1600x1200 (1920000) is off by 80000 and beats
			// 2048x1536, which is off by 1145728.
			delta = Math.abs(camera_sz.width * camera_sz.height - resolution);
			if (delta < min_delta) {
				min_delta = delta;
				image_w = camera_sz.width; image_h = camera_sz.height;
			}
		}
		p.setPictureSize(image_w, image_h);
	}

	// Picks the supported preview frame rate closest to frame_rate
	static void set_frame_rate(Camera.Parameters p, int frame_rate) {
		int fps;
		int min_delta, delta;

		min_delta = Integer.MAX_VALUE;
		// If no rates are listed, the requested rate is set unchanged. For a request of 25 with 15
		// and 30 supported, 30 wins.
		fps = frame_rate;
		for (Integer range: p.getSupportedPreviewFrameRates()) {
			delta = Math.abs(range - frame_rate);
			if (delta < min_delta) {
				min_delta = delta;
				fps = range;
			}
		}
		p.setPreviewFrameRate(fps);
	}
}
