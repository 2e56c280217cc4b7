/*
 * Tests Ew100Receiver and Mn88436Receiver against air folders of TS files. The @Before method
 * writes these with Air and points both receivers to them through system properties. The tests
 * check which frequency and system each receiver locks and what statistics report after a lock or
 * a failed one. They also check that chunks read through lock/unlock are whole 188-byte packets of
 * the file in order, that build gives null when there is no device, and that full chunk rings drop
 * new pushes.
 */
package melrarix.hyperplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two receivers' rules: which system locks, sub-channels, statistics, the chunk ring. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File air;

	/**
	 * Runs before each test: one file per system, dvbt at 474000, dvbt2 at 482000, isdbt at 473143
	 * and atsc at 57000, with service ids 1 to 4.
	 */
	@Before
	public void air() throws Exception {
		air = tmp.newFolder("air");
		Air.write(air, "dvbt", 474000, 1, "T");
		Air.write(air, "dvbt2", 482000, 2, "T2");
		Air.write(air, "isdbt", 473143, 3, "I");
		Air.write(air, "atsc", 57000, 4, "A");
		System.setProperty("ew100.air", air.getPath());
		System.setProperty("mn88436.air", air.getPath());
	}

	@Test
	public void ew100LocksDvbtThenDvbt2AndIsdbtWithTheirSubChannelRules() throws Exception {
		Ew100Receiver rcv = Ew100Receiver.build();
		try {
			// The first argument follows the country tables' mode numbers (1 DVB-T, 6 ISDB, 4
			// ATSC); mode 1 ends in DVB-T or DVB-T2 according to which folder holds the frequency.
			assertEquals(0, rcv.lock_channel(1, 474000, 8000, 0));
			assertEquals(Ew100Receiver.EW100_MODE_DVBT, rcv.m_mode);
			// After a lock, statistics(2) is 1 and statistics(0) is positive; after the failed
			// lock below they are 0 and negative.
			assertEquals(1, rcv.statistics(2));
			assertTrue(rcv.statistics(0) > 0);
			// A nonzero last argument is refused for DVB-T, DVB-T2 and ISDB alike.
			assertEquals(-1, rcv.lock_channel(1, 474000, 8000, 1));

			assertEquals(0, rcv.lock_channel(1, 482000, 8000, 0));
			assertEquals(Ew100Receiver.EW100_MODE_DVBT2, rcv.m_mode);
			assertEquals(-1, rcv.lock_channel(1, 482000, 8000, 1));

			assertEquals(0, rcv.lock_channel(6, 473143, 6000, 0));
			assertEquals(Ew100Receiver.EW100_MODE_ISDB, rcv.m_mode);
			assertEquals(-1, rcv.lock_channel(6, 473143, 6000, 1));
			// ISDB at a frequency that only the dvbt folder holds fails.
			assertEquals(-1, rcv.lock_channel(6, 474000, 6000, 0));

			// No folder holds 490000, so the lock fails and the statistics drop.
			assertEquals(-1, rcv.lock_channel(1, 490000, 8000, 0));
			assertEquals(0, rcv.statistics(2));
			assertTrue(rcv.statistics(0) < 0);
		} finally {
			rcv.close();
		}
	}

	@Test
	public void ew100RingDeliversTheFileInWholePacketsInOrder() throws Exception {
		byte[] file = Files.readAllBytes(new File(air, "dvbt/474000.ts").toPath());
		Ew100Receiver rcv = Ew100Receiver.build();
		try {
			rcv.lock_channel(1, 474000, 8000, 0);
			for (int n = 0; n < 3; n++) {
				byte[] chunk;
				// lock gives null until a chunk is ready; each chunk taken is released with unlock
				// before the next.
				while ((chunk = rcv.lock()) == null)
					Util.msleep(5);
				rcv.unlock();
				assertTrue(chunk.length > 0 && fromFile(file, chunk));
			}
		} finally {
			rcv.close();
		}
	}

	/** Whether the chunk is the file's packets in order from one of them on, looping at its end. */
	static boolean fromFile(byte[] file, byte[] chunk) {
		// Each packet boundary of the file is tried as the start; the index wraps at the file's
		// end, e.g. in a 564-byte file a 376-byte chunk from 376 matches bytes 376 to 563, then 0
		// to 187.
		for (int at = 0; at < file.length; at += 188) {
			int i = 0;
			while (i < chunk.length && chunk[i] == file[(at + i) % file.length])
				i++;
			// A chunk also fails unless its length is a multiple of 188.
			if (i == chunk.length && i % 188 == 0)
				return true;
		}
		return false;
	}

	@Test
	public void mn88436LocksAtscOnly() {
		Mn88436Receiver rcv = Mn88436Receiver.build();
		try {
			// Mode 1 is refused even at the ATSC frequency; only mode 4 locks.
			assertEquals(-1, rcv.lock_channel(1, 57000, 6000, 0));
			assertEquals(0, rcv.lock_channel(4, 57000, 6000, 0));
			assertEquals(1, rcv.statistics(2));
			assertTrue(rcv.statistics(0) > 0);
			assertEquals(-1, rcv.lock_channel(4, 63000, 6000, 0));
			assertEquals(0, rcv.statistics(2));
		} finally {
			rcv.close();
		}
	}

	@Test
	public void noReceiverIsBuiltWithoutItsDevice() {
		// The static demods are kept here and put back in finally, so later tests see the values
		// they started with.
		com.api.ew100.Endeavour ew100 = Ew100Receiver.m_demod;
		com.api.mn88436.Endeavour mn88436 = Mn88436Receiver.m_demod;
		System.clearProperty("ew100.air");
		System.clearProperty("mn88436.air");
		try {
			Ew100Receiver.m_demod = null;
			Mn88436Receiver.m_demod = null;
			assertNull(Ew100Receiver.build());
			assertNull(Mn88436Receiver.build());
		} finally {
			Ew100Receiver.m_demod = ew100;
			Mn88436Receiver.m_demod = mn88436;
		}
	}

	/**
	 * 129 chunks go to rings that give back only 128, so the last push is dropped; assertEquals on
	 * arrays compares references, so the same arrays come back.
	 */
	@Test
	public void fullRingsDropNewChunks() {
		Ew100Receiver ew100 = new Ew100Receiver();
		Mn88436Receiver mn88436 = new Mn88436Receiver();
		VideoPortAndroid video = new VideoPortAndroid();
		byte[][] chunks = new byte[129][];
		for (int i = 0; i < chunks.length; i++) {
			chunks[i] = new byte[] { (byte) i };
			ew100.push_buf(chunks[i]);
			mn88436.push_buf(chunks[i]);
			// i <= BUF_SIZE feeds one frame more than the video ring returns.
			if (i <= VideoPortAndroid.BUF_SIZE)
				video.onPreviewFrame(chunks[i], null);
		}
		for (int i = 0; i < 128; i++) {
			assertEquals(chunks[i], ew100.lock());
			assertEquals(chunks[i], mn88436.lock());
			ew100.unlock();
			mn88436.unlock();
		}
		assertNull(ew100.lock());
		assertNull(mn88436.lock());
		for (int i = 0; i < VideoPortAndroid.BUF_SIZE; i++) {
			assertEquals(chunks[i], video.lock());
			video.unlock();
		}
		assertNull(video.lock());
	}
}
