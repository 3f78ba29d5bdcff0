package tasks;

/** Stand-in for the Guava SettableFuture. */
public class SettableFuture extends futures.BaseFuture {
}
