/*
 * Holds a fixed table of symbol versions, each with a width, a height, two per-version codeword
 * values and an error correction block layout. The constructor derives totalCodewords from that
 * layout: for each block group, its count times the sum of its data codewords and the shared
 * per-block error correction count. BlockInfo and EcBlocks have private constructors, so layouts
 * can only be built inside this class.
 */
package qrcode;

public final class QrVersion {
    public final int number;
    public final int width;
    public final int height;
    /**
     * For versions 1 to 24 this equals ecCodewordsSecond; the later entries give different values,
     * e.g. 6 and 16 for version 25.
     */
    public final int ecCodewordsFirst;
    public final int ecCodewordsSecond;
    public final int totalCodewords;
    public final EcBlocks ecBlocks;

    public QrVersion(int number, int width, int height, int ecCodewordsFirst, int ecCodewordsSecond, EcBlocks ecBlocks) {
        this.number = number;
        this.width = width;
        this.height = height;
        this.ecCodewordsFirst = ecCodewordsFirst;
        this.ecCodewordsSecond = ecCodewordsSecond;
        this.ecBlocks = ecBlocks;
        int ecCodewords = ecBlocks.ecCodewordsPerBlock;
        BlockInfo[] blocks = ecBlocks.blocks;
        int total = 0;

        // Each block holds its data codewords plus the error correction codewords.
        for (BlockInfo block : blocks) {
            // Version 1: (3 + 5) × 1 = 8. Version 24, with two groups: (156 + 62) × 8 + (155 + 62)
            // × 2 = 1744 + 434 = 2178.
            total += (block.dataCodewords + ecCodewords) * block.count;
        }
        this.totalCodewords = total;
    }

    /**
     * Entries run by number from 1, so version n sits at index n - 1; versions 1 to 24 have width
     * equal to height, while 25 to 30 are narrower than tall.
     */
    public static final QrVersion[] VERSIONS = {
            // square symbols
            new QrVersion(1, 10, 10, 8, 8, new EcBlocks(5, new BlockInfo(1, 3))),
            new QrVersion(2, 12, 12, 10, 10, new EcBlocks(7, new BlockInfo(1, 5))),
            new QrVersion(3, 14, 14, 12, 12, new EcBlocks(10, new BlockInfo(1, 8))),
            new QrVersion(4, 16, 16, 14, 14, new EcBlocks(12, new BlockInfo(1, 12))),
            new QrVersion(5, 18, 18, 16, 16, new EcBlocks(14, new BlockInfo(1, 18))),
            new QrVersion(6, 20, 20, 18, 18, new EcBlocks(18, new BlockInfo(1, 22))),
            new QrVersion(7, 22, 22, 20, 20, new EcBlocks(20, new BlockInfo(1, 30))),
            new QrVersion(8, 24, 24, 22, 22, new EcBlocks(24, new BlockInfo(1, 36))),
            new QrVersion(9, 26, 26, 24, 24, new EcBlocks(28, new BlockInfo(1, 44))),
            new QrVersion(10, 32, 32, 14, 14, new EcBlocks(36, new BlockInfo(1, 62))),
            new QrVersion(11, 36, 36, 16, 16, new EcBlocks(42, new BlockInfo(1, 86))),
            new QrVersion(12, 40, 40, 18, 18, new EcBlocks(48, new BlockInfo(1, 114))),
            new QrVersion(13, 44, 44, 20, 20, new EcBlocks(56, new BlockInfo(1, 144))),
            new QrVersion(14, 48, 48, 22, 22, new EcBlocks(68, new BlockInfo(1, 174))),
            new QrVersion(15, 52, 52, 24, 24, new EcBlocks(42, new BlockInfo(2, 102))),
            new QrVersion(16, 64, 64, 14, 14, new EcBlocks(56, new BlockInfo(2, 140))),
            new QrVersion(17, 72, 72, 16, 16, new EcBlocks(36, new BlockInfo(4, 92))),
            new QrVersion(18, 80, 80, 18, 18, new EcBlocks(48, new BlockInfo(4, 114))),
            new QrVersion(19, 88, 88, 20, 20, new EcBlocks(56, new BlockInfo(4, 144))),
            new QrVersion(20, 96, 96, 22, 22, new EcBlocks(68, new BlockInfo(4, 174))),
            new QrVersion(21, 104, 104, 24, 24, new EcBlocks(56, new BlockInfo(6, 136))),
            new QrVersion(22, 120, 120, 18, 18, new EcBlocks(68, new BlockInfo(6, 175))),
            new QrVersion(23, 132, 132, 20, 20, new EcBlocks(62, new BlockInfo(8, 163))),
            new QrVersion(24, 144, 144, 22, 22, new EcBlocks(62, new BlockInfo(8, 156), new BlockInfo(2, 155))),

            // rectangular symbols
            new QrVersion(25, 8, 18, 6, 16, new EcBlocks(7, new BlockInfo(1, 5))),
            new QrVersion(26, 8, 32, 6, 14, new EcBlocks(11, new BlockInfo(1, 10))),
            new QrVersion(27, 12, 26, 10, 24, new EcBlocks(14, new BlockInfo(1, 16))),
            new QrVersion(28, 12, 36, 10, 16, new EcBlocks(18, new BlockInfo(1, 22))),
            new QrVersion(29, 16, 36, 14, 16, new EcBlocks(24, new BlockInfo(1, 32))),
            new QrVersion(30, 16, 48, 14, 22, new EcBlocks(28, new BlockInfo(1, 49)))
    };



    @Override
    public String toString() {
        // Gives only the number, e.g. "24", with no size.
        return String.valueOf(number);
    }


    /**
     * 每块纠错码信息
     */
    public static final class BlockInfo {
        /**
         * Number of blocks in this group, each holding dataCodewords data codewords.
         */
        public final int count;
        public final int dataCodewords;

        private BlockInfo(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }

    /**
     * 纠错码区块信息
     */
    public static final class EcBlocks {
        /**
         * Applies to every block of every group, so groups differ only in count and data size.
         */
        public final int ecCodewordsPerBlock;
        public final BlockInfo[] blocks;

        /**
         * Single-group layout, used by every version except 24.
         */
        private EcBlocks(int ecCodewordsPerBlock, BlockInfo blocks) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.blocks = new BlockInfo[]{blocks};
        }

        /**
         * Two-group layout; only version 24 uses it, with 8 blocks of 156 and 2 of 155 data
         * codewords.
         */
        private EcBlocks(int ecCodewordsPerBlock, BlockInfo blocks1, BlockInfo blocks2) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.blocks = new BlockInfo[]{blocks1, blocks2};
        }


    }


}
