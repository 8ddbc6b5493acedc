/*
 * Captures the view model, serie, variant slug and category at construction and, when invoked,
 * passes them unchanged to toggleFavorite, so the view model decides between adding and removing.
 * invoke returns Unit as soon as toggleFavorite returns, without suspending.
 */
package app.ui.series;

import app.model.Serie;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Coroutine body of the My List button: adds the serie to My List or removes it. */
public final class LoadSerieDetailsBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    private final SerieDetailsViewModel viewModel;
    private final Serie serie;
    private final String variantSlug;
    private final String category;

    public LoadSerieDetailsBlock(SerieDetailsViewModel viewModel, Serie serie, String variantSlug, String category, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.serie = serie;
        this.variantSlug = variantSlug;
        this.category = category;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        viewModel.toggleFavorite(serie, variantSlug, category);
        return Unit.INSTANCE;
    }
}
