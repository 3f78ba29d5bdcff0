package app.execution;

// Stand-in for the GMS result a TaskCompletionCallback sets.
public class TaskResult {
}
