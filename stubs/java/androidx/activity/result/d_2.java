package androidx.activity.result;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * Adapter: androidx.activity.result.d_2.c is an R8 outline that empties a list LiveData before a
 * new search (liveData.setValue(empty list)).
 */
public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(MutableLiveData liveData) {
        liveData.setValue(new ArrayList<>());
    }
}
