/*
 * Supplies a Song wrapped in a Resource through a coroutine continuation.
 */
package app.factory;

import app.resource.Resource;

import app.song.Song;

import kotlin.coroutines.Continuation;

public interface Loader {

  Object create(Continuation<? super Resource<Song>> continuation);
}
