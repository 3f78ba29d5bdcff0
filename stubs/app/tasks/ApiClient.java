package app.tasks;

// Stand-in for the GMS client a TaskCompletionCallback completes for.
public class ApiClient {
}
