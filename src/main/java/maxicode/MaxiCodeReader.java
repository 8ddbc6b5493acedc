/*
 * Decodes a MaxiCode for ZXing from a pure, unrotated bitmap. decode takes the bounding box of the
 * black pixels and samples a 30 x 33 grid at the centre of each cell, with odd rows offset by half
 * a cell. It then maps modules to six-bit codewords through BitMatrixParser.BITNR, runs error
 * correction through the shared Decoder, and builds text via DecodedBitStreamParser, adding a
 * carrier prefix for modes 2 and 3. An image lacking the PURE_BARCODE hint or any black pixel is
 * reported as not found, and an unsupported mode as a format error.
 */
package maxicode;

import com.google.zxing.BinaryBitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import maxicode.bits.BitMatrixParser;
import maxicode.decoder.Decoder;
import maxicode.text.DecodedBitStreamParser;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {
    /**
     * One shared empty array serves every result, since the grid is sampled from a box and no
     * corner points are reported.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    /**
     * One Decoder per reader, reused by every decode call.
     */
    public final Decoder decoder = new Decoder(0);

    /**
     * Decodes without hints. Only pure barcodes are read, so this always throws
     * {@link NotFoundException}.
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

        // Only the presence of the PURE_BARCODE key matters, not its value; without it the image
        // is refused before any pixel is read, because only unrotated, unskewed codes can be
        // located here.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }

        BitMatrix bits = image.getBlackMatrix();
        // The box of set pixels is taken as the symbol outline, so a stray dark pixel in the white
        // border widens it and shifts every sample point.
        int[] enclosingRectangle = MaxiCodeReader.findEnclosingRectangle1(bits);
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // Now just read off the bits into a 30 x 33 grid, stored as rows of 32-bit words
        int matrixRowSize = (30 + 31) / 32;
        // matrixRowSize is (30 + 31) / 32 = 1, so each of the 33 rows is a single int whose bit x
        // holds module x.
        int[] matrix = new int[matrixRowSize * 33];
        for (int y = 0; y < 33; y++) {
          // Samples the centre of row y: with height 330, row 0 gives top + 165 / 33 = top + 5 and
          // row 1 gives top + 15.
          int iy = top + (y * height + height / 2) / 33;
          // Column centre is (x * width + width / 2) / 30, plus width / 2 more on odd rows: with
          // width 300, cell 0 sits at left + 5 on row 0 and left + 10 on row 1.
          for (int x = 0; x < 30; x++) {
            // odd rows are shifted by half a module
            int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
            if (bits.get(ix, iy)) {
              // x / 32 is always 0 here; x & 0x1f picks the bit within the row word.
              int offset = y * matrixRowSize + x / 32;
              matrix[offset] |= 1 << (x & 0x1f);
            }
          }
        }

        // Map each set module to its bit in the codewords
        byte[] codewords = new byte[144];
        // codewords holds 144 six-bit values built one bit per data-carrying module.
        for (int y = 0; y < 33; y++) {
          int[] bitnrRow = BitMatrixParser.BITNR[y];
          for (int x = 0; x < 30; x++) {
            // BITNR gives each module's codeword bit index, or a negative value when the module
            // carries no codeword bit.
            int bit = bitnrRow[x];
            if (bit >= 0 && ((matrix[y * matrixRowSize + x / 32] >>> (x & 0x1f)) & 1) != 0) {
              // Bit b lands in codeword b / 6 at position 5 - b % 6, most significant first: bit 7
              // sets 1 << 4 in codeword 1.
              codewords[bit / 6] |= (byte) (1 << (5 - bit % 6));
            }
          }
        }

        // This first pass must run before the mode is read, because the mode chooses the
        // parameters of the later passes.
        decoder.correctErrors(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 0x0F;
        int datawordCount;
        // Modes 2, 3 and 4 yield 94 data words and mode 5 yields 78; every other value of the
        // four-bit mode ends in a FormatException.
        if (mode == 2 || mode == 3 || mode == 4) {
          decoder.correctErrors(codewords, 20, 84, 40, 1);
          decoder.correctErrors(codewords, 20, 84, 40, 2);
          datawordCount = 94;
        } else if (mode == 5) {
          decoder.correctErrors(codewords, 20, 68, 56, 1);
          decoder.correctErrors(codewords, 20, 68, 56, 2);
          datawordCount = 78;
        } else {
          throw FormatException.getFormatInstance();
        }

        byte[] datawords = new byte[datawordCount];
        // Data words are codewords 0 to 9 followed by the run from index 20, skipping 10 to 19;
        // for mode 4 that is 10 + 84 = 94 words taken from codewords 20 to 103.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawordCount - 10);

        StringBuilder text = new StringBuilder(144);
        // Modes 2 and 3 carry postcode, country and service class at fixed positions in the first
        // data words; getInt assembles each field from the listed positions.
        if (mode == 2 || mode == 3) {
          // structured carrier message: postcode, country and service class come first
          String postcode;
          if (mode == 2) {
            int postcodeValue = DecodedBitStreamParser.getInt(datawords,
                new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                18, 7, 8, 9, 10, 11, 12, 1, 2});
            // The zero pattern is cut to the length read from a six-position field, so the number
            // is padded to that many digits: length 5 with value 1234 gives 01234.
            postcode = new DecimalFormat("0000000000".substring(0,
                DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})))
                .format(postcodeValue);
          } else {
            // Mode 3 spells the postcode as six characters, each a six-position value looked up in
            // SETS[0].
            char[] postcodeChars = new char[6];
            String[] sets = DecodedBitStreamParser.SETS;
            postcodeChars[0] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32}));
            postcodeChars[1] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26}));
            postcodeChars[2] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20}));
            postcodeChars[3] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14}));
            postcodeChars[4] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8}));
            postcodeChars[5] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}));
            postcode = String.valueOf(postcodeChars);
          }
          // Country and service are zero-padded to three digits, so 56 becomes 056.
          NumberFormat threeDigits = new DecimalFormat("000");
          String country = threeDigits.format(
              DecodedBitStreamParser.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
          String service = threeDigits.format(
              DecodedBitStreamParser.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
          // The message text starts at data word 10, after the fields above, and 84 words are read
          // from there.
          text.append(DecodedBitStreamParser.getMessage(datawords, 10, 84));
          int insertAt = 0;
          // When the message opens with the seven-character header [)> RS 01 GS, the prefix goes
          // at offset 9, past that header and the two characters after it; otherwise it goes at
          // the front.
          if (text.toString().startsWith("[)>\u001e01\u001d")) {
            insertAt = 9;
          }
          // Each field is followed by a GS (0x1D) separator, giving postcode, GS, country, GS,
          // service, GS, then the message.
          text.insert(insertAt, postcode + '\u001d' + country + '\u001d' + service + '\u001d');
        } else if (mode == 4) {
          // Modes 4 and 5 skip only word 0, which holds the mode, and read the rest: 93 of 94
          // words, or 77 of 78 for mode 5.
          text.append(DecodedBitStreamParser.getMessage(datawords, 1, 93));
        } else if (mode == 5) {
          text.append(DecodedBitStreamParser.getMessage(datawords, 1, 77));
        }

        // The mode digit, such as 4, is stored as error-correction-level metadata, and the raw
        // bytes in the result are the data words, not all 144 codewords.
        String ecLevel = String.valueOf(mode);
        Result result = new Result(text.toString(), datawords, NO_POINTS, BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
          result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
      // do nothing
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it. Returns {left, top, width, height} of the set bits, or null if none is set.
     */
    private static int[] findEnclosingRectangle1(BitMatrix image) {
        // The box starts empty, with left and top past the edge and right and bottom at -1, so the
        // first set bit fixes all four and an image with no set bit fails the check at the end.
        int left = image.getWidth();
        int top = image.getHeight();
        int right = -1;
        int bottom = -1;

        for (int y = 0; y < image.getHeight(); y++) {
          // x counts 32-bit words, not pixels, so a pixel column is 32 * x plus the bit index.
          for (int x = 0; x < image.getRowSize(); x++) {
            int theBits = image.getRow(y, null).getBitArray()[x];
            if (theBits != 0) {
              if (y < top) {
                top = y;
              }
              if (y > bottom) {
                bottom = y;
              }
              // Shifting left until bit b reaches the sign bit finds the lowest set bit: for the
              // word 8 the loop stops at b = 3, giving column 32 * x + 3; it terminates because
              // theBits is nonzero.
              if (32 * x < left) {
                int bit = 0;
                while ((theBits << (31 - bit)) == 0) {
                  bit++;
                }
                if ((32 * x + bit) < left) {
                  left = 32 * x + bit;
                }
              }
              // Shifting right until nothing remains finds the highest set bit: for the word 8 the
              // loop stops at 3.
              if (32 * x + 31 > right) {
                int bit = 31;
                while ((theBits >>> bit) == 0) {
                  bit--;
                }
                if ((32 * x + bit) > right) {
                  right = 32 * x + bit;
                }
              }
            }
          }
        }

        // True only when no bit was set, since any set bit makes left <= right and top <= bottom.
        if (right < left || bottom < top) {
          return null;
        }

        // Sizes are inclusive: set pixels from column 10 to 309 give width 300.
        return new int[] {left, top, right - left + 1, bottom - top + 1};
    }
}
