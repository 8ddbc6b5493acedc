/*
 * Builds a new object on every get() call, and the fixed kind decides which one. Kind 0 makes a
 * SharedPreferenceStore from a Context, and kinds 1 to 3 make the audio library, home or search
 * view model from a ServerApi. Any other kind makes a TickerViewModel from a MessageDao. The
 * provider is asked again on each call and must supply the type that kind casts to, or get()
 * throws ClassCastException.
 */
package app.preferences;

import android.content.Context;

import app.audio.viewmodels.AudioHomeViewModel;
import app.audio.viewmodels.AudioSearchViewModel;
import app.audio.viewmodels.AudioLibraryViewModel;
import app.data.dao.MessageDao;
import app.home.TickerViewModel;
import app.remote.ServerApi;

public final class ServiceFactory implements ja.a_2 {
    public final ja.a_2 provider;
    public final int kind;

    public ServiceFactory(ja.a_2 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) provider.get();
                return new SharedPreferenceStore(context);
            }
            case 1: {
                ServerApi serverApi = (ServerApi) provider.get();
                return new AudioLibraryViewModel(serverApi);
            }
            case 2: {
                ServerApi serverApi = (ServerApi) provider.get();
                return new AudioHomeViewModel(serverApi);
            }
            case 3: {
                ServerApi serverApi = (ServerApi) provider.get();
                return new AudioSearchViewModel(serverApi);
            }
            default: {
                MessageDao messageDao = (MessageDao) provider.get();
                return new TickerViewModel(messageDao);
            }
        }
    }
}
