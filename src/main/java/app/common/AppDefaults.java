/*
 * Holds shared static QR code settings: a ZXing QRCodeWriter, medium error correction and a fixed
 * ARGB background colour.
 */
package app.common;

public final class AppDefaults {

    public static final AppDefaults instance = null;
    public static final com.google.zxing.qrcode.QRCodeWriter defaultConfig = new com.google.zxing.qrcode.QRCodeWriter();

    public static final com.google.zxing.qrcode.decoder.ErrorCorrectionLevel defaultScaleType =
            com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M;
    public static final int backgroundColor = 0xffeeeeef;


}
