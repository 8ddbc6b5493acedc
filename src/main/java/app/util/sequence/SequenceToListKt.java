/*
 * Drains a sequence into a new ArrayList by iterating it to the end. toList then hands that list
 * to PlaylistSongMapper.optimizeList and returns its result. An infinite sequence never returns.
 */
package app.util.sequence;

import app.mapper.PlaylistSongMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the elements of a sequence into lists.
 */
public class SequenceToListKt extends SequencesBase {

    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        List<T> arrayList = toArrayList(sequence);
        return PlaylistSongMapper.optimizeList(arrayList);
    }

    public static final <T> List<T> toArrayList(Sequence<? extends T> sequence) {
        ArrayList<T> destination = new ArrayList<>();

        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext();) {
            destination.add(iterator.next());
        }

        return destination;
    }
}
