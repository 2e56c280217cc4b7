/*
 * Wraps a USB demodulator as a receiver: a background thread pulls transport-stream chunks and
 * hands them to a consumer through a 128-slot ring of byte arrays. The consumer peeks with lock
 * and releases with unlock. The demodulator handle is static, so it is opened once and reused by
 * later instances. build returns null when init fails.
 */
package melrarix.hyperplayer;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.api.mn88436.Bus;
import com.api.mn88436.Endeavour;

public class Mn88436Receiver
{
	static Endeavour m_demod;

	final static int BUF_SIZE = 128;
	final static int IDX_MASK = BUF_SIZE - 1;
	/**
	 * Ring slots indexed by counter & IDX_MASK; this needs BUF_SIZE to be a power of two. For
	 * example m_put = 130 uses slot 2.
	 */
	byte[][] m_buf = new byte[BUF_SIZE][];
	/**
	 * m_get and m_put only grow; m_put - m_get is the number of queued chunks and stays correct
	 * when the ints wrap because 2^32 is a multiple of 128. Each counter is written by one side
	 * only.
	 */
	volatile int m_get;
	volatile int m_put;
	volatile boolean m_terminate;
	
	void push_buf(byte data[])
	{
		// When 128 chunks are pending, the new chunk is dropped and logged.
		if(m_put - m_get >= BUF_SIZE)
		{
			Util.log("buffer is full for Mn88436Receiver");
			return;
		}
		m_buf[m_put & IDX_MASK] = data;
		m_put++;
	}
	
	byte[] lock()
	{
		// Returns the oldest chunk without removing it, or null when empty. Call unlock only after
		// a non-null result.
		return (m_put == m_get) ? null : m_buf[m_get & IDX_MASK];
	}
	
	int unlock()
	{
		m_get++;
		return 0;
	}

	Thread m_thread = new Thread()
	{
		@Override
		public void run()
		{
			// Read buffer size; each chunk is copied out at the length reported in len[0] so the
			// buffer can be reused for the next read.
			byte[] b = new byte[15040];
			int[] len = new int[1];
			while(!m_terminate)
			{
				if(Bus.Datagram.getTs(b, len))
				{
					byte[] c = new byte[len[0]];
					System.arraycopy(b, 0, c, 0, len[0]);
					push_buf(c);
				}
			}
		}
	};

	static Mn88436Receiver build()
	{
		Mn88436Receiver rcv = new Mn88436Receiver();
		if(rcv.init() != 0)
			rcv = null;
		return rcv;
	}
	
	int init()
	{
		if(m_demod == null)
		{
			m_demod = build_receiver();
			if(m_demod == null)
				return -1;
		}

		m_terminate = false;
		m_thread.start();
		
		return 0;
	}
	
	int close()
	{
		m_terminate = true;
		return 0;
	}
	
	static Endeavour build_receiver() 
	{
		long error;
		//获取上下文
		Context context = MyApplication.context;
		UsbManager mUsbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
		Endeavour demod = new Endeavour();
		error = demod.open(mUsbManager, context, R.xml.device_filter);	
		// Two open error codes get their own log lines. Any nonzero open or init result yields
		// null.
		if(error == 0x7000001L){
			Util.log("Device not found");
		}else if(error == 0x7000002L){
			Util.log("PID or VID is wrong");
		}
		if (error != 0) {
			
			demod = null;
		}
		else {
			error = demod.init();		
			if (error != 0) {
				Util.log("Endeavour init error = 0x" + Long.toHexString(error));
					demod = null;
			}
		}	
		return demod;
	}
	
	int lock_channel(int dvb_mode, int freq, int bw, int sch)
	{
		int r = -1;
		// Only the ATSC mode with sub-channel 0 is handled; anything else returns -1. On success
		// returns 0 when locked and -1 when not, read after a 500 ms settle.
		if(dvb_mode == Native.DVB_MODE_ATSC && sch == 0)
		{
			long error = m_demod.ATBM78X_MXL608_setChannel(freq, bw);
			if(error != 0)
				Util.log("ATBM78X_MXL608_setChannel error = 0x" + Long.toHexString(error));
			else
			{
				Util.msleep(500);
				r = statistics(2) - 1;
			}
		}
		return r;
	}
	
	/**
	 * Types 0 and 1 scale RF power as (p + 75) / 5, so -50 gives 5 and -75 gives 0. Type 2 is lock
	 * state as 1 or 0, 3 is the error rate times 100, 4 is SNR, and other types give -1.
	 */
	int statistics(int type)
	{
		boolean[] isLocked = new boolean[1];
		int rfPower[] = new int[1];
		int realbandw[] = new int[1];
		int carr_freq_error[] = new int[1];
		double pre_error_rate[] = new double[1];
		int snr[] = new int[1];
		
		m_demod.ATBM78X_MXL608_getStatus(isLocked, rfPower, realbandw, carr_freq_error, pre_error_rate, snr);
		
		int r;
		switch(type)
		{
		case 0:
		case 1:
			r = (rfPower[0] + 75) / 5;
			break;
		case 2:
			r = isLocked[0] ? 1 : 0;
			break;
		case 3:
			r = (int)(pre_error_rate[0] * 100);//ber
			break;
		case 4:
			r = snr[0];
			break;
		default:
			r = -1;
			break;
		}
		return r;
	}
	
	/**
	 * The PID filter calls only log and report success.
	 */
	int reset_pid_filter()
	{
		Util.log("reset_pid_filter");
		return 0;
	}

	int add_pid_filter(int pid_position, int pid)
	{
		Util.log("add_pid_filter, index = " + pid_position + ", pid = " + pid);
		return 0;
	}

}
