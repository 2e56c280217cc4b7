/*
 * Plain holder for one channel's id, frequency, bandwidth, name and mode.
 */
package melrarix.hyperplayer;

class HYPERDVB_ChannelInfo
{
	public int channel_id;
	public int freq;
	public int bandw;
	public String channel_name;
	public int dvb_mode;	
}
