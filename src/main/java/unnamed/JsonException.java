package unnamed;

public final class JsonException extends Exception {

    private Throwable cause;

    public JsonException(String msg) {
        super(msg);
    }

    public JsonException(Throwable cause) {
        super(cause.getMessage());
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
