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
     * REPLACE overwrites any stored channel that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannels(vararg channels: Channel)

    @Query("SELECT * FROM channels WHERE categoryId = :categoryId")
    fun getChannelsByCategory(categoryId: Int): List<Channel>

    @Query("SELECT * FROM categories WHERE categoryId = :categoryId")
    fun getCategory(categoryId: Int): Category?

    @Query("SELECT * FROM channels WHERE channelId = :channelId")
    fun getChannel(channelId: Int): Channel?

    @Query("SELECT * FROM channels")
    fun getAllChannels(): List<Channel>

    // Favorites
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFavorite(favorite: FavoriteChannel)

    /**
     * Removes every favorite row for this channel. Deleting a channel with no favorite has no
     * effect.
     */
    @Query("DELETE FROM favorites WHERE channelId = :channelId")
    fun deleteFavorite(channelId: Int)

    @Query("SELECT * FROM favorites")
    fun getFavorites(): List<FavoriteChannel>

    // History
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHistory(vararg histories: ChannelHistory)

    @Query("SELECT * FROM history")
    fun getHistory(): List<ChannelHistory>

    @Query("DELETE FROM history")
    fun clearHistory()

    @Query("DELETE FROM history")
    suspend fun deleteAllHistory()

    /**
     * Runs in one transaction, so the history table ends up holding exactly the given rows. If the
     * insert fails, the delete is rolled back too.
     */
    @Transaction
    suspend fun insertHistory(vararg histories: ChannelHistory) {
        // The delete has to come first, or the new rows would be wiped along with the old ones.
        deleteAllHistory()
        saveHistory(*histories)
    }
}
