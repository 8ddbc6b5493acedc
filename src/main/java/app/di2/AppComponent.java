/*
 * Declares the eighteen no-argument methods the application component exposes. Each returns a
 * different type taken from the screen packages.
 */
package app.di2;

import app.categories.CategoryCallbacks;
import app.home.HomeComponent;
import app.liveplayer.ui.LivePlayerContract;
import app.loading.actions.LoadingContract;
import app.series.list.SeriesListCallbacks;
import app.subscription.SubscriptionContract;
import app.trailer.PlayerContract;
import app.ui.base.Markers;
import app.ui.marker.Marked;
import app.ui.moviedetails.ViewMarkers;
import app.ui.series.SerieEventListener;
import app.ui.settings2.SettingsActions;
import collection.CollectionContract;
import movieslist.SelectionMarker;
import notification.NotificationContract;
import screen.ScreenContract;
import search.SearchContract;
import syncstatus.SyncStatusContract;

/** The application component: one builder for each screen's sub-component. */
public interface AppComponent {
  Markers.Marker feedComponentBuilder();

  /**
   * homeComponentBuilder is the only method here whose return type is a Builder. The others return
   * listener, callback or marker types.
   */
  HomeComponent.Builder homeComponentBuilder();

  Marked.Marker browseComponentBuilder();

  SearchContract.Listener searchComponentBuilder();

  /**
   * Method names do not match their return types, so callers must go by the type. For example,
   * downloadComponentBuilder returns a ScreenContract listener.
   */
  ScreenContract.Listener downloadComponentBuilder();

  SubscriptionContract.Listener settingsComponentBuilder();

  /**
   * profileComponentBuilder returns a LivePlayerContract listener, not anything named for
   * profiles.
   */
  LivePlayerContract.Listener profileComponentBuilder();

  CategoryCallbacks.Listener channelComponentBuilder();

  SettingsActions.Callback shelfComponentBuilder();

  SerieEventListener.SerieEventNestedListener archiveComponentBuilder();

  ViewMarkers.ViewMarker queueComponentBuilder();

  NotificationContract.Listener syncComponentBuilder();

  SeriesListCallbacks.SeriesListCallbacksMarker detailComponentBuilder();

  SelectionMarker.SelectionMarkerItem historyComponentBuilder();

  CollectionContract.Listener favoritesComponentBuilder();

  LoadingContract.Listener loadingComponentBuilder();

  SyncStatusContract.Listener sessionComponentBuilder();

  /**
   * trailerComponentBuilder returns a PlayerContract listener from the trailer package.
   */
  PlayerContract.Listener trailerComponentBuilder();
}
