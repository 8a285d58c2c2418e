package backend;

/**
 * The CMS content: the app's sitecore data (data/sitecore.json).
 */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register() {
        BackendServer.route("GET", "/api/content/sitecore", request -> BackendServer.ok(BackendServer.data("sitecore")));
    }
}
