/*
 * Converts bytes to standard Base64 text and back, using A–Z, a–z, 0–9, '+' and '/' with '='
 * padding. Both directions share two lookup tables that the static block builds once. Encoding
 * works in 24-bit groups and pads the tail. Decoding strips whitespace first and returns null for
 * malformed input instead of throwing.
 */
package unnamed;

public final class ByteCodec {
    private final static char[] encodeTable;
    /**
     * Maps an ASCII code to its 6-bit value, or to -1 for any character outside the alphabet, '='
     * included.
     */
    private final static byte[] decodeTable;

    static {
        decodeTable = new byte[128];
        for (int i=0; i<128; i++) {
            decodeTable[i] = -1;
        }

        // Example: 'C' maps to 2, 'c' to 28 and '2' to 54.
        for (int i='Z'; i>='A'; i--) {
            decodeTable[i] = (byte)(i-'A');
        }

        for (int i='z'; i>='a'; i--) {
            decodeTable[i] = (byte)(i-'a'+26);
        }

        for (int i='9'; i>='0'; i--) {
            decodeTable[i] = (byte)(i-'0'+52);
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        int i = 0;
        encodeTable = new char[64];
        for (i=0; i<=25; i++) {
            encodeTable[i] = (char)('A'+i);
        }

        for ( ; i<=51; i++) {
            encodeTable[i] = (char)('a'+i-26);
        }

        for ( ; i<=61; i++) {
            encodeTable[i] = (char)('0'+i-52);
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    private static boolean isPadding(char value) {
        return value == '=';
    }

    private static boolean isBase64Char(char value) {
        // Characters at 128 or above would index past the table, so they are rejected before the
        // lookup.
        if (value >= 128) { return false; }
        byte by = decodeTable[value];
        if (by == -1) { return false; }
        return true;
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        char[] s = null;
        int resultLen = 0;
        int modulus = 0;
        // Output length rounds up to whole 4-character blocks. For example, 5 bytes are 40 bits:
        // one full 24-bit group plus a modulus of 16 gives 4 + 4 = 8 characters.
        int totalBits = data.length * 8;
        if (totalBits == 0) { return ""; }
        modulus = totalBits % 24;
        resultLen = (totalBits / 24) * 4;
        if (modulus != 0) {
            resultLen += 4;
        }
        s = new char[resultLen];
        int dataIndex = 0;
        int bitTriplet = 0;
        int i = 0;
        // full 3-byte groups only; the remainder is padded below
        for (i=0; i<totalBits/24; i++) {
            byte c1 = data[dataIndex++];
            byte c2 = data[dataIndex++];
            byte c3 = data[dataIndex++];
            // The bytes c1 c2 c3 become four indices: the top six bits of c1; the low two bits of
            // c1 above the top four of c2; the low four bits of c2 above the top two of c3; and
            // the low six bits of c3.
            byte b1 = (byte)(c2&0x0F);
            byte b0 = (byte)(c1&0x03);
            // Java bytes are signed, so a right shift copies in sign bits, and the XOR plus the
            // byte cast clear them. For c1 = 0xFF, c1 >> 2 is -1, and after ^0xC0 the cast leaves
            // 0x3F, that is 63.
            byte cc1 = (byte)((c1 & 0x80) == 0 ? c1 >> 2 : (c1>>2)^0xC0);
            byte cc2 = (byte)((c2 & 0x80) == 0 ? c2 >> 4 : (c2>>4)^0xF0);
            byte cc3 = (byte)((c3 & 0x80) == 0 ? c3 >> 6 : (c3>>6)^0xFC);
            s[bitTriplet++] = encodeTable[cc1];
            s[bitTriplet++] = encodeTable[(b0<<4)|cc2];
            s[bitTriplet++] = encodeTable[(b1<<2)|cc3];
            s[bitTriplet++] = encodeTable[c3&0x3F];
        }

        // One leftover byte yields two characters followed by "==", and two leftover bytes yield
        // three characters followed by "=".
        if (modulus == 8) {
            byte c1 = data[dataIndex++];
            byte b0 = (byte)(c1&0x03);
            byte cc1 = (byte)((c1 & 0x80) == 0 ? c1 >> 2 : (c1>>2)^0xC0);
            s[bitTriplet++] = encodeTable[cc1];
            s[bitTriplet++] = encodeTable[b0<<4];
            s[bitTriplet++] = '=';
            s[bitTriplet++] = '=';
        }
        else if (modulus == 16) {
            byte c1 = data[dataIndex++];
            byte c2 = data[dataIndex++];
            byte b1 = (byte)(c2&0x0F);
            byte b0 = (byte)(c1&0x03);
            byte cc1 = (byte)((c1 & 0x80) == 0 ? c1 >> 2 : (c1>>2)^0xC0);
            byte cc2 = (byte)((c2 & 0x80) == 0 ? c2 >> 4 : (c2>>4)^0xF0);
            s[bitTriplet++] = encodeTable[cc1];
            s[bitTriplet++] = encodeTable[(b0<<4)|cc2];
            s[bitTriplet++] = encodeTable[b1<<2];
            s[bitTriplet++] = '=';
        }

        return new String(s);
    }

    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        }

        // Spaces, tabs and line breaks are squeezed out in place, so wrapped input decodes the
        // same as a single line.
        char[] ch = s.toCharArray();
        if (ch == null) {
            ch = new char[0];
        }
        else {
            int count = 0;
            int ichLen = ch.length;
            for (int i=0; i<ichLen; i++) {
                char chTmp = ch[i];
                boolean flag = ((chTmp == ' ') || (chTmp == '\r') || (chTmp == '\n') || (chTmp == '\t'));
                if (flag) { continue; }
                ch[count++] = ch[i];
            }
            // keep only the compacted, whitespace-free prefix
            char[] trimmed = new char[count];
            System.arraycopy(ch, 0, trimmed, 0, count);
            ch = trimmed;
        }

        // After stripping, the text must consist of whole 4-character blocks; if nothing is left,
        // the result is an empty array.
        if ((ch.length%4) != 0) { return null; }
        int cNum = ch.length / 4;
        if (cNum == 0) { return new byte[0]; }

        byte result[] = new byte[cNum*3];
        int c1 = 0;
        // Every block except the last must be four alphabet characters, and a '=' here fails the
        // whole decode. Each pass reads the head of ch and then drops it, so index 0 always holds
        // the next block.
        for (c1=0; c1<cNum-1; c1++) {
            char chx0 = ch[0];
            char chx1 = ch[1];
            char chx2 = ch[2];
            char chx3 = ch[3];
            ch = ConsumeBeginChars(ch, 4);
            if (!(isBase64Char(chx0)
                    && isBase64Char(chx1)
                    && isBase64Char(chx2)
                    && isBase64Char(chx3))) {
                return null;
            }

            byte b1 = decodeTable[chx1];
            byte b0 = decodeTable[chx0];
            byte b2 = decodeTable[chx2];
            byte b3 = decodeTable[chx3];

            // Example: "TWFu" gives the values 19, 22, 5 and 46, which rebuild the bytes 77, 97
            // and 110.
            result[c1*3]   = (byte)(b0<<2 | b1>>4);
            result[c1*3+1] = (byte)(((b1&0x0F)<<4) | ((b2>>2)&0x0F));
            result[c1*3+2] = (byte)(b2<<6 | b3);
        }

        char ch0 = ch[0];
        char ch1 = ch[1];
        char ch2 = ch[2];
        char ch3 = ch[3];
        ch = ConsumeBeginChars(ch, 4);
        // Only the last block may carry padding. "xx==" gives one byte and "xxx=" gives two, while
        // padding in the first two positions, or '=' followed by a data character, falls through
        // to null.
        if (isBase64Char(ch0) && isBase64Char(ch1)) {
            byte b1 = decodeTable[ch1];
            byte b0 = decodeTable[ch0];

            if (isBase64Char(ch2) && isBase64Char(ch3)) {
                //no padding
                byte b2 = decodeTable[ch2];
                byte b3 = decodeTable[ch3];
                result[c1*3]   = (byte)(b0<<2 | b1>>4);
                result[c1*3+1] = (byte)(((b1&0x0F)<<4) | ((b2>>2)&0x0F));
                result[c1*3+2] = (byte)(b2<<6 | b3);

                return result;
            }
            else if (isPadding(ch2) && isPadding(ch3)) {
                //last two chars are padding
                if ((b1&0x0F)!=0) {
                    // Reached when the low four bits of the second character are not zero. Those
                    // bits fall outside the single output byte, so the text is rejected; the
                    // one-pad case applies the same rule to the low two bits of the third
                    // character.
                    return null;
                }

                byte[] result2 = new byte[c1*3+1];
                System.arraycopy(result, 0, result2, 0, c1*3);
                result2[c1*3] = (byte)(b0<<2 | b1>>4);
                return result2 ;
            }
            else if (!isPadding(ch2) && isPadding(ch3)) {
                //last 1 char is padding
                byte b2 = decodeTable[ch2];
                if ((b2&0x3)!=0) {
                    return null  ;
                }

                byte[] result2 = new byte[c1*3+2];
                System.arraycopy(result, 0, result2, 0, c1*3);
                result2[c1*3]   = (byte)(b0<<2 | b1>>4);
                result2[c1*3+1] = (byte)(((b1&0x0F)<<4) | ((b2>>2)&0x0F));
                return result2;
            }
        }

        return null;
    }

    /**
     * Returns a copy of ch without its first i characters, or an empty array when fewer than i
     * remain.
     */
    private static char[] ConsumeBeginChars(char[] ch, int i) {
        if (ch == null || ch.length < i) {
            return new char[]{};
        }

        char[] ret = new char[ch.length-i];
        System.arraycopy(ch, i, ret, 0, ret.length);
        return ret;
    }
}
