/*
 * Declares NewRelease storage: bulk insert, lookup by MediaType or by MediaType and section, and
 * deletion per MediaType.
 */
package app.data.dao;

import app.model.MediaType;
import com.weltaren.app.model.orca.vod.NewRelease;

import java.util.List;

public interface NewReleaseDao {

    List<NewRelease> getByType(MediaType type);

    NewRelease getBySection(MediaType type, int sectionId);

    void insertAll(NewRelease... news);

    void deleteByType(MediaType type);
}
