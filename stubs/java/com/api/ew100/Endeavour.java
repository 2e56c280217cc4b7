/*
 * Stand-in for the EW100 USB receiver (ISDB-T, DVB-T, DVB-T2) and its SDK: only the calls that
 * Ew100Receiver makes, tuning the files of com.api.Air under -Dew100.air.
 */
package com.api.ew100;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.api.Air;

public class Endeavour
{
    static final Air AIR = new Air("ew100.air");
    static final long ERR_DEVICE_NOT_FOUND = 0x06000001L;
    static final long ERR_NO_LOCK = 0x06000010L;
    static final long ERR_BAD_PLP = 0x06000011L;

    public long open(UsbManager usbManager, Context context, int filterRes)
    {
        return AIR.folder() != null ? 0 : ERR_DEVICE_NOT_FOUND;
    }

    public long init()
    {
        return 0;
    }

    public long EW100_setIsdbtFrequency(int freq, int bw)
    {
        return AIR.tune("isdbt", freq) ? 0 : ERR_NO_LOCK;
    }

    public long EW100_setDvbtFrequency(int freq, int bw)
    {
        return AIR.tune("dvbt", freq) ? 0 : ERR_NO_LOCK;
    }

    public long EW100_setDvbt2Frequency(int freq, int bw)
    {
        return AIR.tune("dvbt2", freq) ? 0 : ERR_NO_LOCK;
    }

    /** The air carries one PLP, id 0. */
    public long EW100_monitorDvbt2PLPs(int[] plpIds, int[] plpSize)
    {
        plpIds[0] = 0;
        plpSize[0] = 1;
        return 0;
    }

    public long EW100_switchDvbt2PLP(int plp)
    {
        return plp == 0 ? 0 : ERR_BAD_PLP;
    }

    public long EW100_getIsdbtStatus(int[] rfLevel, boolean[] demodLock, boolean[] tsLock, int[] snr, double[] ber,
            double[] berB, double[] berC, long[] packetError, long[] packetErrorB, long[] packetErrorC)
    {
        return status(rfLevel, demodLock, tsLock, snr);
    }

    public long EW100_getDvbt2Status(int[] rfLevel, boolean[] demodLock, boolean[] tsLock, int[] snr, double[] ber,
            double[] per, long[] packetError, int[] ssi, int[] sqi)
    {
        return status(rfLevel, demodLock, tsLock, snr);
    }

    public long EW100_getDvbtStatus(int[] rfLevel, boolean[] demodLock, boolean[] tsLock, int[] snr, double[] ber,
            double[] per, long[] packetError, int[] ssi, int[] sqi, int[] constellation, int[] hierarchy,
            int[] codeRateHP, int[] codeRateLP, int[] guardIntervals, int[] transmissionMode)
    {
        return status(rfLevel, demodLock, tsLock, snr);
    }

    /** Error rates stay at the zero the caller set: the air is clean. */
    static long status(int[] rfLevel, boolean[] demodLock, boolean[] tsLock, int[] snr)
    {
        AIR.status(rfLevel, demodLock, snr);
        tsLock[0] = demodLock[0];
        return 0;
    }
}
