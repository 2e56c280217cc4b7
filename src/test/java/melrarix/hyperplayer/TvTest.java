package melrarix.hyperplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The jobs that tune: start, scan, channel up/down, list, guide, record, status and alert. */
@RunWith(RobolectricTestRunner.class)
public class TvTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void air() throws Exception {
		File air = tmp.newFolder("air");
		Air.write(air, "dvbt", 474000, 100, "One", "Two");
		Air.write(air, "dvbt", 482000, 200, "Three");
		System.setProperty("ew100.air", air.getPath());
		// save_channels and load_channels use this file, so a test can write the list and read it
		// back.
		MainActivity.m_cfg_file = RuntimeEnvironment.getApplication().getFilesDir() + "/hyperplayer_config.bin";
		// The statics keep the previous test's channels and index, so they are cleared here.
		MainActivity.m_current_channel = -1;
		MainActivity.m_channels.clear();
		// The ids and frequencies here match the air set up above, so tuning any of the three can
		// lock.
		channel(474000, 100, "One");
		channel(474000, 101, "Two");
		channel(482000, 200, "Three");
	}

	/**
	 * Adds a DVB-T entry with 8000 bandwidth; a frequency with no stream in the air, such as
	 * 490000, never locks.
	 */
	static void channel(int freq, int id, String name) {
		HYPERDVB_ChannelInfo info = new HYPERDVB_ChannelInfo();
		info.dvb_mode = Native.DVB_MODE_DVBT;
		info.freq = freq;
		info.bandw = 8000;
		info.channel_id = id;
		info.channel_name = name;
		MainActivity.m_channels.add(info);
	}

	/**
	 * Waits for both conditions: the progress dialog is gone and the name field shows this
	 * channel.
	 */
	static void tuned(MainActivity main, String name) {
		Phone.waitFor(name + " tuned", () -> Util.mProgressDialog == null
				&& main.bn_channel_name.getText().toString().equals(name));
	}

	static void click(MainActivity main, int id) {
		main.controlView.findViewById(id).performClick();
	}

	/**
	 * Gives the resource id the button's drawable was made from, so tests can compare it with
	 * R.drawable ids.
	 */
	static int image(ImageButton button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startRetunesTheSavedChannel() {
		MainActivity.m_current_channel = 2;
		MainActivity.save_channels();
		MainActivity.m_channels.clear();

		MainActivity main = Phone.start();
		tuned(main, "Three");
		assertEquals(3, MainActivity.m_channels.size());
		assertTrue(main.topWindow.isShowing() && main.controler.isShowing());
		assertEquals(R.drawable.signal_5, image(main.bn_signal));
	}

	/**
	 * Starts from an empty list, so the channels and index checked at the end can only come from
	 * the scan.
	 */
	@Test
	public void scanByCountryFindsSavesAndTunesTheServices() throws Exception {
		MainActivity.m_channels.clear();
		MainActivity main = Phone.start();
		click(main, R.id.button10);
		Intent intent = shadowOf(main).getNextStartedActivity();
		DigitScansActivity scans = Robolectric.buildActivity(DigitScansActivity.class, intent).setup().get();
		// The scan-by-country page is the activity under tab id "tab3".
		DigitScanByCountryActivity tab = (DigitScanByCountryActivity) scans.getLocalActivityManager().getActivity("tab3");
		String[] countries = new String[ApplicationSettings.dvb_settings.length];
		for (int i = 0; i < countries.length; i++)
			countries[i] = ApplicationSettings.dvb_settings[i].country_name;
		assertEquals(countries.length, tab.spCountry.getCount());
		tab.spCountry.setSelection(Arrays.asList(countries).indexOf("Germany"));
		tab.bt_scan.performClick();

		Phone.waitFor("scan end", tab::isFinishing);
		tuned(main, "One");
		// Found services keep the order of the air, so the first one, "One", is tuned and saved as
		// index 0.
		assertEquals("One/100/474000/8000/1 Two/101/474000/8000/1 Three/200/482000/8000/1 ", RulesTest.channels());
		MainActivity.m_channels.clear();
		MainActivity.load_channels();
		assertEquals(3, MainActivity.m_channels.size());
		assertEquals(0, MainActivity.m_current_channel);
	}

	/**
	 * From index 0, button2 wraps to the last channel, "Three"; button4 then wraps to "One" and
	 * steps on to "Two".
	 */
	@Test
	public void channelUpAndDownWrapAround() {
		MainActivity main = Phone.start();
		MainActivity.m_current_channel = 0;
		click(main, R.id.button2);
		tuned(main, "Three");
		click(main, R.id.button4);
		tuned(main, "One");
		click(main, R.id.button4);
		tuned(main, "Two");
		// The late progress text runs after the dialog has closed, and the reload then shows index
		// 1 was saved.
		Util.safe_progress_text(main, "late text");
		Phone.run(50);
		MainActivity.load_channels();
		assertEquals(1, MainActivity.m_current_channel);
	}

	@Test
	public void pickingFromTheChannelListTunesIt() {
		MainActivity main = Phone.start();
		click(main, R.id.button1);
		ChannelsActivity list = Robolectric.buildActivity(ChannelsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView view = (ListView) list.findViewById(R.id.channellist);
		assertEquals(3, view.getCount());
		shadowOf(view).performItemClick(1);
		assertTrue(list.isFinishing());
		tuned(main, "Two");
	}

	@Test
	public void guideListsTheEventsOfTheChannel() {
		MainActivity main = Phone.start();
		MainActivity.tuneChannelProgress("", 0);
		tuned(main, "One");
		click(main, R.id.button6);
		ChannelsActivity guide = Robolectric.buildActivity(ChannelsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView view = (ListView) guide.findViewById(R.id.channellist);
		// The click is repeated inside the wait because the events only arrive from the stream
		// after a while; row 1 is "Two".
		Phone.waitFor("events", () -> {
			shadowOf(view).performItemClick(1);
			return ((ListView) guide.findViewById(R.id.programContent)).getCount() == 2;
		});
		ListView events = (ListView) guide.findViewById(R.id.programContent);
		assertEquals("Two", ((TextView) guide.findViewById(R.id.programTitle)).getText().toString());
		// Air.start is in seconds; the second event is expected one hour (3600000 ms) after the
		// first.
		long start = Air.start * 1000;
		SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
		assertEquals(hhmm.format(new Date(start)) + " Two news", row(events, 0));
		assertEquals(hhmm.format(new Date(start + 3600000)) + " Two film", row(events, 1));
	}

	static String row(ListView list, int i) {
		android.view.View row = list.getAdapter().getView(i, null, list);
		return ((TextView) row.findViewById(R.id.tvprogramtime)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tvprogramname)).getText();
	}

	@Test
	public void recordWritesTheTunedStreamUntilStopped() throws Exception {
		MainActivity main = Phone.start();
		MainActivity.tuneChannelProgress("", 0);
		tuned(main, "One");
		File media = new File(Environment.getExternalStorageDirectory(), "media");
		// While recording the button shows movie_dw, and within 1 s of the first second the
		// drawable must change at least once.
		click(main, R.id.bn_record);
		assertEquals(R.drawable.movie_dw, image(main.bn_record));
		Phone.run(1200);
		assertTrue(main.tx_record_time.getText().toString().startsWith("00:00:0"));
		boolean blink = false;
		for (int i = 0, first = image(main.bn_record); i < 10 && !blink; i++) {
			Phone.run(100);
			blink = image(main.bn_record) != first;
		}
		assertTrue(blink);
		// Native.record("/") gives the recording start in milliseconds; the file name may carry
		// that second or the one before, when the start falls near a second boundary.
		long start = Native.record("/");
		click(main, R.id.bn_record);
		assertEquals(R.drawable.movie_nm, image(main.bn_record));

		File[] files = media.listFiles();
		assertEquals(1, files.length);
		SimpleDateFormat named = new SimpleDateFormat("'One 'yyyy-MM-dd HH-mm-ss'.ts'");
		String name = files[0].getName();
		assertTrue(name, name.equals(named.format(new Date(start))) || name.equals(named.format(new Date(start - 1000))));
		byte[] ts = Files.readAllBytes(files[0].toPath());
		// A transport stream holds whole 188-byte packets, and the first byte is the 0x47 sync
		// byte.
		assertTrue(ts.length > 0 && ts.length % 188 == 0 && ts[0] == 0x47);
		Phone.run(600);
		assertEquals("", main.tx_record_time.getText().toString());
	}

	@Test
	public void statusHidesTheNameAndClampsTheIconWithoutSignal() {
		MainActivity main = Phone.start();
		MainActivity.tuneChannelProgress("", 1);
		tuned(main, "Two");
		EGLActivity.nativeQuit();
		Phone.run(600);
		assertEquals("", main.bn_channel_name.getText().toString());
		assertEquals(R.drawable.signal_0, image(main.bn_signal));
	}

	@Test
	public void tuningWithoutSignalShowsTheAlert() {
		channel(490000, 300, "Four");
		Phone.start();
		MainActivity.tuneChannelProgress("", 3);
		Phone.waitFor("alert", () -> ShadowToast.getLatestToast() != null);
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvTextToast);
		assertEquals("No signal at 490000 kHz", text.getText().toString());
	}
}
