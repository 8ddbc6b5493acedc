/*
 * Forwards a click on an artist row. It tags the row root with the position captured at bind time,
 * then passes the artist and its holder to the adapter's controller.provider. These are the same
 * steps ItemClickListener runs for albums and playlists.
 */
package app.songs;

import android.view.View;

import app.ui.base.ServiceHolder;

import cb.b0_2;

import app.song.Artist;

public final class ArtistClickListener implements View.OnClickListener {
    public final ArtistAdapter.ArtistViewHolder holder;
    public final Artist owner;
    /**
     * The position captured at bind time; it is not read again when the click happens.
     */
    public final int position;
    public final ArtistAdapter adapter;

    public ArtistClickListener(ArtistAdapter.ArtistViewHolder holder, int position, ArtistAdapter adapter, Artist artist) {
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
        this.owner = artist;
    }

    @Override
    public final void onClick(View view) {
        ArtistAdapter.ArtistViewHolder artistViewHolder = this.holder;
        int clickedPosition = this.position;
        ArtistAdapter artistAdapter = this.adapter;
        Artist artist = this.owner;
        b0_2.m(artistViewHolder, "$holder");
        b0_2.m(artistAdapter, "this$0");
        // Stored as an Integer tag so code handling the click can read the row position back from
        // the view.
        artistViewHolder.root.setTag(Integer.valueOf(clickedPosition));
        ServiceHolder serviceHolder = artistAdapter.controller;
        b0_2.l(artist, "artist");
        serviceHolder.provider.invoke(artist, artistViewHolder);
    }
}
