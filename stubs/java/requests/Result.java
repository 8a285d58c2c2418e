package requests;

import com.squareup.picasso.n_2;

import java.io.InputStream;

/**
 * Stand-in for Picasso's RequestHandler.Result under its obfuscated name: the image stream a
 * request handler loaded and where it came from.
 */
public class Result {

    private final InputStream mStream;
    private final n_2.a_2 mLoadedFrom;

    public Result(InputStream stream, n_2.a_2 loadedFrom) {
        mStream = stream;
        mLoadedFrom = loadedFrom;
    }

    public InputStream getStream() {
        return mStream;
    }

    public n_2.a_2 getLoadedFrom() {
        return mLoadedFrom;
    }
}
