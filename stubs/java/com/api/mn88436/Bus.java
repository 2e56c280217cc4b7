/*
 * Stand-in for the MN88436 SDK's transport stream bus: hands on the packets of the locked file.
 */
package com.api.mn88436;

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
