/*
 * Binds a list of songs into rows showing cover, rank, name, artist, year, album, duration, genre
 * and two status icons. Songs come from an AsyncListDiffer; playlists are copied in by
 * setPlaylists and used both for the in-playlist icon and for a nested add-to-playlist list inside
 * each row. Shared fields drive rebinding: selectedSong and selectedPosition mark the now-playing
 * row, set by a tap or by highlightSong, while expandedPosition marks the one row whose nested
 * list is open, toggled by long press and cleared by AddSongToPlaylist. Handlers change that state
 * and call notifyItemChanged so onBindViewHolder redraws the affected rows.
 */
package app.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.song.Album;
import app.song.Artist;
import app.song.Genre;
import app.song.Playlist;
import app.song.Song;
import app.ui.base.ServiceHolder;
import app.ui.binding.SongRowBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weltaren.app.utils.NestedLinearLayoutManager;
import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Its callback receives the tapped song and its holder when a row is pressed.
     */
    public final ServiceHolder playlistActions;
    /**
     * Its callback receives the row's song and the chosen playlist from AddSongToPlaylist.
     */
    public final ServiceHolder songActions;

    /**
     * Holds the current songs; every position in this adapter indexes getCurrentList directly.
     */
    public final AsyncListDiffer<Song> differ;
    /**
     * Shared by every row's nested playlist list so their item views can be reused across rows.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Matched by id in onBindViewHolder, so the now-playing icon still follows the song when
     * selectedPosition does not point at it.
     */
    public Song selectedSong;
    /**
     * Null until a row is tapped or highlightSong finds a match; checked first when deciding the
     * now-playing icon.
     */
    public Integer selectedPosition;
    /**
     * Null when no row is expanded; being a single value, it lets at most one row show its nested
     * list at a time.
     */
    public Integer expandedPosition;

    /**
     * A private copy replaced as a whole by setPlaylists; each bind copies it again into that
     * row's nested adapter.
     */
    public List<Playlist> playlists;


    public SongAdapter(
            ServiceHolder playlistActions,
            ServiceHolder songActions
    ) {
        this.playlistActions = playlistActions;
        this.songActions = songActions;
        // Registering this adapter means list updates submitted through the differ are dispatched
        // to it as change notifications.
        differ = new AsyncListDiffer<>(this, new SongDiffCallback());
        recycledViewPool = new RecyclerView.RecycledViewPool();
        playlists = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // Song ids must be decimal strings that fit in a long, otherwise Long.parseLong throws
        // NumberFormatException.
        return Long.parseLong(differ.getCurrentList()
                .get(position)
                .getId());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_song_row, parent, false);
        // missingId is advanced before each lookup, so if one comes back null the nested checks
        // fall through carrying the id that failed.
        int missingId = R.id.add_to_playlist_rc;
        RecyclerView addToPlaylistRc = (RecyclerView) androidx.activity.k_2.o(view, R.id.add_to_playlist_rc);
        if (addToPlaylistRc != null) {
            missingId = R.id.album_name;
            TextView albumName = (TextView) androidx.activity.k_2.o(view, R.id.album_name);
            if (albumName != null) {
                missingId = R.id.artist_name;
                TextView artistName = (TextView) androidx.activity.k_2.o(view, R.id.artist_name);
                if (artistName != null) {
                    missingId = R.id.duration;
                    TextView duration = (TextView) androidx.activity.k_2.o(view, R.id.duration);
                    if (duration != null) {
                        missingId = R.id.end_column_1;
                        Guideline endColumn1 = (Guideline) androidx.activity.k_2.o(view, R.id.end_column_1);
                        if (endColumn1 != null) {
                            missingId = R.id.end_column_2;
                            Guideline endColumn2 = (Guideline) androidx.activity.k_2.o(view, R.id.end_column_2);
                            if (endColumn2 != null) {
                                missingId = R.id.end_column_3;
                                Guideline endColumn3 = (Guideline) androidx.activity.k_2.o(view, R.id.end_column_3);
                                if (endColumn3 != null) {
                                    missingId = R.id.end_column_4;
                                    Guideline endColumn4 = (Guideline) androidx.activity.k_2.o(view, R.id.end_column_4);
                                    if (endColumn4 != null) {
                                        missingId = R.id.genre;
                                        TextView genre = (TextView) androidx.activity.k_2.o(view, R.id.genre);
                                        if (genre != null) {
                                            missingId = R.id.info_wrapper;
                                            ConstraintLayout infoWrapper = (ConstraintLayout) androidx.activity.k_2.o(view,
                                                    R.id.info_wrapper);
                                            if (infoWrapper != null) {
                                                missingId = R.id.is_in_playlist;
                                                ImageView isInPlaylist = (ImageView) androidx.activity.k_2.o(view,
                                                        R.id.is_in_playlist);
                                                if (isInPlaylist != null) {
                                                    missingId = R.id.list_start;
                                                    Guideline listStart = (Guideline) androidx.activity.k_2.o(view,
                                                            R.id.list_start);
                                                    if (listStart != null) {
                                                        missingId = R.id.now_playing;
                                                        ImageView nowPlaying = (ImageView) androidx.activity.k_2.o(view,
                                                                R.id.now_playing);
                                                        if (nowPlaying != null) {
                                                            missingId = R.id.rankDot;
                                                            TextView rankDot = (TextView) androidx.activity.k_2.o(view,
                                                                    R.id.rankDot);
                                                            if (rankDot != null) {
                                                                missingId = R.id.song_cover;
                                                                ImageView songCover = (ImageView) androidx.activity.k_2.o(view,
                                                                        R.id.song_cover);
                                                                if (songCover != null) {
                                                                    missingId = R.id.song_name;
                                                                    TextView songName = (TextView) androidx.activity.k_2.o(view,
                                                                            R.id.song_name);
                                                                    if (songName != null) {
                                                                        missingId = R.id.songRank;
                                                                        TextView songRank = (TextView) androidx.activity.k_2.o(view,
                                                                                R.id.songRank);
                                                                        if (songRank != null) {
                                                                            missingId = R.id.treble;
                                                                            ImageView treble = (ImageView) androidx.activity.k_2.o(view,
                                                                                    R.id.treble);
                                                                            if (treble != null) {
                                                                                missingId = R.id.year;
                                                                                TextView year = (TextView) androidx.activity.k_2.o(view,
                                                                                        R.id.year);
                                                                                if (year != null) {
                                                                                    // Reached only when every lookup was non-null; the
                                                                                    // root is cast to ConstraintLayout.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    SongRowBinding binding = new SongRowBinding(root,
                                                                                            addToPlaylistRc, albumName, artistName,
                                                                                            duration, endColumn1, endColumn2,
                                                                                            endColumn3, endColumn4, genre, infoWrapper,
                                                                                            isInPlaylist, listStart, nowPlaying, rankDot,
                                                                                            songCover, songName, songRank, treble, year);
                                                                                    return new SongViewHolder(binding);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup was null; the message names the resource of the first
        // missing id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SongViewHolder holder = (SongViewHolder) viewHolder;
        Song song = differ.getCurrentList().get(position);

        // A fresh callback per bind; AddSongToPlaylist reads this adapter's fields when invoked,
        // not when the row is bound.
        var onAddPlaylistClick = new ServiceHolder(new AddSongToPlaylist(this), 1);

        PlaylistAdapter2 addToPlaylist = new PlaylistAdapter2(song, onAddPlaylistClick);

        // Each bind builds a new nested adapter with its own copy of playlists, so later
        // setPlaylists calls reach it only through a rebind.
        addToPlaylist.playlists = new ArrayList<>(playlists);
        addToPlaylist.notifyDataSetChanged();


        // The position is read from the holder when the row is pressed, so later moves in the
        // list do not make it stale.
        holder.root.setOnClickListener(v -> {
            // Captures the song from this bind, so the tap reports the song the row currently
            // shows.
            selectedSong = song;
            selectedPosition = holder.getAdapterPosition();
            holder.nowPlayingIcon.setVisibility(View.VISIBLE);
            playlistActions.callback.invoke(song, holder);
        });

        // selectedPosition is unboxed for the compare. The icon shows when this is the selected
        // position or, failing that, when the song's id equals selectedSong's id: a song at
        // position 7 with selectedPosition 2 still shows it if the ids match.
        if (selectedPosition != null && position == selectedPosition) {
            holder.nowPlayingIcon.setVisibility(View.VISIBLE);
        } else if (!Objects.equals(selectedSong != null ? selectedSong.getId() : null, song.getId())) {
            holder.nowPlayingIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.nowPlayingIcon.setVisibility(View.VISIBLE);
        }

        // Long press opens or closes the add-to-playlist list of this row
        holder.root.setOnLongClickListener(v -> {
            // The holder can report NO_POSITION while its item is being removed or the list is
            // changing; the press is then left unhandled.
            int pressed = holder.getAdapterPosition();
            if (pressed == RecyclerView.NO_POSITION) {
                return false;
            }
            // expandedPosition is unboxed here, so values are compared. Pressing row 5 while row 2
            // is open stores 5 and rebinds 2 to close it and 5 to open it; pressing 5 again clears
            // the field and rebinds only 5.
            if (expandedPosition == null || expandedPosition != pressed) {
                Integer oldPosition = expandedPosition;
                expandedPosition = pressed;
                if (oldPosition != null) {
                    notifyItemChanged(oldPosition);
                }
                notifyItemChanged(pressed);
            } else {
                expandedPosition = null;
                notifyItemChanged(pressed);
            }
            return true;
        });

        // add song cover
        ((RequestBuilder) ((RequestBuilder) Glide
                .with(holder.songCover)
                .load(song.getArt())
                .placeholder(R.drawable.audio_cover_placeholder))
                .error(R.drawable.audio_cover_placeholder))
                .into(holder.songCover);

        /*
         * Song name & rank
         */
        holder.rankView.setText(kotlin.text.StringsKt.padStart(String.valueOf(position + 1), String.valueOf(getItemCount()).length(), '0'));
        // The rank above pads position + 1 with zeros to the digit count of the item total: with
        // 120 songs, position 4 shows 005.
        holder.songName.setText(song.getName());

        /*
         * Song second row
         */
        Artist artist = song.getArtist();
        // A missing artist or album leaves the text empty, since setText(null) shows nothing.
        holder.artistName.setText(artist != null ? artist.getName() : null);
        holder.year.setText(String.valueOf(song.getYear()));
        Album album = song.getAlbum();
        holder.albumName.setText(album != null ? album.getName() : null);

        /*
         * Song duration
         */
        int time = song.getTime();
        // Treats time as seconds and drops whole hours: 3725 leaves 125 after the modulo, giving 2
        // minutes and 5 seconds, shown as 02:05.
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        String formattedTime = String.format("%02d:%02d", minutes, seconds);
        holder.duration.setText(formattedTime);

        /*
         * Playlist item
         */
        RecyclerView rv = holder.playlistRecycler;
        // The nested list gets the fresh adapter, the shared pool and a new layout manager on
        // every bind.
        rv.setAdapter(addToPlaylist);
        rv.setRecycledViewPool(recycledViewPool);
        rv.setLayoutManager(new NestedLinearLayoutManager(holder.playlistRecycler.getContext()));

        // Only the row at expandedPosition shows its nested list; all others use GONE so the
        // hidden list takes no space.
        if (expandedPosition == null || expandedPosition != position) {
            holder.playlistRecycler.setVisibility(View.GONE);
        } else {
            holder.playlistRecycler.setVisibility(View.VISIBLE);
            holder.playlistRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Ensure that this listener is removed after the first layout pass
                    holder.playlistRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        }

        // Check is song exist in a playlist
        var isExistInPlaylist = false;
        // Shows the in-playlist icon if the song's id appears in any playlist, stopping at the
        // first match; each playlist's songs list must be non-null or requireNonNull throws.
        for (var p : playlists) {
            var isExist = Objects.requireNonNull(p.songs).stream().filter(s -> Objects.equals(s.getId(), song.getId())).findFirst().orElse(null);
            if (isExist != null) {
                isExistInPlaylist = true;
                break;
            }
        }
        if (isExistInPlaylist) {
            holder.isInPlaylistIcon.setVisibility(View.VISIBLE);
        } else {
            holder.isInPlaylistIcon.setVisibility(View.INVISIBLE);
        }

        /*
         *  Song info mid columns
         */
        if (!song.getGenres().isEmpty()) {
            // Only the first genre is shown; the element is cast to Genre.
            holder.genre.setText(((Genre) song.getGenres().get(0)).getName());
        } else {
            // Clearing the text keeps a recycled row from showing the previous song's genre.
            holder.genre.setText(null);
        }
    }

    /**
     * Songs are matched as the same item by equals, and a matched pair counts as unchanged when
     * their ids are equal.
     */
    public final class SongDiffCallback extends DiffUtil.ItemCallback<Song> {
        @Override
        public boolean areItemsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
    }

    /**
     * Keeps the row's views from SongRowBinding so onBindViewHolder can reach them directly;
     * playlistRecycler is the nested add-to-playlist list.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout root;
        public final ImageView songCover;
        public final TextView songName;
        public final TextView artistName;
        public final TextView albumName;
        public TextView genre;
        public final TextView year;
        public final TextView duration;
        public final RecyclerView playlistRecycler;
        public final TextView rankView;
        public final ImageView isInPlaylistIcon;
        public final ImageView nowPlayingIcon;

        public SongViewHolder(SongRowBinding binding) {
            super(binding.root);
            root = binding.root;
            songCover = binding.songCover;
            songName = binding.songName;
            artistName = binding.artistName;
            albumName = binding.albumName;
            genre = binding.genre;
            year = binding.year;
            duration = binding.duration;
            playlistRecycler = binding.addToPlaylistRc;
            rankView = binding.songRank;
            isInPlaylistIcon = binding.isInPlaylist;
            nowPlayingIcon = binding.nowPlaying;
        }
    }

    /**
     * Marks s as now playing by id. selectedSong is always set, but rows are refreshed only when a
     * song with the same id is in the list: then selectedPosition moves to its index and both the
     * old and new rows are rebound. With no match, selectedPosition keeps its old value.
     */
    public void highlightSong(Song s) {
        var song = differ.getCurrentList().stream().filter(s1 -> Objects.equals(s1.getId(), s.getId())).findFirst().orElse(null);
        selectedSong = s;
        if (song != null) {
            // indexOf finds the element just located, comparing by equals.
            var index = differ.getCurrentList().indexOf(song);
            var oldIndex = selectedPosition;
            selectedPosition = index;
            if (oldIndex != null) {
                this.notifyItemChanged(oldIndex);
            }
            this.notifyItemChanged(index);
        }
    }

    public void setPlaylists(List<Playlist> playlists) {
        // Copying means later changes to the caller's list do not reach the adapter; the full
        // refresh rebinds every row so the icons and nested lists use the new copy.
        this.playlists = new ArrayList<>(playlists);
        this.notifyDataSetChanged();
    }
}
