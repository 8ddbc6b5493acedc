/*
 * Click handler for the trailer button. It packs the response's trailer value into a Bundle under
 * the key youtubeId, then navigates from the details fragment to the trailer player destination
 * through that fragment's NavController.
 */
package app.ui.moviedetails;

import android.os.Bundle;
import android.view.View;

import androidx.activity.k_2;
import androidx.navigation.fragment.NavHostFragment;

import cb.b0_2;

import com.weltaren.app.ui.movies.details.MovieDetailsFragment;
import com.weltaren.promaxlite.R;

import kotlin.Pair;

import app.response2.MovieDetailsResponse;

public final class TrailerClickListener implements View.OnClickListener {
  public final MovieDetailsResponse trailer;
  public final MovieDetailsFragment fragment;

  public TrailerClickListener(MovieDetailsResponse trailer, MovieDetailsFragment fragment) {
    this.trailer = trailer;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    MovieDetailsResponse trailer = this.trailer;
    MovieDetailsFragment fragment = this.fragment;
    b0_2.m(fragment, "this$0");
    String string = "youtubeId";
    Pair[] pairArray = new Pair[1];
    // The value is passed exactly as getTrailer returns it, even if that is null.
    String value = trailer.getTrailer();
    pairArray[0] = new Pair<>(string, value);
    Bundle bundle = k_2.f(pairArray);
    // No navigation options or extras are given, so the destination opens with default navigation
    // behaviour.
    NavHostFragment.findNavController(fragment).navigate(R.id.action_movieDetailsFragment2_to_trailerPlayerActivity, bundle, null, null);
  }
}
