package app.endpoint;

/** Stand-in for a sign-in library's default endpoint. */
public class DefaultEndpoint implements Endpoint {
}
