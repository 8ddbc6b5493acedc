/*
 * Creates, on each get() call, one of several objects chosen by caseIndex: a MusicService or
 * QuranService for 0, the CatalogApi for 1, and a VODRepositoryImpl for any other value. Each
 * branch pulls its three dependencies from the stored suppliers and null-checks the owner module
 * before building. The two service paths build OkHttp clients that share the HTTP cache and add a
 * token authenticator and a header interceptor. The catalog path first checks the app's signing
 * certificate and throws if it does not match. Any Throwable raised inside get() leaves it
 * unchanged through rethrowUnchecked.
 */
package app.di;

import retrofit2.Retrofit;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import app.auth.AuthApi;
import app.auth.NetworkMonitorInterceptor;
import app.auth.TokenAuthenticator;
import app.data.audio.AudioRepository;
import app.data.dao.NewReleaseDao;
import app.data.dao.VodCategoryDao;
import app.data.vod.VODRepositoryImpl;
import app.network.NetworkResponseAdapterFactory;
import app.preferences.PreferenceStore;
import app.remote.MusicService;
import app.remote.QuranService;
import api.CatalogApi;
import auth.interceptor.HttpInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import cb.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weltaren.app.OrcaApplication;
import com.weltaren.app.ui.audio.music.MusicActivity;
import com.weltaren.app.utils.Config;

import java.io.File;
import java.security.MessageDigest;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import ja.a_2;

import kotlin.collections.ArraysKt;


/**
 * Provides the music or Quran service, the catalog API or the VOD repository, chosen by the case index.
 */
public final class ServiceProviderFactory implements a_2 {

  public final  int caseIndex;
  /**
   * Cast per branch: AppModule for case 0, NetworkModule for case 1, DatabaseProvider otherwise.
   */
  public final Object owner;
  /**
   * What each dependency supplies depends on caseIndex; get() casts it to the type its branch
   * expects, so mismatched wiring fails with a ClassCastException at get() time, not at
   * construction.
   */
  public final a_2 firstDependency;
  public final a_2 secondDependency;
  public final a_2 thirdDependency;


  public ServiceProviderFactory(Object owner,
                                a_2 firstDependency,
                                a_2 secondDependency,
                                a_2 thirdDependency, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = owner;
    this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
  }

