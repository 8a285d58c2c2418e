package backend;

/**
 * The stand-in's endpoints, one registration each.
 */
final class Routes {

    private Routes() {
    }

    static void register() {
        ContentRoutes.register();
        AccountRoutes.register();
        PlayerMetricsRoutes.register();
        TrackingRoutes.register();
        NevadaRoutes.register();
        PosRoutes.register();
        KibanaRoutes.register();
    }
}
