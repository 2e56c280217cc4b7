/*
 * Stand-in for the air that the USB receiver stand-ins (com.api.ew100, com.api.mn88436) tune: a
 * receiver is plugged in while its system property names a folder, and a frequency locks when
 * <folder>/<system>/<frequency in kHz>.ts exists. The locked file is the stream, looped, paced.
 */
package com.api;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Air
{
    static final int PACKET = 188;

    final String m_property;
    RandomAccessFile m_file;
    long m_end;

    public Air(String property)
    {
        m_property = property;
    }

    /** The folder is read again on every call, so a later run in the same process can move it. */
    public File folder()
    {
        String dir = System.getProperty(m_property);
        return dir != null && new File(dir).isDirectory() ? new File(dir) : null;
    }

    public synchronized boolean tune(String system, int freq)
    {
        try
        {
            if(m_file != null)
                m_file.close();
            m_file = null;
            File dir = folder();
            File ts = dir == null ? null : new File(dir, system + "/" + freq + ".ts");
            if(ts != null && ts.length() >= PACKET)
            {
                m_file = new RandomAccessFile(ts, "r");
                m_end = ts.length() / PACKET * PACKET;
            }
        }
        catch(IOException e)
        {
            m_file = null;
        }
        return m_file != null;
    }

    public synchronized boolean locked()
    {
        return m_file != null;
    }

    /** Fills the status a demodulator reports: a strong level when locked, none otherwise. */
    public synchronized void status(int[] rfLevel, boolean[] lock, int[] snr)
    {
        lock[0] = m_file != null;
        rfLevel[0] = lock[0] ? -45 : -100;
        snr[0] = lock[0] ? 30 : 0;
    }

    /** The next whole packets of the locked file, looping at its end; false when not locked. */
    public boolean getTs(byte[] buf, int[] len)
    {
        try
        {
            Thread.sleep(locked() ? 5 : 20);
            synchronized(this)
            {
                if(m_file == null)
                    return false;
                int n = 0;
                int want = buf.length / PACKET * PACKET;
                while(n < want)
                {
                    if(m_file.getFilePointer() >= m_end)
                        m_file.seek(0);
                    int r = m_file.read(buf, n, (int)Math.min(want - n, m_end - m_file.getFilePointer()));
                    n += r;
                }
                len[0] = n;
                return true;
            }
        }
        catch(Exception e)
        {
            return false;
        }
    }
}
