/*
 * Reads transport-stream data from a USB demodulator through the Endeavour SDK. A thread started
 * by init polls Bus.Datagram.getTs and copies each chunk into a new array. The copies are pushed
 * into a 128-slot ring that a consumer drains with lock and unlock. m_demod is static, so the
 * device is opened once and shared by every instance. build returns null when it cannot be opened.
 * lock_channel tunes the device and records the mode that statistics later uses to pick its status
 * query.
 */
package melrarix.hyperplayer;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.api.ew100.Bus;
import com.api.ew100.Endeavour;

public class Ew100Receiver
{
    static final int BUF_SIZE = 128;
    /**
     * BUF_SIZE is a power of two, so & IDX_MASK acts as modulo even after the counters wrap.
     * Example: m_put 130 and m_get 5 mean 125 chunks are queued, and the next one goes in slot 130
     * & 127 = 2.
     */
    static final int IDX_MASK = BUF_SIZE - 1;
    static Endeavour m_demod;
    byte [][] m_buf = new byte[BUF_SIZE][];
    volatile boolean m_terminate;
    int m_mode;
    /**
     * The counters only grow. The reader thread advances m_put and the consumer advances m_get, so
     * the ring expects one producer and one consumer.
     */
    volatile int m_get, m_put;
    
    static final int EW100_MODE_ISDB = 0;
    static final int EW100_MODE_DVBT = 1;
    static final int EW100_MODE_DVBT2 = 2;
  
    void push_buf(byte [] b)
    {
        // When the ring is full, the new chunk is dropped and only a log line records it.
        if(m_put - m_get >= BUF_SIZE)
            Util.log("buffer is full for Ew100Receiver");
        else
        {
            // The slot is filled before m_put is bumped, so a consumer that sees the new count
            // also sees the buffer.
            m_buf[m_put & IDX_MASK] = b;
            m_put ++;
        }
    }

    /**
     * Peeks without removing: it returns the same chunk until unlock runs, and null when the ring
     * is empty.
     */
    byte [] lock()
    {
        return m_put == m_get ? null : m_buf[m_get & IDX_MASK];
    }

    /**
     * Meant to follow a lock that returned a chunk; it frees that slot for the producer.
     */
    int unlock()
    {
        m_get ++;
        return 0;
    }

    static Ew100Receiver build()
    {
        Ew100Receiver rcv = new Ew100Receiver();
        if(rcv.init() != 0)
            rcv = null;

        return rcv;
    }

