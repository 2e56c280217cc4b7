package melrarix.hyperplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical volume bar for the volume popup: one step per level of the music stream, lit from the
 * bottom up to the current index. A touch picks the level at its height.
 */
public class SoundView extends View
{
	public interface OnVolumeChangedListener
	{
		void setYourVolume(int index);
	}

	Bitmap m_lit;
	Bitmap m_unlit;
	int m_max;
	int m_index;
	OnVolumeChangedListener m_listener;

	public SoundView(Context context)
	{
		super(context);
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		m_max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		m_index = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		m_lit = BitmapFactory.decodeResource(getResources(), R.drawable.sound_line);
		m_unlit = BitmapFactory.decodeResource(getResources(), R.drawable.sound_line1);
	}

	void setOnVolumeChangeListener(OnVolumeChangedListener listener)
	{
		m_listener = listener;
	}

	void setIndex(int index)
	{
		// Keeps the index within 0..m_max, so a touch above or below the bar still gives a valid
		// level.
		m_index = Util.clip(index, 0, m_max);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// A stream with no levels draws nothing, and the check avoids a division by zero.
		if(m_max <= 0)
			return;
		// Integer step, e.g. height 163 with 15 levels gives 10-pixel steps and leaves 13 unused
		// pixels at the top.
		int step = getHeight() / m_max;
		// Step i counts from the bottom; the lower m_index steps are lit.
		for(int i = 0; i < m_max; i ++)
		{
			int top = getHeight() - (i + 1) * step;
			// Insets 2 pixels at the sides and 1 above and below, so neighbouring steps show a
			// 2-pixel gap.
			canvas.drawBitmap(i < m_index ? m_lit : m_unlit, null, new Rect(2, top + 1, getWidth() - 2, top + step - 1), null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// A view not laid out yet has no height to divide by.
		if(getHeight() <= 0)
			return true;
		// The level is the number of steps at or below the touch, e.g. the top edge gives the
		// maximum and the bottom edge 0.
		setIndex((int)Math.ceil((getHeight() - event.getY()) * m_max / getHeight()));
		if(m_listener != null)
			m_listener.setYourVolume(m_index);
		return true;
	}
}
