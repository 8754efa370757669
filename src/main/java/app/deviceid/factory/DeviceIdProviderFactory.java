/*
 * Picks the suppression strategy by platform level. It returns PlatformSuppressionStrategy when
 * SdkVersionHolder.sdkInt is 34 or above or still null, and DefaultSuppressionStrategy otherwise.
 */
package app.deviceid.factory;

import app.base.BaseStrategyFactory;
import app.platform.PlatformSuppressionStrategy;
import app.strategy.DefaultSuppressionStrategy;
import app.strategy.SuppressionStrategy;

public class DeviceIdProviderFactory extends BaseStrategyFactory {
    @Override
    public final SuppressionStrategy createStrategy() {
        Integer sdkInt = SdkVersionHolder.sdkInt;
        if (sdkInt == null || sdkInt.intValue() >= 34) {
            return new PlatformSuppressionStrategy();
        } else {
            return new DefaultSuppressionStrategy();
        }
    }
}
