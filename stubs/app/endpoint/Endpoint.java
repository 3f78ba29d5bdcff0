package app.endpoint;

/** Stand-in for a sign-in library's endpoint type; nothing builds an AuthConfig. */
public interface Endpoint {
}
