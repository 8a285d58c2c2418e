package common;

/**
 * The app's build flavors.
 */
public enum BuildFlavor {
    beta,
    prod,
    prodMarket
}
