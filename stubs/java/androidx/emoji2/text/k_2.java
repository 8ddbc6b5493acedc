package androidx.emoji2.text;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Adapter: androidx.emoji2.text.k_2 holds androidx.room.CoroutinesRoom's static helpers (room-ktx),
 * merged by R8 into a class of the emoji2 package; a and b = execute (with and without a
 * CancellationSignal).
 */
public final class k_2 {
    private k_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(RoomDatabase database, boolean inTransaction, CancellationSignal cancellationSignal,
            Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(database, inTransaction, cancellationSignal, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object b(RoomDatabase database, boolean inTransaction, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(database, inTransaction, callable, continuation);
    }
}
