/*
 * Declares Retrofit GET calls to one JSON endpoint, each choosing the operation through a fixed
 * action value in the path and passing its arguments as query parameters. Every method takes a
 * coroutine Continuation and yields a NetworkResponse whose error side is a ResponseWrapper; list
 * calls return StatsResponse, single-item and create calls return Album, Artist or Playlist, and
 * the playlist delete, add and remove calls return a plain Object.
 */
package app.remote;

import retrofit2.http.GET;
import retrofit2.http.Query;
import app.error.ResponseWrapper;
import app.network.NetworkResponse;
import app.song.Album;
import app.song.Artist;
import app.song.Playlist;
import kotlin.coroutines.Continuation;
import stats.StatsResponse;

public interface ServerApi {

    @GET("json.server.php?action=album")
    Object album(@Query("filter") String filter,
            Continuation<? super NetworkResponse<Album, ? extends ResponseWrapper>> continuation);

    @GET("json.server.php?action=album_songs")
    Object albumSongs(@Query("filter") String filter,
            Continuation<? super NetworkResponse<StatsResponse, ? extends ResponseWrapper>> continuation);

    /**
     * The limit of 30 is fixed in the path; only offset changes between calls.
     */
    @GET("json.server.php?action=albums&limit=30")
    Object albums(@Query("offset") int offset,
            Continuation<? super NetworkResponse<StatsResponse, ? extends ResponseWrapper>> continuation);

    @GET("json.server.php?action=advanced_search&random=0&operator=and&rule_1_operator=0")
    Object advancedSearch(@Query("type") String type, @Query("rule_1") String rule1,
            @Query("rule_1_input") String rule1Input, @Query("limit") Integer limit,
            Continuation<? super NetworkResponse<StatsResponse, ? extends ResponseWrapper>> continuation);

    @GET("json.server.php?action=artist")
    Object artist(@Query("filter") String filter,
            Continuation<? super NetworkResponse<Artist, ? extends ResponseWrapper>> continuation);

    @GET("json.server.php?action=artist_albums")
    Object artistAlbums(@Query("filter") String filter,
            Continuation<? super NetworkResponse<StatsResponse, ? extends ResponseWrapper>> continuation);

    /**
     * Both top50 and a limit of 5 are fixed in the path, so callers cannot change how many songs
     * come back.
     */
    @GET("json.server.php?action=artist_songs&top50=1&limit=5")
    Object artistSongs(@Query("filter") String filter,
            Continuation<? super NetworkResponse<StatsResponse, ? extends ResponseWrapper>> continuation);

    /**
     * Like albums, 30 items per call with only offset varying.
     */
    @GET("json.server.php?action=artists&limit=30")
    Object artists(@Query("offset") int offset,
            Continuation<? super NetworkResponse<StatsResponse, ? extends ResponseWrapper>> continuation);

    @GET("json.server.php?action=playlist")
    Object playlist(@Query("filter") String filter,
            Continuation<? super NetworkResponse<Playlist, ? extends ResponseWrapper>> continuation);

    @GET("json.server.php?action=playlist_songs")
    Object playlistSongs(@Query("filter") String filter,
            Continuation<? super NetworkResponse<StatsResponse, ? extends ResponseWrapper>> continuation);

    /**
     * Takes no arguments besides the Continuation; hide_search=1 is always sent.
     */
    @GET("json.server.php?action=playlists&hide_search=1")
    Object playlists(Continuation<? super NetworkResponse<StatsResponse, ? extends ResponseWrapper>> continuation);

    /**
     * Every playlist created through this call sends type=private.
     */
    @GET("json.server.php?action=playlist_create&type=private")
    Object playlistCreate(@Query("name") String name,
            Continuation<? super NetworkResponse<Playlist, ? extends ResponseWrapper>> continuation);

    @GET("json.server.php?action=playlist_delete")
    Object playlistDelete(@Query("filter") String filter,
            Continuation<? super NetworkResponse<Object, ? extends ResponseWrapper>> continuation);

    /**
     * check=1 is always sent alongside the playlist filter and song.
     */
    @GET("json.server.php?action=playlist_add_song&check=1")
    Object playlistAddSong(@Query("filter") String filter, @Query("song") String song,
            Continuation<? super NetworkResponse<Object, ? extends ResponseWrapper>> continuation);

    @GET("json.server.php?action=playlist_remove_song")
    Object playlistRemoveSong(@Query("filter") String filter, @Query("song") String song,
            Continuation<? super NetworkResponse<Object, ? extends ResponseWrapper>> continuation);

    /**
     * offset is a required int, while a null limit is left out of the query by Retrofit.
     */
    @GET("json.server.php?action=stats")
    Object stats(@Query("type") String type, @Query("filter") String filter, @Query("offset") int offset,
            @Query("limit") Integer limit,
            Continuation<? super NetworkResponse<StatsResponse, ? extends ResponseWrapper>> continuation);
}
