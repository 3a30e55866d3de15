package request;

/**
 * A request as the app.filter filters see it: only its host is read.
 */
public class Request {
    public final String host;

    public Request(String host) {
        this.host = host;
    }
}
