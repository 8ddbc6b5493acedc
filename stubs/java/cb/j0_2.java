package cb;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Adapter: cb.j0_2 is kotlinx.coroutines.Dispatchers under its minified name; b is IO. */
public class j0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
