package app.error;

public class ResponseWrapper {
    
    /**
     * Filled from the "error" key; stays null when the body has none.
     */
    @z5.b_2("error")
    private ErrorResponse error = null;

    public ResponseWrapper() {}

    public ResponseWrapper(ErrorResponse error, int mask) {}

    public final ErrorResponse getError() {
        return this.error;
    }
}
