package binding;

/** Stand-in for the Gson JsonIOException. */
public class JsonBindingException extends RuntimeException {
    public JsonBindingException(String message) {
        super(message);
    }
}
