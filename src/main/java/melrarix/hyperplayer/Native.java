/*
 * Declares the native entry points for DVB mapping, scanning, tuning and signal queries, playback,
 * recording, snapshots and language, display, audio and subtitle settings, along with the int
 * codes used for stat, DVB mode and codec types. The Java wrappers hand the native side fixed
 * 256-unit short buffers and turn the zero-terminated UTF-16 text it writes into Strings through
 * Util.array_to_str. remap_channels rebuilds the whole channel mapping from a list, naming each
 * channel after its position.
 */
package melrarix.hyperplayer;

import java.util.List;

public class Native {
	// stats type
	static final int STAT_SIGNAL_QUALITY = 0;
	static final int STAT_SIGNAL_STRENTH = 1;
	static final int STAT_SIGNAL_LOCKED  = 2;
	static final int STAT_BER 	         = 3;
	static final int STAT_SNR 	         = 4;
	static final int STAT_INBAND_POWER   = 5;

	// dvb mode type
	static final int DVB_MODE_NONE = 0;
	static final int DVB_MODE_DVBT = 1;
	static final int DVB_MODE_DVBS = 2;
	static final int DVB_MODE_DVBC = 3;
	static final int DVB_MODE_ATSC = 4;
	static final int DVB_MODE_DVBH = 5;
	static final int DVB_MODE_ISDB = 6;
	static final int DVB_MODE_TDMB = 7;
	static final int DVB_MODE_CMMB = 8;
	
	// Codec type 
	static final int CODEC_TYPE_AUDIO = 1;
	static final int CODEC_TYPE_SUBTITLE = 3;
	
	static native int map_dvb(String name, int dvb_mode, int freq, int bandw, int service_id, int channel_id);
	static native int scan_dvb(int dvb_mode, int freq, int bandw);
	static native int tune_dvb(int dvb_mode, int freq, int bandw, int dummy3, int service_id);
	static native int signal_quality();
	
	static native int play_pause(int pause);
	
	static native int open_file(String name);
	static native int close_file();
	
	static native int wait_ready();
	static native long seek(long timeStamp);
	static native long record(String name);
	static native int snapshot(String name);
	
	static native int set_language(String lang);
	static native int set_display_mode(int mode);
	static native int set_audio_mode(int mode);
	static native int set_subtitle_enable(boolean enable);
	
	
	/**
	 * Writes the channel name as zero-terminated UTF-16 units into name, and returns the channel
	 * id.
	 */
	static native int channel_info(int channel_no, short name[]);
	static native int epg_info(int channel_id, int time, HYPERDVB_EPGInfo info, short name[], short descr[]);
	
	static void remap_channels(List<HYPERDVB_ChannelInfo> channel) {
		// This blank call comes before any channel entry, so it is made even when the list is
		// empty.
		map_dvb("", 0, 0, 0, 0, 0);
		
		int ch_num = 0;
		for (HYPERDVB_ChannelInfo info : channel) {
			// Names are zero-based list positions, so the first channel is "0.ts" and the third is
			// "2.ts"; service_id is always passed as 0.
			map_dvb(ch_num + ".ts", info.dvb_mode, info.freq, info.bandw, 0, info.channel_id);
			ch_num ++;
		}
	}

	static int channel_info(int channel_no, HYPERDVB_ChannelInfo info) {
		// Names longer than 256 units are cut at 256, because array_to_str stops at the array end
		// when it finds no zero.
		short[] bname = new short[256];
		
		// The native return value becomes both info.channel_id and this method's result.
		info.channel_id = Native.channel_info(channel_no, bname);
		info.channel_name = Util.array_to_str(bname);
		
		return info.channel_id;
	}
	
	static int epg_info(int channel_id, int timeStamp, HYPERDVB_EPGInfo info) {
		short[] bname  = new short[256];
		short[] bdescr = new short[256];
		
		// The native call fills info's other fields directly, while name and description come back
		// through the two buffers; ret is passed through unchanged.
		int ret = Native.epg_info(channel_id, timeStamp, info, bname, bdescr);
		
		info.name         = Util.array_to_str(bname);
		info.description  = Util.array_to_str(bdescr);
		
		return ret;
	}
}