  @Override
  public Object get() {
    // The try lets checked exceptions from getPackageInfo and MessageDigest escape get(), which
    // declares none.
    try {
      AppModule module;
      switch (caseIndex){
        case 0:
          module=(AppModule) owner;
          PreferenceStore pRepo= (PreferenceStore) firstDependency.get();
          AudioRepository aRepo= (AudioRepository)secondDependency.get();
          Application Introapplication=(Application)thirdDependency.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(pRepo, "prefRepository");
          Intrinsics.checkNotNullParameter(aRepo, "audioRepository");
          Intrinsics.checkNotNullParameter(Introapplication, "application");

          // Decided per call from the activity that is current at that moment: a service created
          // while the music screen is in front talks to the music host, and at any other time to
          // the Quran host. The application must be an OrcaApplication, or the cast fails.
          if (((OrcaApplication)Introapplication).activityTracker.currentActivity instanceof MusicActivity) {
            // returning service for music.
            File cacheIntroDir = Introapplication.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheIntroDir, "application.cacheDir");
            // The app's shared 10 MiB HTTP cache (ServiceFactory).
            Cache cache = ServiceFactory.getHttpCache(cacheIntroDir);
            // OkHttp consults the authenticator when a response asks for authentication; this one
            // is given the music token fetcher and a reader of the stored music token.
            auth.interceptor.TokenAuthenticator authAuthenticatorIntro = new auth.interceptor.TokenAuthenticator(
                new AudioTokenFetcher(aRepo, pRepo, null),
                new PrefTokenProvider(pRepo)
            );
            OkHttpClient.Builder musicClientBuilder = new OkHttpClient.Builder();
            // A network interceptor runs only for requests that reach the network, not for cache
            // hits.
            musicClientBuilder.networkInterceptors().add(new HttpInterceptor(new PrefSessionProvider(pRepo)));
            musicClientBuilder.authenticator(authAuthenticatorIntro);
            musicClientBuilder.retryOnConnectionFailure(true);
            musicClientBuilder.cache(cache);
            OkHttpClient musicClientInto = new OkHttpClient(musicClientBuilder);
            Retrofit.Builder musicRetrofitBuilder = new Retrofit.Builder();
            // The music host from preferences plus /server/, read each time a service is built.
            musicRetrofitBuilder.baseUrl(pRepo.getMusicHost() + "/server/");
            musicRetrofitBuilder.converterFactories().add(GsonConverterFactory.create());
            musicRetrofitBuilder.callAdapterFactories().add(new NetworkResponseAdapterFactory(0));
            musicRetrofitBuilder.callFactory(musicClientInto);
            MusicService musicService = (MusicService)
                musicRetrofitBuilder.build()
                    .create(MusicService.class);
            Intrinsics.checkNotNullExpressionValue(musicService, "Builder()\n            .b\u2026MusicService::class.java)");
            return musicService;
          } else {
            // returning service for Quran.
            File cacheIntroDir = Introapplication.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheIntroDir, "application.cacheDir");
            Cache cache = ServiceFactory.getHttpCache(cacheIntroDir);
            auth.interceptor.TokenAuthenticator authAuthenticator = new auth.interceptor.TokenAuthenticator(
                new QuranTokenFetcher(aRepo, pRepo, null),
                new PrefBaseUrlProvider(pRepo)
            );
            OkHttpClient.Builder authClientBuilder = new OkHttpClient.Builder();
            authClientBuilder.networkInterceptors().add(new HttpInterceptor(new PrefServerUrlProvider(pRepo)));
            authClientBuilder.authenticator(authAuthenticator);
            authClientBuilder.retryOnConnectionFailure(true);
            authClientBuilder.cache(cache);
            OkHttpClient authClientIntro = new OkHttpClient(authClientBuilder);
            Retrofit.Builder quranRetrofitBuilder = new Retrofit.Builder();
            quranRetrofitBuilder.baseUrl(pRepo.getQuranHost() + "/server/");
            quranRetrofitBuilder.converterFactories().add(GsonConverterFactory.create());
            quranRetrofitBuilder.callAdapterFactories().add(new NetworkResponseAdapterFactory(0));
            quranRetrofitBuilder.callFactory(authClientIntro);
            QuranService tokenService = (QuranService)
                quranRetrofitBuilder.build()
                    .create(QuranService.class);
            Intrinsics.checkNotNullExpressionValue(tokenService, "Builder()\n            .b\u2026QuranService::class.java)");
            return tokenService;
          }
        // Builds the catalog client only after checking the app's own signing certificate; every
        // outcome other than a match throws.
        case 1:
          NetworkModule netModule=(NetworkModule) owner;
          PreferenceStore preferenceStore=(PreferenceStore) firstDependency.get();
          AuthApi authApi=(AuthApi) secondDependency.get();
          Application application=(Application) thirdDependency.get();

          Objects.requireNonNull(netModule);
          Intrinsics.checkNotNullParameter(preferenceStore, "prefRepository");
          Intrinsics.checkNotNullParameter(authApi, "authRepository");
          Intrinsics.checkNotNullParameter(application, "application");

          Context context = application.getApplicationContext();
          Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");
          Signature rawSignature;
          // Android P moved signer data from signatures to signingInfo; either way only the first
          // entry is taken, and firstOrNull gives null for an empty array.
          if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            rawSignature = ArraysKt.firstOrNull(
                context.getPackageManager().getPackageInfo(
                    context.getPackageName (),
                    PackageManager.GET_SIGNATURES
                ).signatures
            );
          } else {
            rawSignature = ArraysKt.firstOrNull(
                context.getPackageManager().getPackageInfo(
                    context.getPackageName (),
                    PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo.getApkContentsSigners()
            );
          }
          // Stays null if hashing throws, which makes the status UNKNOWN below.
          String base64Data = null;
          if (rawSignature != null) {
            try {
              byte[] signatureBytes = rawSignature.toByteArray();
              // SHA names SHA-1 among the standard Java algorithm names, so the digest is 20
              // bytes, and Base64 without line wrapping turns it into 28 characters.
              MessageDigest messageDigest = MessageDigest.getInstance("SHA");
              byte[] hash = messageDigest.digest(signatureBytes);
              base64Data = Base64.encodeToString(hash, Base64.NO_WRAP);
            } catch (Exception ignored) {
              // a signature that cannot be hashed leaves the status unknown
            }
            final SignatureStatus signatureStatus;
            if (base64Data != null) {
              // VALID only on an exact string match with the expected encoded digest; any other
              // digest is INVALID.
              signatureStatus = Intrinsics.areEqual(base64Data, "8CakhJKPj/ns4YsGAm+7Io0rN/8=")
                  ? SignatureStatus.VALID
                  : SignatureStatus.INVALID;
            } else {
              signatureStatus = SignatureStatus.UNKNOWN;
            }
            if (signatureStatus != SignatureStatus.VALID) {
                // Thrown for INVALID and UNKNOWN alike; being an Error, it passes unchanged
                // through the outer catch and rethrowUnchecked to the caller.
                throw new Error();}
          } else {
            // No signer was found, so the status is UNKNOWN and the same Error is always thrown.
            SignatureStatus signatureStatus = SignatureStatus.UNKNOWN;
            if (signatureStatus != SignatureStatus.VALID) {
                throw new Error();
            }
          }
          File cacheDir = application.getCacheDir();
          Intrinsics.checkNotNullExpressionValue(cacheDir, "application.cacheDir");
          Cache cache = ServiceFactory.getHttpCache(cacheDir);
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          clientBuilder.networkInterceptors().add(new HttpInterceptor(preferenceStore));
          // This is app.auth.TokenAuthenticator, built from the store and AuthApi, unlike the
          // auth.interceptor one used by the music and Quran clients.
          clientBuilder.authenticator(new TokenAuthenticator(preferenceStore, authApi));
          Context monitorContext = application.getApplicationContext();
          // Added after HttpInterceptor, so it runs second in the network chain and sees the
          // request as HttpInterceptor passed it on.
          clientBuilder.networkInterceptors().add(new NetworkMonitorInterceptor(monitorContext));
          TimeUnit unit = TimeUnit.SECONDS;
          // Connect and read are each limited to 10 seconds; write and call timeouts are not set
          // here.
          clientBuilder.connectTimeout(10L, unit);
          clientBuilder.readTimeout(10L, unit);
          clientBuilder.retryOnConnectionFailure(true);
          clientBuilder.cache(cache);
          OkHttpClient client = new OkHttpClient(clientBuilder);
          GsonBuilder gsonBuilder = new GsonBuilder();
          // JSON dates are parsed and written with this pattern: four-digit year, month, day, then
          // 24-hour time to the second.
          gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
          Gson gson = gsonBuilder.create();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.converterFactories().add(GsonConverterFactory.create(gson));
          // Unlike the service clients, this base URL comes from Config, not from preferences.
          retrofitBuilder.baseUrl(Config.INSTANCE.getBaseUrl());
          // Given 1 where the other clients in this file pass 0.
          retrofitBuilder.callAdapterFactories().add(new NetworkResponseAdapterFactory(1));
          retrofitBuilder.callFactory(client);
          CatalogApi catalogApi = (CatalogApi)
              retrofitBuilder.build()
                  .create(CatalogApi.class);Intrinsics.checkNotNullExpressionValue(catalogApi, "Builder()\n            .a\u2026(OrcaService::class.java)");

          return catalogApi;

        // The DatabaseProvider is only null-checked; the repository is built from the two DAOs and
        // the catalog API.
        default:
          DatabaseProvider databaseProvider=(DatabaseProvider) owner;
          VodCategoryDao vodDao=(VodCategoryDao) firstDependency.get();
          NewReleaseDao newReleaseDao=(NewReleaseDao) secondDependency.get();
          CatalogApi apiService=(CatalogApi) thirdDependency.get();

          Objects.requireNonNull(databaseProvider);
          Intrinsics.checkNotNullParameter(vodDao, "vodDao");
          Intrinsics.checkNotNullParameter(newReleaseDao, "newReleaseDao");
          Intrinsics.checkNotNullParameter(apiService, "orcaService");

         VODRepositoryImpl vodRepositoryImpl=new VODRepositoryImpl(vodDao, newReleaseDao, apiService);
         return vodRepositoryImpl;
      }
    } catch (Throwable throwable) {
      // rethrowUnchecked never returns; the throw keyword only tells the compiler this path ends.
      throw rethrowUnchecked(throwable);
    }

  }

  // Rethrows checked exceptions, such as a missing package, without declaring them.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
    // original Throwable, checked or not, is thrown unchanged.
    throw (T) thrown;
  }

}
