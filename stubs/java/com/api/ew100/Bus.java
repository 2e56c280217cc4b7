/*
 * Stand-in for the EW100 SDK's transport stream bus: hands on the packets of the locked file.
 */
package com.api.ew100;

public class Bus
{
    public static class Datagram
    {
        public static boolean getTs(byte[] buf, int[] len)
        {
            return Endeavour.AIR.getTs(buf, len);
        }
    }
}
