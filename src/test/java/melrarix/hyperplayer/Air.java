package melrarix.hyperplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Writes air folders of TS files (dir/system/freqKHz.ts) for the receivers' stand-ins in the tests. */
final class Air {
    /** Start of every present event, in seconds: 10 minutes before the class was loaded. */
    static final long start = System.currentTimeMillis() / 1000 - 600;

    /** Writes dir/system/freq.ts: an SDT of the named services (service ids sid0, sid0+1, ...) and, per service, an EIT present/following: present event from start lasting 1 hour, named name + " news" with text "present", following event right after it lasting 30 minutes, named name + " film" with text "following"; each section in its own packet, then a few null packets. Returns the file. */
    static File write(File dir, String system, int freqKHz, int sid0, String... names) throws IOException {
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        // One continuity counter per PID, a slot for each 13-bit PID value.
        int[] cc = new int[0x2000];

        // SDT actual: original_network_id 1, then per service a service descriptor (type 1)
        ByteArrayOutputStream sdt = new ByteArrayOutputStream();
        put(sdt, 0, 1, 0xFF);
        for (int i = 0; i < names.length; i++) {
            byte[] provider = latin("Air"), name = latin(names[i]);
            // Loop length of the single service descriptor: 5 fixed bytes plus both strings, e.g.
            // "Air" and "T" give 9; its own length field is dl - 2.
            int dl = 5 + provider.length + name.length;
            // EIT p/f flag set, running_status 4 (running)
            put(sdt, (sid0 + i) >> 8, sid0 + i, 0xFD, 0x80 | dl >> 8, dl, 0x48, dl - 2, 1, provider.length);
            sdt.write(provider, 0, provider.length);
            put(sdt, name.length);
            sdt.write(name, 0, name.length);
        }
        // SDT on PID 0x11 with table_id 0x42; the extension field carries transport_stream_id 1.
        packet(ts, cc, 0x11, section(0x42, 1, 0, 0, sdt.toByteArray()));

        // EIT actual present/following: section 0 the present event, section 1 the following
        for (int i = 0; i < names.length; i++) {
            for (int k = 0; k < 2; k++) {
                ByteArrayOutputStream eit = new ByteArrayOutputStream();
                // transport_stream_id 1, original_network_id 1, segment_last_section_number 1, last_table_id
                put(eit, 0, 1, 0, 1, 1, 0x4E);
                if (k == 0)
                    event(eit, 1, start, 3600, 4, names[i] + " news", "present");
                else
                    event(eit, 2, start + 3600, 1800, 1, names[i] + " film", "following");
                // EIT on PID 0x12, table 0x4E, the service id as table extension, section k of
                // last section 1.
                packet(ts, cc, 0x12, section(0x4E, sid0 + i, k, 1, eit.toByteArray()));
            }
        }

        // Null packets on PID 0x1FFF carry no section.
        for (int i = 0; i < 4; i++)
            packet(ts, cc, 0x1FFF, null);

        File file = new File(dir, system + "/" + freqKHz + ".ts");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ts.toByteArray());
        return file;
    }

    /** Start as MJD + BCD hh mm ss (UTC), duration BCD, short event descriptor "eng". */
    static void event(ByteArrayOutputStream o, int id, long start, int duration, int running, String name, String text) {
        byte[] n = latin(name), t = latin(text);
        // 40587 is the MJD of the Unix epoch, so whole days since then add to it; dl counts tag,
        // length, 3-byte language and the two string lengths plus the strings.
        int mjd = (int) (40587 + start / 86400), dl = 7 + n.length + t.length;
        put(o, id >> 8, id, mjd >> 8, mjd);
        hms(o, (int) (start % 86400));
        hms(o, duration);
        // running_status takes the top 3 bits above the 12-bit loop length; the descriptor length
        // excludes its 2-byte header.
        put(o, running << 5 | dl >> 8, dl, 0x4D, dl - 2, 'e', 'n', 'g', n.length);
        o.write(n, 0, n.length);
        put(o, t.length);
        o.write(t, 0, t.length);
    }

    static void hms(ByteArrayOutputStream o, int s) {
        put(o, bcd(s / 3600), bcd(s / 60 % 60), bcd(s % 60));
    }

    static int bcd(int v) {
        // Two decimal digits packed in one byte, e.g. 59 gives 0x59; only 0 to 99 fit.
        return v / 10 << 4 | v % 10;
    }

    /** Long form section: section_syntax_indicator 1, version 0, current_next 1, CRC32 at the end. */
    static byte[] section(int table, int ext, int number, int last, byte[] body) {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        // section_length counts from after the length field: 5 header bytes, the body and the
        // 4-byte CRC.
        int len = 5 + body.length + 4;
        put(s, table, 0xF0 | len >> 8, len, ext >> 8, ext, 0xC1, number, last);
        s.write(body, 0, body.length);
        // The CRC covers the whole section from table_id, so the same CRC run over section plus
        // CRC gives 0.
        int crc = crc32(s.toByteArray());
        put(s, crc >> 24, crc >> 16, crc >> 8, crc);
        return s.toByteArray();
    }

    /** MPEG-2 CRC32: poly 0x04C11DB7, init all ones, no reflection, no final xor. */
    static int crc32(byte[] b) {
        int c = -1;
        for (byte x : b) {
            c ^= (x & 0xFF) << 24;
            for (int k = 0; k < 8; k++)
                c = c < 0 ? c << 1 ^ 0x04C11DB7 : c << 1;
        }
        return c;
    }

    /** One packet: pointer field 0 and the section, stuffed with 0xFF; a null section makes a null packet. */
    static void packet(ByteArrayOutputStream ts, int[] cc, int pid, byte[] section) {
        byte[] p = new byte[188];
        Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        // payload_unit_start_indicator is set only when a section starts in this packet.
        p[1] = (byte) ((section != null ? 0x40 : 0) | pid >> 8);
        p[2] = (byte) pid;
        // Counter wraps modulo 16 per PID; 0x10 marks payload only, no adaptation field.
        p[3] = (byte) (0x10 | cc[pid]++ & 15);
        if (section != null) {
            // The section starts right after the pointer field; arraycopy throws for a section
            // longer than 183 bytes.
            p[4] = 0;
            System.arraycopy(section, 0, p, 5, section.length);
        }
        ts.write(p, 0, 188);
    }

    static void put(ByteArrayOutputStream o, int... bytes) {
        // ByteArrayOutputStream.write keeps only the low 8 bits, so callers pass shifted ints
        // without masking.
        for (int b : bytes)
            o.write(b);
    }

    static byte[] latin(String s) {
        // ISO 8859-1 gives one byte per character; characters outside it become '?'.
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
