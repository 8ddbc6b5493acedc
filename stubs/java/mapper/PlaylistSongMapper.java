package mapper;

import java.util.List;

/** Adapter: mapper.PlaylistSongMapper is kotlin.collections.CollectionsKt (stdlib list helpers) under an invented name. */
public final class PlaylistSongMapper {
    private PlaylistSongMapper() {
    }

    @SafeVarargs
    public static <T> java.util.ArrayList<T> arrayListOf(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> toList(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** toList of an array is ArraysKt.toCollection into a new ArrayList. */
    public static <T> java.util.ArrayList<T> toList(T[] elements) {
        // Kotlin's Array.toList gives the shared empty list for no elements and a one-element
        // read-only list for one; this always returns a new, mutable ArrayList.
        return kotlin.collections.ArraysKt.toCollection(elements, new java.util.ArrayList<T>());
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** errorMessageRes is the audio screens' error message, app.music.ErrorUtils.errorResId, under this name. */
    public static int errorMessageRes(app.network.NetworkResponse response) {
        return app.music.ErrorUtils.errorResId(response);
    }

    public static int messageOf(app.network.NetworkResponse response) {
        return app.music.ErrorUtils.errorResId(response);
    }

    public static int getStatusCode(app.network.NetworkResponse response) {
        return app.music.ErrorUtils.errorResId(response);
    }

    public static <T> List<T> listOfOne(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOfItems(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> toStringList(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
