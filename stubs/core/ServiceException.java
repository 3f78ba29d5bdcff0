package core;

/** Stand-in for a Firebase service exception. */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
