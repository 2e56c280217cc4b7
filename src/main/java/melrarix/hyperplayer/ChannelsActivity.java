/*
 * Lists the shared MainActivity.m_channels by name and acts on a pick, in one of two modes chosen
 * by the static show_epg flag, which a caller sets before this screen starts. With the flag clear,
 * a pick closes the screen and tunes the channel through MainActivity.tuneChannelProgress. With it
 * set, a pick fills the programme pane by asking Native.epg_info for one event after another. List
 * positions are used as indices into m_channels, so they match only while that list stays
 * unchanged.
 */
package melrarix.hyperplayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists MainActivity.m_channels: picking one tunes it, or with show_epg set, shows its programme
 * guide beside the list.
 */
public class ChannelsActivity extends Activity {
	/**
	 * Static, so each new instance reads the value set beforehand; it picks both the row layout
	 * and what a click does.
	 */
	static boolean show_epg;
	ListView programContent;
	TextView programTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so these calls
		// have to come first.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.channellist);

		findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		programTitle = (TextView) findViewById(R.id.programTitle);
		programContent = (ListView) findViewById(R.id.programContent);
		ListView list = (ListView) findViewById(R.id.channellist);

		// Names are added in m_channels order, so a row's position is that channel's index.
		List<String> names = new ArrayList<String>();
		for (HYPERDVB_ChannelInfo info : MainActivity.m_channels)
			names.add(info.channel_name);

		// EPG mode keeps the title and the programme pane; the plain list hides the pane and sets
		// its own title.
		if (show_epg) {
			list.setAdapter(new ArrayAdapter<String>(this, R.layout.simple_tvchannel_list, R.id.tvchannelname, names));
		} else {
			((TextView) findViewById(R.id.title)).setText(R.string.channel_list);
			findViewById(R.id.programInfo).setVisibility(View.GONE);
			list.setAdapter(new ArrayAdapter<String>(this, R.layout.channellisttem, R.id.channelname, names));
		}

		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (show_epg)
					show_programs(MainActivity.m_channels.get(position));
				else {
					// The screen closes before tuning starts, with the scanning text as the
					// progress message and the position as the channel index.
					finish();
					MainActivity.tuneChannelProgress(getString(R.string.scanning), position);
				}
			}
		});
	}

	/**
	 * Lists the channel's events from now on, each one starting where the previous one ends,
	 * until the engine has no event for that time.
	 */
	void show_programs(HYPERDVB_ChannelInfo channel) {
		programTitle.setText(channel.channel_name);

		SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		HYPERDVB_EPGInfo info = new HYPERDVB_EPGInfo();
		// Engine times are whole seconds since the epoch, held in an int.
		int t = (int) (System.currentTimeMillis() / 1000);

		// Stops at the first nonzero return, so a channel with no current event shows an empty
		// list.
		while (Native.epg_info(channel.channel_id, t, info) == 0) {
			Map<String, String> row = new HashMap<String, String>();
			// The 1000L makes the product a long; in int arithmetic, seconds times 1000 would
			// overflow for present-day times.
			row.put("time", hhmm.format(new Date(info.time * 1000L)));
			row.put("name", info.name);
			rows.add(row);
			// The next query is at this event's end, e.g. an event at 1000 lasting 1800 leads to a
			// query at 2800.
			t = info.time + info.duration;
		}

		// The two arrays pair by position: the "time" key fills tvprogramtime and "name" fills
		// tvprogramname.
		programContent.setAdapter(new SimpleAdapter(this, rows, R.layout.simple_tvprogram_list,
				new String[] { "time", "name" }, new int[] { R.id.tvprogramtime, R.id.tvprogramname }));
	}
}
