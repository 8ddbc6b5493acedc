/*
 * Three Robolectric tests of local storage. The first writes ticker messages twice, reads them
 * back, then deletes them. The second writes a version 1 SQLite file by hand as orca.db and then
 * opens it through DatabaseProvider. It checks that the old row survives the upgrade to version 2.
 * The third writes values through one SharedPreferenceStore and reads them through a second store
 * on the same context.
 */
package com.weltaren.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.dao.MessageDao;
import app.di.DatabaseProvider;
import app.messages.TextDirection;
import app.preferences.PreferenceStore;
import app.preferences.SharedPreferenceStore;

import com.weltaren.app.data.datasource.db.OrcaDatabase;
import com.weltaren.app.model.orca.ticker.TickerMessage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The database as DatabaseProvider builds it, its migration, the ticker messages and the preference store. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tickerMessagesAreReplacedWholeAndDeleted() throws Exception {
        // On this database, getFavoriteDao returns the MessageDao that holds ticker messages.
        MessageDao dao = new DatabaseProvider(RuntimeEnvironment.getApplication()).database.getFavoriteDao();
        // Each suspend DAO call runs under runBlocking from Java. The continuation the lambda
        // receives is passed as the DAO call's last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertTickerMessages(new TickerMessage[] {
                new TickerMessage("one", TextDirection.LTR, null), new TickerMessage("اثنان", TextDirection.RTL, null)}, cont));
        // The second insert holds one message, and reading back only that message shows an insert
        // replaces every stored message instead of adding to them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertTickerMessages(new TickerMessage[] {
                new TickerMessage("three", TextDirection.RTL, null)}, cont));
        List<TickerMessage> messages = BuildersKt.<List<TickerMessage>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getTickerMessages(cont));
        assertEquals(1, messages.size());
        assertEquals("three", messages.get(0).message);
        // The direction reads back as RTL, so the enum survives storage in its TEXT column.
        assertEquals(TextDirection.RTL, messages.get(0).dir);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.deleteAllMessagesAsync(cont));
        assertTrue(BuildersKt.<List<TickerMessage>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getTickerMessages(cont)).isEmpty());
    }

    @Test
    public void versionOneDatabaseIsMigratedKeepingItsRows() {
        // The file is created at the path the database will open, before any DatabaseProvider is
        // built. Room then finds an existing database at version 1.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("orca.db"), null);
        // Room checks the migrated tables against the schema it expects, so these statements must
        // reproduce the version 1 schema exactly.
        old.execSQL("CREATE TABLE `Category` (`id` INTEGER, `secure` INTEGER, `securityCode` TEXT, `groupName` TEXT, `groupImages` TEXT, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `VODCategory` (`id` INTEGER NOT NULL, `languageImages` TEXT, `languageName` TEXT, `variants` TEXT NOT NULL, `type` TEXT NOT NULL, `language_search_key` TEXT, `language_search_name` TEXT, PRIMARY KEY(`type`, `id`))");
        for (String table : new String[] {"`NewRelease` (`category` TEXT, `vodGroupId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `sectionName` TEXT, `serieList` TEXT, `movieList` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`vodGroupId`, `sectionId`))",
                "`MoviePlayProgress` (`showId` TEXT NOT NULL, `progressPercentage` REAL NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`showId`))",
                "`SeriePlayProgress` (`serieId` TEXT NOT NULL, `saison` TEXT NOT NULL, `episode` TEXT NOT NULL, `progressPercentage` REAL NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`serieId`, `saison`, `episode`))",
                "`Channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `channelName` TEXT, `channelUrl` TEXT, `channelImage` TEXT, `channelPlayer` INTEGER, `haveEpg` INTEGER, `haveTimeshift` INTEGER, `channelId` INTEGER, `categoryId` INTEGER, `username` TEXT, `password` TEXT)",
                "`FavoriteChannel` (`channelId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)",
                "`FavoriteShow` (`movie` TEXT, `serie` TEXT, `showId` TEXT NOT NULL, `variantSlug` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)",
                "`ChannelHistory` (`date` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)",
                "`TvCategorySettings` (`categoryId` INTEGER, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))",
                "`TickerMessage` (`message` TEXT NOT NULL, `dir` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)"}) {
            old.execSQL("CREATE TABLE " + table);
        }
        // Only id and groupName are filled, which is enough to see whether the migration keeps
        // existing rows.
        old.execSQL("INSERT INTO Category (id, groupName) VALUES (7, 'News')");
        // setVersion writes SQLite's user_version, which Room reads as the database version.
        old.setVersion(1);
        old.close();

        OrcaDatabase database = new DatabaseProvider(RuntimeEnvironment.getApplication()).database;
        try (Cursor cursor = database.getOpenHelper().getWritableDatabase().query("SELECT groupName, `order` FROM Category WHERE id = 7")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("News", cursor.getString(0));
            // The order column the migration adds is null for old rows rather than a default
            // value.
            assertTrue(cursor.isNull(1));
        }
        // Version 2 together with the surviving row shows a migration ran, rather than the
        // database being rebuilt empty.
        assertEquals(2, database.getOpenHelper().getWritableDatabase().getVersion());
    }

    @Test
    public void preferencesReadBackUnderTheirReadersNames() {
        PreferenceStore store = new SharedPreferenceStore(context);
        // An expiry date that was never set reads as an empty string, not null.
        assertEquals("", store.getOrcaExpDate());
        store.setOrcaExpDate("2027-01-31");
        store.setDeviceMacAuth("00:11:22:33:44:55");
        store.setActivationCode("123456");
        store.setMusicHost("http://127.0.0.1:8080/music/");
        store.setRemoteKeys("{\"KEYCODE_1\":\"favorite\"}");
        // LocaleActivity.setLocale writes the language straight into the same file.
        context.getSharedPreferences("ORCA_PREFERENCE", Context.MODE_PRIVATE).edit().putString("PREF_APP_LOCALE", "ar").commit();

        // A second store reads everything the first one wrote. That includes the locale put
        // straight into ORCA_PREFERENCE under PREF_APP_LOCALE, which shows the store reads that
        // file and key.
        PreferenceStore reread = new SharedPreferenceStore(context);
        assertEquals("2027-01-31", reread.getOrcaExpDate());
        assertEquals("00:11:22:33:44:55", reread.getDeviceMacAuth());
        assertEquals("123456", reread.getActivationCode());
        assertEquals("http://127.0.0.1:8080/music/", reread.getMusicHost());
        assertEquals("{\"KEYCODE_1\":\"favorite\"}", reread.getRemoteKeys());
        assertEquals("ar", reread.getAppLocale());
    }
}
