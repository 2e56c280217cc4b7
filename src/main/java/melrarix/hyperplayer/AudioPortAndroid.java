package melrarix.hyperplayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

/**
 * 16-bit PCM port for the engine: dir 0 plays through an AudioTrack, any other dir captures with
 * an AudioRecord.
 */
public class AudioPortAndroid
{
	AudioTrack m_track;
	AudioRecord m_record;

	/**
	 * The buffer holds at least the platform minimum and one frame; returns 0, or Util.err_msg's
	 * value when the device refuses.
	 */
	int init(int channels, int sample_rate, int frame_size, int dir)
	{
		int format = AudioFormat.ENCODING_PCM_16BIT;
		// Bytes in one frame of 16-bit samples, e.g. 1024 samples in stereo give 1024 * 2 * 2 =
		// 4096.
		int frame_bytes = frame_size * channels * 2;

		try
		{
			if(dir == 0)
			{
				int config = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
				// The larger size keeps room for at least one whole frame even when the platform
				// minimum is smaller.
				int size = Math.max(AudioTrack.getMinBufferSize(sample_rate, config, format), frame_bytes);
				m_track = new AudioTrack(AudioManager.STREAM_MUSIC, sample_rate, config, format, size, AudioTrack.MODE_STREAM);
				// A refused configuration still constructs the object, so the state check is what
				// detects failure.
				if(m_track.getState() != AudioTrack.STATE_INITIALIZED)
					return Util.err_msg("AudioTrack init failed");
				m_track.play();
			}
			else
			{
				int config = channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
				int size = Math.max(AudioRecord.getMinBufferSize(sample_rate, config, format), frame_bytes);
				m_record = new AudioRecord(MediaRecorder.AudioSource.MIC, sample_rate, config, format, size);
				if(m_record.getState() != AudioRecord.STATE_INITIALIZED)
					return Util.err_msg("AudioRecord init failed");
				m_record.startRecording();
			}
		}
		catch(Exception e)
		{
			return Util.err_msg("AudioPortAndroid.init() failed: " + e);
		}

		return 0;
	}

	/**
	 * Stops and releases whichever side was opened; both fields end null, so a second call does
	 * nothing.
	 */
	int close()
	{
		if(m_track != null)
		{
			m_track.stop();
			m_track.release();
			m_track = null;
		}

		if(m_record != null)
		{
			m_record.stop();
			m_record.release();
			m_record = null;
		}

		return 0;
	}
}
