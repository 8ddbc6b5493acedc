package app.audio.viewmodels;

import app.data.dao.PlayProgressDao;
import app.di.ApplicationHolder;
import app.remote.ServerApi;
import app.trailer.OrcaViewModel;
import app.vodplayer.VodPlayerViewModel;

import api.CatalogApi;

import ja.a_2;

/**
 * One object per kind: 6 the Application held by an ApplicationHolder; the others build, anew on
 * each get(), a view model from the provider: 0 download, 1 player, 2 playlist creation,
 * 3 playlist, 4 trailer (catalogue), 5 VOD player (play progress).
 */
public final class ViewModelModule implements a_2 {
  public final Object owner;
  public final int kind;

  public ViewModelModule(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return new AudioDownloadViewModel((ServerApi) ((a_2) owner).get());
      case 1:
        return new AudioPlayerViewModel((ServerApi) ((a_2) owner).get());
      case 2:
        return new PlaylistCreateViewModel((ServerApi) ((a_2) owner).get());
      case 3:
        return new AudioPlaylistViewModel((ServerApi) ((a_2) owner).get());
      case 4:
        return new OrcaViewModel((CatalogApi) ((a_2) owner).get());
      case 5:
        return new VodPlayerViewModel((PlayProgressDao) ((a_2) owner).get());
      default:
        return ((ApplicationHolder) owner).application;
    }
  }
}
