package nz.co.lorvario.toolkit.core.module;

import com.google.inject.Injector;

/**
 * Static access to the application's Guice injector (the "kernel"). The application installs the
 * kernel in onCreate; until then getKernel returns null.
 */
public final class ServiceLocator {

    private static volatile Injector kernel;

    private ServiceLocator() {
    }

    public static Injector getKernel() {
        return kernel;
    }

    public static void setKernel(Injector injector) {
        kernel = injector;
    }

    public static <T> T getInstance(Class<T> type) {
        return kernel.getInstance(type);
    }
}
