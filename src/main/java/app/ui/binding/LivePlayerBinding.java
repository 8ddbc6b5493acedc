/*
 * Holds final references to the live player screen's views, so code reaches them by field instead
 * of searching the view tree. The constructor takes 75 views in the same order as the field list
 * and stores each one under the same name. It then points three extra fields, menu, popupMenu and
 * bufferingView, at views it has already stored. Nothing is looked up or inflated here, so whoever
 * builds the binding must already have found every view. getRoot returns the outer
 * ConstraintLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.weltaren.app.ui.common.passwordview.PasswordView;

/** Binding of live_player_fragment (constructor order as LivePlayerFragment passes the views). */
public final class LivePlayerBinding {
    /**
     * This is the layout getRoot returns; livePlayerLayout is a separate field of the same type.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View barrier;
    @NonNull
    public final View beinGroupListSelectLeft;
    @NonNull
    public final View beinGroupListSelectRight;
    @NonNull
    public final View beinLeftArrow;
    @NonNull
    public final View beinRightArrow;
    @NonNull
    public final View bottomMenu;
    /**
     * The bottom menu's channel details are split by type: the logo is an ImageView while name and
     * rank are TextViews, so the rank is shown as text.
     */
    @NonNull
    public final ImageView bottomMenuChannelLogo;
    @NonNull
    public final TextView bottomMenuChannelName;
    @NonNull
    public final TextView bottomMenuChannelRank;
    @NonNull
    public final View bottomMenuFirstBreakpoint;
    @NonNull
    public final View bottomMenuSecondBreakpoint;
    @NonNull
    public final View brandLogo;
    @NonNull
    public final View btnD;
    /**
     * Despite its name this is a leanback HorizontalGridView, a RecyclerView subclass, so it takes
     * a RecyclerView adapter but lays its items out in one horizontal row.
     */
    @NonNull
    public final HorizontalGridView categoriesRecyclerview;
    @NonNull
    public final View channelCategoriesContainer;
    /**
     * Also reachable as menu; both final fields are set from the same argument, so they always
     * point to one view.
     */
    @NonNull
    public final View channelsMenuOverlay;
    /**
     * A leanback VerticalGridView, the vertical counterpart of the categories grid.
     */
    @NonNull
    public final VerticalGridView channelsRecyclerView;
    @NonNull
    public final View channelsStart;
    @NonNull
    public final View channelsStartBis;
    /**
     * A LinearLayout, unlike most containers here, which are typed only as View.
     */
    @NonNull
    public final LinearLayout controlsRoot;
    @NonNull
    public final View currentCategoryContainer;
    /**
     * The current EPG block has a typed description, duration and name, while its progress
     * indicator is a plain View; the next EPG block further down has the same shape.
     */
    @NonNull
    public final View currentEpgContainer;
    @NonNull
    public final TextView currentEpgDesc;
    @NonNull
    public final TextView currentEpgDuration;
    @NonNull
    public final TextView currentEpgName;
    @NonNull
    public final View currentEpgProgress;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView debugTextView;
    /**
     * A TextView, so any number shown here is written as text.
     */
    @NonNull
    public final TextView dpadNumber;
    @NonNull
    public final View firstBlock;
    @NonNull
    public final View glBottomMenuTop;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final View historyBtn;
    @NonNull
    public final View hr;
    @NonNull
    public final TextView internetSpeed;
    @NonNull
    public final View isFavourite;
    /**
     * A second ConstraintLayout; getRoot returns rootView, never this one.
     */
    @NonNull
    public final ConstraintLayout livePlayerLayout;
    /**
     * Also reachable as bufferingView through the alias set at the end of the constructor.
     */
    @NonNull
    public final View loadingSpinner;
    @NonNull
    public final View logo;
    @NonNull
    public final View menuOverlayEnd;
    /**
     * A plain RecyclerView rather than a leanback grid, so it needs a LayoutManager, set either in
     * XML or in code, before it shows items.
     */
    @NonNull
    public final RecyclerView navigationHistoryGrid;
    /**
     * Also reachable as popupMenu.
     */
    @NonNull
    public final View navigationHistoryWrapper;
    @NonNull
    public final View nextEpgContainer;
    @NonNull
    public final TextView nextEpgDesc;
    @NonNull
    public final TextView nextEpgDuration;
    @NonNull
    public final TextView nextEpgName;
    @NonNull
    public final View nextEpgProgress;
    @NonNull
    public final View passwordGridLayout;
    @NonNull
    public final View passwordGroup;
    /**
     * The PasswordView widget from the passwordview package; passwordGroup and passwordGridLayout
     * around it are typed only as View.
     */
    @NonNull
    public final PasswordView passwordView;
    @NonNull
    public final View playTimeshift;
    /**
     * The StyledPlayerView from ExoPlayer's UI library, the one field here tied to the player
     * library.
     */
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final View searchBtn;
    /**
     * The only EditText in the binding, so it is the one field that accepts typed input.
     */
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final View searchStart;
    @NonNull
    public final View secondBlock;
    /**
     * text0 to text9 are ten separate TextView fields with no array behind them, so code that
     * picks one by a digit must map the digit to a field name itself.
     */
    @NonNull
    public final TextView text0;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView text9;
    @NonNull
    public final View thirdBlock;
    /**
     * time and date are separate TextViews, so each must be updated on its own.
     */
    @NonNull
    public final TextView time;
    @NonNull
    public final View timePicker;
    @NonNull
    public final View timeshiftContainer;
    @NonNull
    public final View topMenu;
    @NonNull
    public final View topMenuEnd;
    @NonNull
    public final View topMenuStart;
    @NonNull
    public final View topMenuTop;

