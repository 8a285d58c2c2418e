package brandconfig;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;

/**
 * This brand's configuration: the library defaults, with the slider games offered.
 */
public class BrandConfig2 extends BrandConfig {

    @Override
    public boolean isSupportSliderGames() {
        return true;
    }
}
