package f7;

import java.io.File;

/** File helper of the updater: ErrorAction deletes a failed download with it. */
public final class PlaylistSongMapper {
    private PlaylistSongMapper() {
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
