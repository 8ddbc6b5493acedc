package app.ui.series;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Coroutine body of Replay: the selected episode's saved progress goes, then the season's progress is refetched. */
public final class RefreshProgressBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    private final SerieDetailsViewModel viewModel;

    public RefreshProgressBlock(SerieDetailsViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        viewModel.deleteEpisodeProgress();
        return viewModel.refetchProgress(continuation);
    }
}
