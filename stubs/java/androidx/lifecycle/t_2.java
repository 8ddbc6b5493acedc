package androidx.lifecycle;

/**
 * Adapter: androidx.lifecycle.t_2 is MutableLiveData under its minified name; d = getValue,
 * j = setValue, k = postValue, e = observe.
 */
public class t_2<T> extends MutableLiveData<T> {
    public t_2() {
        super();
    }

    public t_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void j(T value) {
        setValue(value);
    }

    public void k(T value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
