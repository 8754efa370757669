/*
 * Registers thirteen providers with pblb, each under its own consecutive id from 268435457 to
 * 268435469.
 */
package app.device.info2;

import ms.bz.bd.c.Pgl.pblb;

/**
 * Registers the data providers with pblb under their numeric ids.
 */
public abstract class ProviderRegistry {

    /**
     * Each call constructs a fresh instance of every provider and hands it to pblb.a together with
     * its id. Ids must stay distinct so that each provider keeps its own slot.
     */
    public static void registerProviders() {
        pblb.a(268435457, new ScreenSizeProvider());
        pblb.a(268435458, new EmptyStringProvider());
        pblb.a(268435459, new EmptyValueProvider());
        pblb.a(268435460, new TelephonyValueProvider());
        pblb.a(268435461, new SecondaryTelephonyValueProvider());
        pblb.a(268435462, new DeviceInfoJsonProvider());
        pblb.a(268435463, new ContextInfoProvider());
        pblb.a(268435464, new WifiInfoProvider());
        pblb.a(268435465, new InstalledInputMethodProvider());
        pblb.a(268435466, new NullProvider());
        pblb.a(268435467, new NullInfoProvider());
        pblb.a(268435468, new ConfigValueProvider());
        pblb.a(268435469, new InputMethodAppsProvider());
    }
}
