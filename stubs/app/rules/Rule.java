package app.rules;

/** Stand-in for Crashlytics' session settings data. */
public class Rule {
}
