/*
 * Plain holder for one programme guide entry of a channel.
 */
package melrarix.hyperplayer;

class HYPERDVB_EPGInfo
{
	public int channel_id;
	public int time;
	public int duration;
	public String name;
	public String description;
}
