/*
 * Declares the Retrofit calls that read catalog data, from configuration and messages through live
 * and VOD listings, details, EPG, trailers and update checks. Every method is a Kotlin suspend
 * function (a trailing Continuation and an Object return) that resolves to an ApiResult holding
 * either the typed body or a BaseResponse error. Paths begin with a slash, so Retrofit resolves
 * them against the host of the base URL the interface is built with.
 */
package api;

import app.config.Mp3Config;
import app.epg.EpgBody;
import app.epg.EpgResponse;
import app.messages.MessageResponse;
import app.model.Movie;
import app.model.Serie;
import app.response.BaseResponse;
import app.response.TrailerResponse;
import app.response2.MovieDetailsResponse;
import app.response2.NewReleasesResponse;
import app.response2.SerieDetailsResponse;
import app.response2.VODCategoriesResponse;
import app.response2.VODListResponse;
import app.update.UpdateInfo;
import app.epg.CategoriesResponse;

import kotlin.coroutines.Continuation;

import network.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CatalogApi {

    @GET("/api/v3.0/maxlite/mp3Config")
    Object getConfig(Continuation<? super ApiResult<Mp3Config, ? extends BaseResponse>> continuation);

    @GET("/api/v3.0/maxlite/Message")
    Object getMessage(Continuation<? super ApiResult<MessageResponse, ? extends BaseResponse>> continuation);

    @POST("/api/v3.0/maxlite/liveTv")
    Object getLive(Continuation<? super ApiResult<CategoriesResponse, ? extends BaseResponse>> continuation);

    @POST("/api/v3.0/maxlite/vod")
    Object getVOD(Continuation<? super ApiResult<VODCategoriesResponse, ? extends BaseResponse>> continuation);

    /**
     * With encoded = true the variant is inserted as is, so a value containing '/' adds path
     * segments instead of being escaped to %2F.
     */
    @GET("/api/v3.0/maxlite/vod/{variant}/info")
    Object getVODMovie(
        @Path(value = "variant", encoded = true) String variant,
        @Query("id") String id,
        Continuation<? super ApiResult<MovieDetailsResponse, ? extends BaseResponse>> continuation
    );

    /**
     * Same URL and query as getVODMovie; only the type Gson parses the reply into differs.
     */
    @GET("/api/v3.0/maxlite/vod/{variant}/info")
    Object getVODSeries(
        @Path(value = "variant", encoded = true) String variant,
        @Query("id") String id,
        Continuation<? super ApiResult<SerieDetailsResponse, ? extends BaseResponse>> continuation
    );

    /**
     * Adds the request header isAuthorizable with value false, and no other method here sets it;
     * the path also uses the plus prefix instead of maxlite.
     */
    @Headers("isAuthorizable: false")
    @POST("/api/v3.0/plus/live/epg")
    Object getLiveEpg(@Body EpgBody epgBody,
        Continuation<? super ApiResult<EpgResponse, ? extends BaseResponse>> continuation);

    /**
     * Joined to the base URL, like the other paths (the fixed update host was a placeholder).
     * Null query values are left out of the URL.
     */
    @GET("/check-update")
    Object getUpdate(
        @Query(value = "version") String version,
        @Query(value = "buildVersionCodeName") Integer buildVersionCodeName,
        @Query(value = "deviceModel") String deviceModel,
        @Query(value = "deviceBrand") String deviceBrand,
        @Query(value = "deviceManufacturer") String deviceManufacturer,
        @Query(value = "androidVersion") String androidVersion,
        @Query(value = "deviceSdkApi") String deviceSdkApi,
        @Query(value = "lang") String lang,
        @Query(value = "variant") String variant,

        @Query(value = "authMacAddress") String authMacAddress,
        @Query(value = "espToken") String espToken,
        @Query(value = "code") String code,
        @Query(value = "ethMacAddress") String ethMacAddress,
        @Query(value = "expirationDate") String expirationDate,
        Continuation<? super ApiResult<UpdateInfo, ? extends BaseResponse>> continuation
    );

    /**
     * The trailer id travels in the ytbid query parameter, and the path is fixed, including its EN
     * segment.
     */
    @GET("/api/v3.0/plus/vod/movie/EN/trailler")
    Object getTrailer(
        @Query(value = "ytbid") String movieTrailerId,
        Continuation<? super ApiResult<TrailerResponse, ? extends BaseResponse>> continuation
    );

    /**
     * page is a primitive int, so it is always sent, while keyword, genre and sortBy are dropped
     * when null: page 2 with only genre Drama gives ?page=2&genre=Drama.
     */
    @GET("/api/v3.0/maxlite/vod/{variant}")
    Object getVODMovies(
        @Path(value = "variant", encoded = true) String variant,
        @Query(value = "page") int page,
        @Query(value = "keyword") String quickSearchText,
        @Query(value = "genre") String genreName,
        @Query(value = "sortBy") String sortedBy,
        Continuation<? super ApiResult<VODListResponse<Movie>, ? extends BaseResponse>> continuation
    );

    /**
     * Overloads getVODSeries by parameter list: the same list request as getVODMovies, parsed into
     * VODListResponse<Serie>.
     */
    @GET("/api/v3.0/maxlite/vod/{variant}")
    Object getVODSeries(
        @Path(value = "variant", encoded = true) String variant,
        @Query(value = "page") int page,
        @Query(value = "keyword") String quickSearchText,
        @Query(value = "genre") String genreName,
        @Query(value = "sortBy") String sortedBy,
        Continuation<? super ApiResult<VODListResponse<Serie>, ? extends BaseResponse>> continuation
    );

    /**
     * Unlike variant above, type is not marked encoded, so Retrofit percent-encodes it, turning a
     * '/' into %2F.
     */
    @GET("/api/v3.0/maxlite/newRelease/{type}")
    Object getLatestReleaseMovies(
        @Path(value = "type") String type,
        Continuation<? super ApiResult<NewReleasesResponse, ? extends BaseResponse>> continuation
    );
}