    /**
     * The device is opened only once per process. m_thread can be started only once, so calling
     * init twice on one instance throws IllegalThreadStateException.
     */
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
        // The thread sees the flag only between getTs calls, so it stops after the current poll
        // returns.
        m_terminate = true;
        return 0;
    }

    Thread m_thread = new Thread()
    {
        public void run()
        {
            // One scratch array is reused; each chunk is copied out at its exact length res[0],
            // since the ring keeps the array.
            byte [] data = new byte [15040];
            int [] res = new int[1];
            byte[] buf;

            // There is no wait between polls, so a failed getTs is retried at once.
            while(!m_terminate)
            {
                if(Bus.Datagram.getTs(data, res))
                {
                    buf = new byte [res[0]];

                    System.arraycopy(data, 0, buf, 0, res[0]);
                    push_buf(buf);
                }
            }
        }                   
    };

    static Endeavour build_receiver() 
    {
        long ret;
        Endeavour demodulator = new Endeavour();
    	    	        
        //Initialize
        Context context = MyApplication.context;
        UsbManager usbmanager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        ret = demodulator.open(usbmanager, context, R.xml.device_filter);
        
        // Two specific codes get their own log line, but any nonzero result aborts.
        if(ret == 0x06000001L)
            Util.log("Device not found");
        else if(ret == 0x06000002L)
            Util.log("PID or VID is wrong");

        if(ret != 0)
            return null;

        ret = demodulator.init();
        
        if(ret != 0)
        {
            Util.log("Endeavour init error = 0x" + Long.toHexString(ret));
            return null;
        }
        
        return demodulator;
    }
    
    int lock_channel(int dvb_mode, int freq, int bw, int sch)
    {    
        long ret;
        
        // The ISDB mode tunes ISDB-T; any other mode tries DVB-T, then DVB-T2.
        if(dvb_mode == Native.DVB_MODE_ISDB)
        {
            m_mode = EW100_MODE_ISDB;

            // For ISDB-T and DVB-T, sch must be 0; for DVB-T2 it is a PLP index below the count
            // the device reports, e.g. 0..2 when it reports 3.
            if(sch != 0)
                return -1;

            ret = m_demod.EW100_setIsdbtFrequency(freq, bw);

            if(ret != 0)
            {
                Util.log("EW100_setIsdbtFrequency error = 0x" + Long.toHexString(ret));
                return -1;
            }
        }
        else
        {
            m_mode = EW100_MODE_DVBT;

            ret = m_demod.EW100_setDvbtFrequency(freq, bw);
            
            if(ret != 0)
            {
                Util.log("EW100_setDvbtFrequency error = 0x" + Long.toHexString(ret));

                ret = m_demod.EW100_setDvbt2Frequency(freq, bw);
                if(ret != 0)
                {
                    Util.log("EW100_setDvbt2Frequency error = 0x" + Long.toHexString(ret));
                    return -1;
                }
                
                m_mode = EW100_MODE_DVBT2;
            
                int [] plpSize = new int[1];
                // 255 slots receive the PLP ids the demodulator reports.
                int [] plpIds  = new int[0xff];
                
                Util.log("plpSize[0] = " + plpSize[0]);
                
                ret = m_demod.EW100_monitorDvbt2PLPs(plpIds, plpSize);
                if(ret != 0)
                {
                    Util.log("EW100_monitorDvbt2PLPs error = 0x" + Long.toHexString(ret));
                    return -1;
                }
                
                if(sch >= plpSize[0])
                    return -1;
                
                ret = m_demod.EW100_switchDvbt2PLP(sch);
                if(ret != 0)
                {
                    Util.log("EW100_switchDvbt2PLP error = 0x" + Long.toHexString(ret));
                    return -1;
                }
            }
            else
            {
                if(sch != 0)
                    return -1;
            }
        }

        return 0;
    }
    
    /**
     * Queries the status call for the current mode, then index picks the value. 0 and 1 give
     * (rfLevel + 75) / 5, with truncating division: -50 gives 5, -78 gives 0, -80 gives -1. 2
     * gives TS lock as 1 or 0, 3 gives ber × 100 truncated, and 4 gives the raw SNR. Any other
     * index gives -1. Status results are not checked, so a failed query leaves the zero defaults.
     */
    int statistics(int index)
    {
        int [] rfLevel  = new int[]{0};
        boolean [] demodLock = new boolean[]{false};
        boolean [] tsLock    = new boolean[]{false};
        int [] snrQdBx100    = new int[]{0};
        double [] ber        = new double[]{0.0};
        double [] per        = new double[]{0.0};
        long [] packetError  = new long[]{0};
        int [] ssi           = new int[]{0};
        int [] sqi           = new int[]{0};
        int [] dTPSConstellation    = new int[]{0};
        int [] dTPSHierarchy        = new int[]{0};
        int [] dTPSCodeRateHP       = new int[]{0};
        int [] dTPSCodeRateLP       = new int[]{0};
        int [] dTPSGuardIntervals   = new int[1]; dTPSGuardIntervals[0] = 0;
        int [] dTPSTransmissionMode = new int[1]; dTPSTransmissionMode[0] = 0;

        double [] berB   = new double[1]; berB[0] = 0;
        double [] berC   = new double[1]; berC[0] = 0;
        long [] packetErrorB = new long[1]; packetErrorB[0] = 0;
        long [] packetErrorC = new long[1]; packetErrorC[0] = 0;
    
        switch(m_mode)
        {
            case EW100_MODE_ISDB:
            {
                m_demod.EW100_getIsdbtStatus(rfLevel, demodLock, tsLock, snrQdBx100, ber, berB, berC, packetError, packetErrorB, packetErrorC);
                break;
            }

            case EW100_MODE_DVBT2:
            {
                m_demod.EW100_getDvbt2Status(rfLevel, demodLock, tsLock, snrQdBx100, ber, per, packetError, ssi, sqi);
                break;
            }

            default:
            {
                m_demod.EW100_getDvbtStatus(rfLevel, demodLock, tsLock, snrQdBx100, ber, per, packetError, ssi, sqi, dTPSConstellation, dTPSHierarchy, dTPSCodeRateHP, dTPSCodeRateLP, dTPSGuardIntervals, dTPSTransmissionMode);
                break;
            }
        }
    
        switch(index)
        {
            case 0:
            case 1:
                index = (rfLevel[0] + 75) / 5;
                break;

            case 2:
                index = tsLock[0] ? 1 : 0;
                break;
            
            case 3:
                index = (int)(ber[0] * 100);
                break;
            
            case 4:
                index = snrQdBx100[0];
                break;

            default:
                index = -1;
                break;
        }
    
        return index;
    }

    int reset_pid_filter()
    {
        // Only logs and returns 0; nothing is sent to the device.
        Util.log("reset_pid_filter");
        return 0;
    }

    int add_pid_filter(int index, int pid)
    {
        // Only logs the index and PID and returns 0; no filter is set on the device.
        Util.log("add_pid_filter, index = " + index + ", pid = " + pid);
        return 0;
    }
}
