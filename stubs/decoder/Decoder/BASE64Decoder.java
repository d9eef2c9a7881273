// Stand-in for the BASE64 port jar (package Decoder, a copy of sun.misc.BASE64Decoder; not served here), written
// from the app's calls: decodes standard Base64 text (line breaks allowed) through android.util.Base64.
package Decoder;

import android.util.Base64;

import java.io.IOException;

public class BASE64Decoder {
    public byte[] decodeBuffer(String input) throws IOException {
        try {
            return Base64.decode(input, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
