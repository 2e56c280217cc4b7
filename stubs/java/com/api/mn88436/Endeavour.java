/*
 * Stand-in for the MN88436 USB receiver (ATSC) and its SDK: only the calls that Mn88436Receiver
 * makes, tuning the files of com.api.Air under -Dmn88436.air.
 */
package com.api.mn88436;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.api.Air;

public class Endeavour
{
    static final Air AIR = new Air("mn88436.air");
    static final long ERR_DEVICE_NOT_FOUND = 0x7000001L;
    static final long ERR_NO_LOCK = 0x7000010L;

    public long open(UsbManager usbManager, Context context, int filterRes)
    {
        return AIR.folder() != null ? 0 : ERR_DEVICE_NOT_FOUND;
    }

    public long init()
    {
        return 0;
    }

    public long ATBM78X_MXL608_setChannel(int freq, int bw)
    {
        return AIR.tune("atsc", freq) ? 0 : ERR_NO_LOCK;
    }

    public long ATBM78X_MXL608_getStatus(boolean[] isLocked, int[] rfPower, int[] realbandw, int[] carr_freq_error,
            double[] pre_error_rate, int[] snr)
    {
        AIR.status(rfPower, isLocked, snr);
        return 0;
    }
}
