// Stand-in for the BASE64 port jar (package Decoder, a copy of sun.misc.BASE64Encoder; not served here), written
// from the app's calls: standard Base64 (android.util.Base64), with a "\n" after each full 76-character line
// as the sun.misc encoder writes it.
package Decoder;

import android.util.Base64;

public class BASE64Encoder {
    private static final int LINE_LENGTH = 76;

    public String encode(byte[] data) {
        String encoded = Base64.encodeToString(data, Base64.NO_WRAP);
        StringBuilder out = new StringBuilder(encoded.length() + encoded.length() / LINE_LENGTH);
        for (int start = 0; start < encoded.length(); start += LINE_LENGTH) {
            int end = Math.min(start + LINE_LENGTH, encoded.length());
            out.append(encoded, start, end);
            if (end - start == LINE_LENGTH) out.append('\n');
        }
        return out.toString();
    }
}
