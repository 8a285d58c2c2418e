package brandconfig;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;

/**
 * This brand's configuration; it keeps the library defaults.
 */
public class BrandConfig2 extends BrandConfig {
}
