/*
 * Packs many unrelated callbacks into one class whose kind, fixed at construction, selects the
 * branch in f, g and h, while the other methods ignore it. f rebuilds an object from a Bundle,
 * reading each value under a key built by the target type's own key helper and falling back to a
 * per-key default when the key is absent. g and h supply the extractor array for a kind, d loads
 * an optional FLAC extractor constructor by reflection, e ranks decoder entries by name, c matches
 * a fixed int pattern, and apply runs an insert statement.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import app.bundle.c_2;

import q4.f0_2;

import r2.c1_2;
import r2.i0_2;
import r2.j1_2;
import r2.l1_2;
import r2.m0_2;
import r2.m1_2;
import r2.n1_2;
import r2.v0_2;
import r2.y0_2;

import w5.l0_2;

public final class TypedFactory implements androidx.arch.core.util.Function, r2.g_2.a_2, q4.g_2, v2.j_2.b_2, w2.f_2.a_2.a_3, w2.l_2, o3.g_2.a_2,
        i3.s_2.g_2, z3.j_2.a_2 {

    /**
     * Behaviour follows the kind number, not the constant's name: RATING_CREATOR (kind 9) takes
     * the rating branch of f, while EXTRACTOR_FACTORY_DEFAULT (kind 18) has no case in g and
     * receives the fallback extractor like every other kind g does not list.
     */
    public static final TypedFactory DATABASE_FUNCTION_FIRST = new TypedFactory(0);
    public static final TypedFactory DATABASE_FUNCTION_SECOND = new TypedFactory(1);
    public static final TypedFactory DATABASE_FUNCTION_THIRD = new TypedFactory(2);
    public static final TypedFactory STATEMENT_FUNCTION = new TypedFactory(3);
    public static final TypedFactory INT_TRIPLE_CREATOR = new TypedFactory(4);
    public static final TypedFactory RANGE_CREATOR = new TypedFactory(5);
    public static final TypedFactory URI_EXTRAS_CREATOR = new TypedFactory(6);
    public static final TypedFactory FLOAT_RATING_CREATOR = new TypedFactory(7);
    public static final TypedFactory RATING_CREATOR = new TypedFactory(9);
    public static final TypedFactory ENTRY_CREATOR = new TypedFactory(11);
    public static final TypedFactory GROUP_INFO_CREATOR = new TypedFactory(12);
    public static final TypedFactory FALLBACK_FIRST = new TypedFactory(14);
    public static final TypedFactory FALLBACK_SECOND = new TypedFactory(15);
    public static final TypedFactory NO_EXTRACTORS = new TypedFactory(16);
    public static final TypedFactory EXTRACTOR_FACTORY_FIRST = new TypedFactory(17);
    public static final TypedFactory EXTRACTOR_FACTORY_DEFAULT = new TypedFactory(18);
    public static final TypedFactory EXTRACTOR_FACTORY_SECOND = new TypedFactory(19);
    public static final TypedFactory EXTRACTOR_FACTORY_THIRD = new TypedFactory(20);
    public static final TypedFactory EXTRACTOR_FACTORY_FOURTH = new TypedFactory(21);
    public static final TypedFactory EXTRACTOR_FACTORY_FIFTH = new TypedFactory(22);
    public static final TypedFactory FALLBACK_THIRD = new TypedFactory(23);
    public static final TypedFactory FALLBACK_FOURTH = new TypedFactory(24);
    public static final TypedFactory GROUP_CREATOR = new TypedFactory(25);
    public static final TypedFactory URI_GROUP_CREATOR = new TypedFactory(26);
    public static final TypedFactory FALLBACK_FIFTH = new TypedFactory(27);

    /**
     * Read by the switches in f, g and h; a value without a case in one of them takes that
     * method's default branch.
     */
    public final int kind;

    public TypedFactory(int kind) {
        this.kind = kind;
    }



    @Override
    public Constructor d() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // If the FLAC library class or its isAvailable method cannot be found, the reflective
        // lookup throws and the exception leaves the method; null comes back only when isAvailable
        // answers anything other than Boolean.TRUE, including null.
        boolean isFlacReadyToBeUsed = false;
        int[] flags = w2.f_2.b;
                Class<?> flacLibraryClass =
                        Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
                Method isAvailableMethod = flacLibraryClass.getMethod("isAvailable");
                isFlacReadyToBeUsed =  Boolean.TRUE.equals(isAvailableMethod.invoke(null));
        if (isFlacReadyToBeUsed){
            // The class is checked to be a w2.h_2 subclass before its single-int constructor is
            // looked up.
            return  Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                    .asSubclass(w2.h_2.class).getConstructor(int.class);
        }

        return null;


    }

    @Override
    public int e(Object info) {
        i3.n_2 decoderInfo = (i3.n_2)info;
        Pattern decoderUnofficialPrefix = i3.s_2.a;
        // Names starting with OMX.google or c2.android score 1, the exact name
        // OMX.MTK.AUDIO.DECODER.RAW scores -1 only below SDK 26, and everything else scores 0.
        // Example: that MTK name gives -1 on SDK 25 and 0 on SDK 26.
        return !decoderInfo.a.startsWith("OMX.google") &&
                !decoderInfo.a.startsWith("c2.android") ?
                com.google.android.exoplayer2.util.Util.SDK_INT >= 26 || !decoderInfo.a.equals("OMX.MTK.AUDIO.DECODER.RAW") ? 0 : -1 : 1;
    }


    @Override
    public r2.g_2 f(Bundle bundle) {
        switch (kind){
            case 4: {
                // Each of the three ints defaults to 0 when its key is missing.
                int first = bundle.getInt(r2.m_2.b(0), 0);
                int second = bundle.getInt(r2.m_2.b(1), 0);
                int third = bundle.getInt(r2.m_2.b(2), 0);
                return new r2.m_2(first, second, third);
            }
            case 5: {
                r2.g_2.a_2<m0_2.e_2> rangeCreator = m0_2.d_2.m;
                m0_2.d_2.a_2 builder = new m0_2.d_2.a_2();
                // The start defaults to 0 and start >= 0 is passed to q4.a_2.a before it is
                // stored; the end defaults to Long.MIN_VALUE, which the following check accepts
                // alongside any non-negative end.
                long start = bundle.getLong(m0_2.d_2.b(0), 0L);
                q4.a_2.a(start >= 0L);
                builder.a = start;
                long end = bundle.getLong(m0_2.d_2.b(1), Long.MIN_VALUE);
                q4.a_2.a(end == Long.MIN_VALUE || end >= 0L);
                builder.b = end;
                builder.c = bundle.getBoolean(m0_2.d_2.b(2), false);
                builder.d = bundle.getBoolean(m0_2.d_2.b(3), false);
                builder.e = bundle.getBoolean(m0_2.d_2.b(4), false);
                return builder.a();
            }
            case 6: {
                m0_2.j_2.a_2 builder = new m0_2.j_2.a_2();
                builder.a = (Uri) bundle.getParcelable(m0_2.j_2.b(0));
                builder.b = bundle.getString(m0_2.j_2.b(1));
                builder.c = bundle.getBundle(m0_2.j_2.b(2));
                return new m0_2.j_2(builder, null);
            }
            case 7: {
                // The first key's value is compared with 1 before anything else is read; a missing
                // speed reads as -1.0F and selects the no-argument constructor, so -1.0F never
                // reaches the one-argument constructor.
                q4.a_2.a(bundle.getInt(v0_2.b(0), -1) == 1);
                float speed = bundle.getFloat(v0_2.b(1), -1.0F);
                return speed == -1.0F ? new v0_2() : new v0_2(speed);
            }
            case 8:
                // Both floats default to 1.0F when absent.
                return new y0_2(bundle.getFloat(y0_2.b(0), 1.0F), bundle.getFloat(y0_2.b(1), 1.0F));
            case 9: {
                r2.g_2.a_2<c1_2> ratingCreator = c1_2.h;
                // The type is read under Integer.toString(0, 36), the key "0", defaulting to -1. 0
                // uses i0_2.k, 1 goes through v0_2.j, 2 uses j1_2.k, 3 uses l1_2.k, and -1 or any
                // other value throws IllegalArgumentException. Example: "0" mapped to 2 hands the
                // same bundle to j1_2.k.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                r2.g_2.a_2 creator;
                r2.g_2 rating;
                if (ratingType != 0) {
                    if (ratingType == 1) {
                        rating = ((TypedFactory) v0_2.j).f(bundle);
                    } else {
                        if (ratingType != 2) {
                            if (ratingType != 3) {
                                String message = "Unknown RatingType: " + ratingType;
                                throw new IllegalArgumentException(message);
                            }
                            creator = l1_2.k;
                        } else {
                            creator = j1_2.k;
                        }
                        rating = ((c_2) creator).f(bundle);
                    }
                } else {
                    creator = i0_2.k;
                    rating = ((c_2) creator).f(bundle);
                }
                return (c1_2) rating;
            }
            case 10: {
                int[] shuffledIndices;
                int length;
                w5.u_2 firstItems = m1_2.b(m1_2.d_2.B, p2.l_2.n(bundle, m1_2.t(0)));
                w5.u_2 secondItems = m1_2.b(m1_2.b_2.o, p2.l_2.n(bundle, m1_2.t(1)));
                shuffledIndices = bundle.getIntArray(m1_2.t(2));
                // Without a stored index array an identity order over the first list's length is
                // built; three items give {0, 1, 2}.
                if (shuffledIndices == null) {
                    length = ((l0_2) firstItems).k;
                    shuffledIndices = new int[length];
                    for (int index = 0; index < length; index++) {
                        shuffledIndices[index] = index;
                    }
                }
                return new m1_2.c_2(firstItems, secondItems, shuffledIndices);
            }
            case 11: {
                Bundle itemBundle = bundle.getBundle(m1_2.d_2.e(1));
                m0_2 item = itemBundle != null ? (m0_2) ((c_2) m0_2.o).f(itemBundle) : null;
                // These three times and the duration default to -9223372036854775807L, one above
                // Long.MIN_VALUE, while position and offset default to 0.
                long firstTime = bundle.getLong(m1_2.d_2.e(2), -9223372036854775807L);
                long secondTime = bundle.getLong(m1_2.d_2.e(3), -9223372036854775807L);
                long thirdTime = bundle.getLong(m1_2.d_2.e(4), -9223372036854775807L);
                boolean firstFlag = bundle.getBoolean(m1_2.d_2.e(5), false);
                boolean secondFlag = bundle.getBoolean(m1_2.d_2.e(6), false);
                Bundle configBundle = bundle.getBundle(m1_2.d_2.e(7));
                m0_2.g_2 config = configBundle != null ? (m0_2.g_2) ((c_2) m0_2.g_2.n).f(configBundle) : null;
                boolean thirdFlag = bundle.getBoolean(m1_2.d_2.e(8), false);
                long position = bundle.getLong(m1_2.d_2.e(9), 0L);
                long duration = bundle.getLong(m1_2.d_2.e(10), -9223372036854775807L);
                int firstIndex = bundle.getInt(m1_2.d_2.e(11), 0);
                int lastIndex = bundle.getInt(m1_2.d_2.e(12), 0);
                long offset = bundle.getLong(m1_2.d_2.e(13), 0L);
                m1_2.d_2 entry = new m1_2.d_2();
                entry.f(m1_2.d_2.z, item, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag, config,
                        position, duration, firstIndex, lastIndex, offset);
                // thirdFlag is not among the arguments of entry.f, so it is written to entry.s
                // after that call.
                entry.s = thirdFlag;
                return entry;
            }
            case 12: {
                r2.g_2.a_2<n1_2.a_2> groupInfoCreator = n1_2.a_2.m;
                r2.g_2.a_2<t3.m0_2> groupCreator = t3.m0_2.m;
                Bundle groupBundle = bundle.getBundle(n1_2.a_2.c(0));
                // A missing group bundle stops decoding with NullPointerException; the decoded
                // group's h field sets the length of the fresh int and boolean arrays passed
                // alongside the stored ones.
                Objects.requireNonNull(groupBundle);
                t3.m0_2 group = (t3.m0_2) ((TypedFactory) groupCreator).f(groupBundle);
                int[] intValues = v5.f_2.a(bundle.getIntArray(n1_2.a_2.c(1)), new int[group.h]);
                boolean[] booleanValues = v5.f_2.a(bundle.getBooleanArray(n1_2.a_2.c(3)), new boolean[group.h]);
                boolean enabled = bundle.getBoolean(n1_2.a_2.c(4), false);
                return new n1_2.a_2(group, enabled, intValues, booleanValues);
            }
            case 25: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(t3.m0_2.c(0));
                w5.s_2 formats;
                // A missing list yields l0_2.l in place of decoded formats, and a missing id
                // yields the empty string.
                if (parcelableArrayList == null) {
                    w5.a_2 emptyMarker = w5.u_2.i;
                    formats = l0_2.l;
                } else {
                    formats = q4.b_2.a(r2.h0_2.O, parcelableArrayList);
                }
                String id = bundle.getString(t3.m0_2.c(1), "");
                return new t3.m0_2(id, (r2.h0_2[]) formats.toArray(new r2.h0_2[0]));
            }
            case 26: {
                long time = bundle.getLong(u3.a_2.a_3.d(0));
                int count = bundle.getInt(u3.a_2.a_3.d(1), -1);
                int secondCount = bundle.getInt(u3.a_2.a_3.d(7), -1);
                ArrayList uriList = bundle.getParcelableArrayList(u3.a_2.a_3.d(2));
                int[] intValues = bundle.getIntArray(u3.a_2.a_3.d(3));
                long[] longValues = bundle.getLongArray(u3.a_2.a_3.d(4));
                long extraTime = bundle.getLong(u3.a_2.a_3.d(5));
                boolean flag = bundle.getBoolean(u3.a_2.a_3.d(6));
                // Missing arrays become zero-length arrays rather than null; time and extraTime
                // use Bundle's 0 default and both counts default to -1.
                int[] intArray = intValues == null ? new int[0] : intValues;
                Uri[] uris = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
                long[] longArray = longValues == null ? new long[0] : longValues;
                return new u3.a_2.a_3(time, count, secondCount, intArray, uris, longArray, extraTime, flag);
            }
            // Every kind without its own case, including the database, extractor and fallback
            // constants, decodes through the n4.e_2.d_2.a_2 builder.
            default: {
                n4.e_2.d_2 defaults = n4.e_2.d_2.X;
                return new n4.e_2.d_2.a_2(bundle, null).a();
            }
        }
    }


    /**
     * Builds a new array on every call; kind 16 yields an empty array, and kinds without a case,
     * 18 among them, get a single h3.a_2.
     */
    public w2.h_2[] g() {
        switch (kind){
            case 16:
                return new w2.h_2[0];
            case 17:
                return new w2.h_2[]{new a3.b_2()};
            case 19:
                return new w2.h_2[]{
                        new f3.c_2()
                };
            case 20:
                return new w2.h_2[]{
                        new g3.d_2()
                };
            case 21:
                return new w2.h_2[]{
                        new g3.x_2()
                };
            case 22:
                return new w2.h_2[]{
                        new g3.d0_2(1, new f0_2(0L), new g3.h_2(0),112800)
                };
        }
        return new w2.h_2[]{
                new h3.a_2()
        };
    }

    @Override
    public w2.h_2[] h(Uri uri, Map responseHeaders) {
        switch (kind){
            case 16:
                return g();
            case 17:
                return g();
            case 19:
                return g();
            case 20:
                return g();
            case 21:
                return g();
            case 22:
                return g();
        }
        return g();
    }

    @Override
    public void a() {
        int i = v2.k_2.a;
    }


    @Override
    public Object apply(Object o) {

        // Runs the insert and returns its row ID boxed as a Long; SQLite reports -1 when the
        // insert fails.
        return ((SupportSQLiteStatement)o).executeInsert();

    }


    @Override
    public void b(Object o) {
        ((v2.i_2.a_2)o).b();
    }

    @Override
    public boolean c(int i, int i2, int i4, int i5,int i6) {
        o3.g_2.a_2 frameFilter = d3.d_2.u;
        // True for either of two fixed sequences in i2, i4, i5 and i6; when i equals 2 the value
        // of i6 no longer matters, so only the first three must match.
        return (i2 == 67 && i4 == 79 && i5 == 77 && (i6 == 77 || i == 2))
                || (i2 == 77 && i4 == 76 && i5 == 76 && (i6 == 84 || i == 2));
    }
}
