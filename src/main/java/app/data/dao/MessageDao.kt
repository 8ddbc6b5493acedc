/*
 * Room DAO for ticker messages held in ticker_messages, with every call a suspend function.
 * insertTickerMessages replaces the whole set in one transaction.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.weltaren.app.model.orca.ticker.TickerMessage

@Dao
interface MessageDao {
    @Query("SELECT * FROM ticker_messages")
    suspend fun getTickerMessages(): List<TickerMessage>

    /**
     * REPLACE overwrites any stored message with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTickerMessages(vararg messages: TickerMessage)

    @Query("DELETE FROM ticker_messages")
    suspend fun deleteAllMessagesAsync()

    @Transaction
    suspend fun insertTickerMessages(vararg messages: TickerMessage) {
        // Clear existing messages
        deleteAllMessagesAsync()
        // Insert new messages
        saveTickerMessages(*messages)
    }
}
