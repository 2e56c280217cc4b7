/*
 * Checks rules that other code depends on. These cover the channel file written by save_channels
 * and read by load_channels, including a file cut short, and tuneChannelProgress refusing
 * out-of-range indices. They also cover time_text, the layout of TVCountrySetting's frequency
 * tables, the order of ApplicationSettings.dvb_settings, Util.array_to_str stopping at a zero, and
 * R.java agreeing with the aapt symbol list. Tests that use MainActivity's static channel list and
 * current index set them first.
 */
package melrarix.hyperplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: the channel file, index checks, texts, tables and resources. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void channelFileRoundTripsAndATruncatedFileKeepsWhatWasRead() throws Exception {
		// Points the channel file into the app's files folder.
		MainActivity.m_cfg_file = RuntimeEnvironment.getApplication().getFilesDir() + "/hyperplayer_config.bin";
		MainActivity.m_channels.clear();
		TvTest.channel(474000, 100, "One");
		TvTest.channel(482000, 200, "Two");
		MainActivity.m_channels.get(1).dvb_mode = Native.DVB_MODE_ISDB;
		MainActivity.m_current_channel = 1;
		// The saved file carries the current index as well as each channel's name, id, frequency,
		// bandwidth and mode, as the reload shows.
		MainActivity.save_channels();

		MainActivity.m_channels.clear();
		MainActivity.m_current_channel = -1;
		MainActivity.load_channels();
		assertEquals(1, MainActivity.m_current_channel);
		assertEquals("One/100/474000/8000/1 Two/200/482000/8000/6 ", channels());

		try (RandomAccessFile file = new RandomAccessFile(MainActivity.m_cfg_file, "rw")) {
			// Cutting 3 bytes breaks the last record; the reload keeps only the first channel.
			file.setLength(file.length() - 3);
		}
		MainActivity.load_channels();
		assertEquals("One/100/474000/8000/1 ", channels());
	}

	static String channels() {
		String text = "";
		for (HYPERDVB_ChannelInfo info : MainActivity.m_channels)
			text += info.channel_name + "/" + info.channel_id + "/" + info.freq + "/" + info.bandw + "/" + info.dvb_mode + " ";
		return text;
	}

	@Test
	public void tuneRefusesAnIndexOutOfRange() {
		MainActivity.m_channels.clear();
		TvTest.channel(474000, 100, "One");
		MainActivity.m_current_channel = 0;
		// With one channel, 1 and -1 are both out of range; each call returns -1 and leaves the
		// current index at 0.
		assertEquals(-1, MainActivity.tuneChannelProgress("", 1));
		assertEquals(-1, MainActivity.tuneChannelProgress("", -1));
		assertEquals(0, MainActivity.m_current_channel);
	}

	@Test
	public void timeTextIsHoursMinutesSecondsUnwrapped() {
		// 3725000 ms is 3725 s, that is 1 h 2 min 5 s; 90059999 ms drops its fraction to 90059 s,
		// 25 h 0 min 59 s, so hours go past 24.
		assertEquals("01:02:05", MainActivity.time_text(3725000));
		assertEquals("25:00:59", MainActivity.time_text(90059999));
	}

	@Test
	public void countryTablesAreModeThenBandwidthFrequencyPairs() {
		int[][] tables = { TVCountrySetting.F_DTV_8M, TVCountrySetting.F_DTV_7_8M, TVCountrySetting.F_DTV_7M,
				TVCountrySetting.F_ISDB_6M, TVCountrySetting.F_DTV_6M, TVCountrySetting.F_ATSC_6, TVCountrySetting.F_CMMB_8M };
		int[] counts = { 55, 57, 50, 56, 77, 68, 36 };
		int[] modes = { 1, 1, 1, 6, 1, 4, 8 };
		// Each table is one mode followed by pairs of bandwidth in MHz (6 to 8) and frequency, so
		// its length is odd.
		for (int t = 0; t < tables.length; t++) {
			int[] table = tables[t];
			assertEquals(modes[t], table[0]);
			assertEquals(counts[t], (table.length - 1) / 2);
			assertEquals(1, table.length % 2);
			for (int i = 1; i < table.length; i += 2) {
				assertTrue(table[i] >= 6 && table[i] <= 8);
				// table[i + 1] is this pair's frequency and table[i - 1] the previous pair's, e.g.
				// i = 3 compares table[4] with table[2]; frequencies must rise strictly.
				assertTrue(i == 1 || table[i + 1] > table[i - 1]);
			}
		}
		TVCountrySetting[] all = ApplicationSettings.dvb_settings;
		int dvbt = TVCountrySetting.dvbt_settings.length;
		// The list is DVB-T, then ATSC, then ISDB; ATSC gives one entry, USA, at the index right
		// after DVB-T, and Japan comes last.
		assertEquals(dvbt + 1 + TVCountrySetting.isdb_settings.length, all.length);
		assertEquals(TVCountrySetting.dvbt_settings[0], all[0]);
		assertEquals("USA", all[dvbt].country_name);
		assertEquals("Japan", all[all.length - 1].country_name);
	}

	@Test
	public void arrayToStrTakesAFullArrayWhole() {
		assertEquals("ab", Util.array_to_str(new short[] { 'a', 'b' }));
		// Characters stop at the first zero.
		assertEquals("a", Util.array_to_str(new short[] { 'a', 0, 'b' }));
	}

	@Test
	public void aaptSymbolsAgreeWithRJava() throws Exception {
		Map<String, Integer> java = new HashMap<>();
		for (Class<?> type : R.class.getDeclaredClasses())
			for (java.lang.reflect.Field field : type.getDeclaredFields())
				java.put(type.getSimpleName() + " " + field.getName(), field.getInt(null));
		int shipped = 0;
		for (String line : Files.readAllLines(Paths.get("target/gen-r/R.txt"))) {
			String[] word = line.split(" ");
			// R.txt lines are read as words where 1 is the resource type, 2 the name and 3 the
			// value; Integer.decode accepts the 0x form, and the line is the failure message.
			assertEquals(line, java.get(word[1] + " " + word[2]), Integer.decode(word[3]));
			shipped++;
		}
		// The count guards against an empty or near-empty list passing without checking anything.
		assertTrue(shipped > 80);
	}
}