    public LivePlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View barrier,
            @NonNull View beinGroupListSelectLeft,
            @NonNull View beinGroupListSelectRight,
            @NonNull View beinLeftArrow,
            @NonNull View beinRightArrow,
            @NonNull View bottomMenu,
            @NonNull ImageView bottomMenuChannelLogo,
            @NonNull TextView bottomMenuChannelName,
            @NonNull TextView bottomMenuChannelRank,
            @NonNull View bottomMenuFirstBreakpoint,
            @NonNull View bottomMenuSecondBreakpoint,
            @NonNull View brandLogo,
            @NonNull View btnD,
            @NonNull HorizontalGridView categoriesRecyclerview,
            @NonNull View channelCategoriesContainer,
            @NonNull View channelsMenuOverlay,
            @NonNull VerticalGridView channelsRecyclerView,
            @NonNull View channelsStart,
            @NonNull View channelsStartBis,
            @NonNull LinearLayout controlsRoot,
            @NonNull View currentCategoryContainer,
            @NonNull View currentEpgContainer,
            @NonNull TextView currentEpgDesc,
            @NonNull TextView currentEpgDuration,
            @NonNull TextView currentEpgName,
            @NonNull View currentEpgProgress,
            @NonNull TextView date,
            @NonNull TextView debugTextView,
            @NonNull TextView dpadNumber,
            @NonNull View firstBlock,
            @NonNull View glBottomMenuTop,
            @NonNull TextView groupName,
            @NonNull View historyBtn,
            @NonNull View hr,
            @NonNull TextView internetSpeed,
            @NonNull View isFavourite,
            @NonNull ConstraintLayout livePlayerLayout,
            @NonNull View loadingSpinner,
            @NonNull View logo,
            @NonNull View menuOverlayEnd,
            @NonNull RecyclerView navigationHistoryGrid,
            @NonNull View navigationHistoryWrapper,
            @NonNull View nextEpgContainer,
            @NonNull TextView nextEpgDesc,
            @NonNull TextView nextEpgDuration,
            @NonNull TextView nextEpgName,
            @NonNull View nextEpgProgress,
            @NonNull View passwordGridLayout,
            @NonNull View passwordGroup,
            @NonNull PasswordView passwordView,
            @NonNull View playTimeshift,
            @NonNull StyledPlayerView playerView,
            @NonNull View searchBtn,
            @NonNull EditText searchInput,
            @NonNull View searchStart,
            @NonNull View secondBlock,
            @NonNull TextView text0,
            @NonNull TextView text1,
            @NonNull TextView text2,
            @NonNull TextView text3,
            @NonNull TextView text4,
            @NonNull TextView text5,
            @NonNull TextView text6,
            @NonNull TextView text7,
            @NonNull TextView text8,
            @NonNull TextView text9,
            @NonNull View thirdBlock,
            @NonNull TextView time,
            @NonNull View timePicker,
            @NonNull View timeshiftContainer,
            @NonNull View topMenu,
            @NonNull View topMenuEnd,
            @NonNull View topMenuStart,
            @NonNull View topMenuTop) {
        // Assignments follow the parameter list one for one, so adding a view means adding a
        // parameter, a field and an assignment here.
        this.rootView = rootView;
        this.barrier = barrier;
        this.beinGroupListSelectLeft = beinGroupListSelectLeft;
        this.beinGroupListSelectRight = beinGroupListSelectRight;
        this.beinLeftArrow = beinLeftArrow;
        this.beinRightArrow = beinRightArrow;
        this.bottomMenu = bottomMenu;
        this.bottomMenuChannelLogo = bottomMenuChannelLogo;
        this.bottomMenuChannelName = bottomMenuChannelName;
        this.bottomMenuChannelRank = bottomMenuChannelRank;
        this.bottomMenuFirstBreakpoint = bottomMenuFirstBreakpoint;
        this.bottomMenuSecondBreakpoint = bottomMenuSecondBreakpoint;
        this.brandLogo = brandLogo;
        this.btnD = btnD;
        this.categoriesRecyclerview = categoriesRecyclerview;
        this.channelCategoriesContainer = channelCategoriesContainer;
        this.channelsMenuOverlay = channelsMenuOverlay;
        this.channelsRecyclerView = channelsRecyclerView;
        this.channelsStart = channelsStart;
        this.channelsStartBis = channelsStartBis;
        this.controlsRoot = controlsRoot;
        this.currentCategoryContainer = currentCategoryContainer;
        this.currentEpgContainer = currentEpgContainer;
        this.currentEpgDesc = currentEpgDesc;
        this.currentEpgDuration = currentEpgDuration;
        this.currentEpgName = currentEpgName;
        this.currentEpgProgress = currentEpgProgress;
        this.date = date;
        this.debugTextView = debugTextView;
        this.dpadNumber = dpadNumber;
        this.firstBlock = firstBlock;
        this.glBottomMenuTop = glBottomMenuTop;
        this.groupName = groupName;
        this.historyBtn = historyBtn;
        this.hr = hr;
        this.internetSpeed = internetSpeed;
        this.isFavourite = isFavourite;
        this.livePlayerLayout = livePlayerLayout;
        this.loadingSpinner = loadingSpinner;
        this.logo = logo;
        this.menuOverlayEnd = menuOverlayEnd;
        this.navigationHistoryGrid = navigationHistoryGrid;
        this.navigationHistoryWrapper = navigationHistoryWrapper;
        this.nextEpgContainer = nextEpgContainer;
        this.nextEpgDesc = nextEpgDesc;
        this.nextEpgDuration = nextEpgDuration;
        this.nextEpgName = nextEpgName;
        this.nextEpgProgress = nextEpgProgress;
        this.passwordGridLayout = passwordGridLayout;
        this.passwordGroup = passwordGroup;
        this.passwordView = passwordView;
        this.playTimeshift = playTimeshift;
        this.playerView = playerView;
        this.searchBtn = searchBtn;
        this.searchInput = searchInput;
        this.searchStart = searchStart;
        this.secondBlock = secondBlock;
        this.text0 = text0;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.thirdBlock = thirdBlock;
        this.time = time;
        this.timePicker = timePicker;
        this.timeshiftContainer = timeshiftContainer;
        this.topMenu = topMenu;
        this.topMenuEnd = topMenuEnd;
        this.topMenuStart = topMenuStart;
        this.topMenuTop = topMenuTop;
        // The three aliases are set last from the same arguments as channelsMenuOverlay,
        // navigationHistoryWrapper and loadingSpinner; as final fields they can never drift apart
        // from those names.
        this.menu = channelsMenuOverlay;
        this.popupMenu = navigationHistoryWrapper;
        this.bufferingView = loadingSpinner;
    }

    /** The names the Java helpers use (BackPressCallback, PlayerEventListener): the channel list, the history panel, the spinner. */
    public final View menu;
    /**
     * Declared after the constructor but still assigned in it; Java only requires that every
     * constructor assign each final field exactly once.
     */
    public final View popupMenu;
    public final View bufferingView;

    /**
     * Returns rootView, not livePlayerLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
