package unnamed;

/**
 * Holds an error together with a value and a token.
 */
public final class ResultHolder {
    public final Throwable error;
    public final Object value;
    public final Object token;

    /**
     * Stores the three references as given, without any checks.
     */
    public ResultHolder(Throwable error, Object value, Object token) {
        this.error = error;
        this.value = value;
        this.token = token;
    }
}
