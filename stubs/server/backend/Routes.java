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
        TermsRoutes.register();
        SearchRoutes.register();
        NevadaRoutes.register();
        PaymentRoutes.register();
        PosRoutes.register();
        KibanaRoutes.register();
        PortalRoutes.register();
        ContestRoutes.register();
    }
}
