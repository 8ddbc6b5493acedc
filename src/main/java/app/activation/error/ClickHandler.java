/*
 * Routes a click to one of five behaviours chosen by kind, with target and subject supplying the
 * objects that behaviour acts on. Kind 0 closes an error dialog and passes its key and the clicked
 * view to the actions provider. Kind 1 builds a timeshift URL from the picked hours and minutes
 * and plays the channel again. Kind 2 runs the loading screen's activation check and closes any
 * update dialog, kind 3 opens the trailer screen, and every other value flips a category's enabled
 * flag through the adapter's callback. The fields are untyped, so each kind must be paired with
 * matching object types or the casts fail.
 */
package app.activation.error;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.k_2;
import androidx.fragment.app.m_2;
import androidx.lifecycle.s_2;
import androidx.navigation.fragment.NavHostFragment;

import com.weltaren.app.model.orca.livetv.Category;
import app.response2.SerieDetailsResponse;
import app.ui.binding.LivePlayerBinding;
import app.ui.base.ServiceHolder;
import app.ui.settings.CategoryAdapter;
import app.ui.update.UpdateFragment;

import cb.b0_2;

import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.app.ui.live.player.LivePlayerFragment;
import com.weltaren.app.ui.live.ticker.Ticker;
import com.weltaren.app.ui.loading.LoadingFragment;
import com.weltaren.app.ui.series.details.SerieDetailsFragment;
import com.weltaren.promaxlite.R;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import ta.p_2;

import ua.n_2;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Any value outside 0 to 3 falls to the default category-toggle
     * branch.
     */
    public final int kind;
    /**
     * For kind 3 target is the series details and subject the fragment, the reverse of the other
     * kinds, where target is the fragment or adapter.
     */
    public final Object target;
    public final Object subject;

    public ClickHandler(Object target, Object subject, int kind) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            default: {
                CategoryAdapter categoryAdapter = (CategoryAdapter)this.target;
                Category category = (Category)this.subject;
                b0_2.m(categoryAdapter, "this$0");
                s_2 lifecycleOwner = categoryAdapter.lifecycleOwner;
                b0_2.l(category, "category");
                Boolean enabled = category.enabled;
                b0_2.j(enabled);
                // XOR with true negates, so true becomes false and false becomes true. This branch
                // does not write the value back to category; it hands the flipped value to the
                // callback.
                Boolean toggled = ((Boolean)enabled).booleanValue() ^ true;
                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2)lifecycleOwner.i;
                callback.invoke(category, toggled);
                break;
            }
            case 0: {
                ErrorFragment errorFragment = (ErrorFragment)this.target;
                String key = (String)this.subject;
                b0_2.m(errorFragment, "this$0");
                b0_2.m(key, "$key");
                // The dialog is dismissed before the provider runs, so it is already closing when
                // the action for key starts.
                errorFragment.dismiss();
                ServiceHolder listener = errorFragment.getActions();
                b0_2.l(view, "it");
                listener.provider.invoke(key, view);
                break;
            }
            case 2: {
                LoadingFragment loadingFragment = (LoadingFragment)this.target;
                n_2 updateFragmentRef = (n_2)this.subject;
                b0_2.m(loadingFragment, "this$0");
                b0_2.m(updateFragmentRef, "$updateFragment");
                loadingFragment.checkActivationAndNavigate();
                // The update dialog may not exist, hence the null check; the activation check
                // above runs either way.
                androidx.fragment.app.DialogFragment updateFragment = (UpdateFragment)updateFragmentRef.h;
                if (updateFragment != null) {
                    updateFragment.dismiss();
                }
                break;
            }
            case 1: {
                LivePlayerFragment livePlayerFragment = (LivePlayerFragment)this.target;
                Channel channel = (Channel)this.subject;
                b0_2.m(livePlayerFragment, "this$0");
                b0_2.m(channel, "$channel");
                LivePlayerBinding binding = livePlayerFragment.binding;
                b0_2.j(binding);
                Ticker ticker = (Ticker) binding.timePicker;
                b0_2.l(ticker, "binding.timePicker");
                Calendar calendar = Calendar.getInstance();
                // 12 = Calendar.MINUTE, 10 = Calendar.HOUR: go back by the picked time
                calendar.add(12, -ticker.getCurrentlySelectedMinute());
                calendar.add(10, -ticker.getCurrentlySelectedHour());
                Date selectedDate = calendar.getTime();
                b0_2.l(selectedDate, "selectedDate");
                // Example: a picked time of 1 hour 30 minutes moves the calendar back 90 minutes,
                // the absolute gap is about 5,400,000 ms, and converting to minutes truncates it
                // to 90.
                long minutes = TimeUnit.MINUTES.convert(Math.abs(selectedDate.getTime() - new Date().getTime()),
                        TimeUnit.MILLISECONDS);
                // The URL is the base from the timeshift.baseUrl system property, or its default,
                // followed by timeshift, player, category id, channel id, formatted start time and
                // minute offset, separated by slashes.
                String url = System.getProperty("timeshift.baseUrl", "http://203.0.113.7:9000/") + "timeshift/" + channel.getChannelPlayer() + "/"
                        + channel.getCategoryId() + "/" + channel.getChannelId() + "/"
                        + LivePlayerFragment.Companion.getDateFormat().format(selectedDate) + "/" + minutes;
                Log.d("TIMESHIFT_URL", url);
                // The URL is stored on the channel before play is called, so the view model
                // receives it with the channel.
                channel.timeShiftUrl = url;
                livePlayerFragment.getViewModel().play(channel);
                LivePlayerBinding currentBinding = livePlayerFragment.binding;
                b0_2.j(currentBinding);
                // The timeshift controls are hidden after playback starts.
                currentBinding.timeshiftContainer.setVisibility(View.GONE);
                break;
            }
            case 3: {
                SerieDetailsResponse serieDetails = (SerieDetailsResponse)this.target;
                SerieDetailsFragment serieDetailsFragment = (SerieDetailsFragment)this.subject;
                b0_2.m(serieDetailsFragment, "this$0");
                Pair[] pairs = new Pair[1];
                String youtubeId = serieDetails.getTrailer();
                pairs[0] = new Pair<>("youtubeId", youtubeId);
                // The trailer id travels under the key youtubeId for the destination screen to
                // read.
                Bundle bundle = k_2.f(pairs);
                NavHostFragment.findNavController(serieDetailsFragment)
                        .navigate(R.id.action_serieDetailsFragment2_to_trailerPlayerActivity2, bundle, null, null);
            }
        }
    }
}
