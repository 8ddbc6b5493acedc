package app.ui.series;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Coroutine body: refetches the play progress of the selected season. */
public final class RefreshProgressBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    private final SerieDetailsViewModel viewModel;

    public RefreshProgressBlock(SerieDetailsViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return viewModel.refetchProgress(continuation);
    }
}
