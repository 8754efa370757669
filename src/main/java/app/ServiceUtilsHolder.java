package app;

import app.sla.ServiceUtils;

/**
 * Holds the shared ServiceUtils, whose application field BaseModuleInit sets at start.
 */
public final class ServiceUtilsHolder {
    /**
     * This is created once, when the class first loads, and every user shares it.
     */
    public static final ServiceUtils instance = ServiceUtils.getInstance();

    private ServiceUtilsHolder() {
    }
}
