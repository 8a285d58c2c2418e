package requests;

import android.net.Uri;

/**
 * Stand-in for Picasso's Request under its obfuscated name: the image address a request handler
 * is asked about.
 */
public class Request {

    public final Uri uri;

    public Request(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "Request{" + uri + "}";
    }
}
