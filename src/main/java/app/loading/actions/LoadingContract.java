package app.loading.actions;

public interface LoadingContract {

    public interface Listener {
    }
}
