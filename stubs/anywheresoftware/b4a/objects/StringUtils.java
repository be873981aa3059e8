package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;

/** Stand-in for the B4A string utilities library. */
public class StringUtils {
    public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return java.net.URLEncoder.encode(text, charset);
    }
}
