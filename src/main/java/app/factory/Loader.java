package app.factory;

import app.resource.Resource;

import app.media.Song;

import coroutine.context.d_2;

public interface Loader {

  /**
   * The Resource<Song> result is passed through the continuation. The Object return value carries
   * no declared type.
   */
  Object create(d_2<? super Resource<Song>> continuation);
}
