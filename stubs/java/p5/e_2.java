package p5;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * Adapter: p5.e_2 is an R8-merged name with two roles. In the interceptors it is
 * com.google.gson.JsonParser (a final class): l(json) is parseString(json). In AppDefaults it is
 * com.google.zxing.qrcode.QRCodeWriter (a final class): encode hands on to it.
 */
public class e_2 {
    public JsonElement l(String json) {
        return JsonParser.parseString(json);
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        return new QRCodeWriter().encode(contents, format, width, height, hints);
    }
}
