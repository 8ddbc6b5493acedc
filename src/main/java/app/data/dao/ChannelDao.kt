/*
 * Room DAO for the live-TV store: channel rows, a category lookup, favorites and a viewing-history
 * table. Reads are plain blocking calls that return lists or nullable single rows, while the
 * history writes are suspend functions. History is never appended to: insertHistory clears the
 * table and then writes the new entries.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.weltaren.app.model.orca.livetv.Category
import com.weltaren.app.model.orca.livetv.Channel
import com.weltaren.app.model.orca.livetv.ChannelHistory
import com.weltaren.app.model.orca.livetv.FavoriteChannel

@Dao
interface ChannelDao {
    /**
     * REPLACE means a channel whose primary key already exists overwrites the stored row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannels(vararg channels: Channel)

    @Query("DELETE FROM Channel")
    fun clearChannels()

    @Query("SELECT * FROM channel WHERE categoryId = :categoryId")
    fun getChannelsByCategory(categoryId: Int): List<Channel>

    @Query("SELECT * FROM category WHERE id = :categoryId")
    fun getCategory(categoryId: Int): Category?

    @Query("SELECT * FROM channel WHERE channelId = :channelId")
    fun getChannel(channelId: Int): Channel?

    @Query("SELECT * FROM channel")
    fun getAllChannels(): List<Channel>

    // Favorites
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFavorite(favorite: FavoriteChannel)

    @Query("DELETE FROM favoritechannel WHERE channelId = :channelId")
    fun deleteFavorite(channelId: Int)

    @Query("SELECT * FROM favoritechannel")
    fun getFavorites(): List<FavoriteChannel>

    /**
     * The inner join returns only favorites whose channelId matches a stored channel, so favorites
     * without a channel row are dropped.
     */
    @Query("SELECT * FROM FavoriteChannel JOIN Channel ON FavoriteChannel.channelId = Channel.channelId")
    fun getFavoriteChannels(): List<Channel>

    // History
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistoryEntries(vararg histories: ChannelHistory)

    @Query("SELECT * FROM channelhistory")
    fun getHistory(): List<ChannelHistory>

    @Query("DELETE FROM channelhistory")
    suspend fun deleteAllHistory()

    /**
     * The transaction makes the delete and insert atomic, so a reader never sees the emptied table
     * in between. Calling it with no entries leaves history empty.
     */
    @Transaction
    suspend fun insertHistory(vararg histories: ChannelHistory) {
        deleteAllHistory()
        insertHistoryEntries(*histories)
    }
}
