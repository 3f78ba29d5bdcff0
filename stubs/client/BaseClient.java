package client;

/** Stand-in for the Play services client base (getService = the bound service proxy). */
public class BaseClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
