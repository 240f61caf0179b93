package com.velrator.smc.tools.swcomponent.codegenerator.dmac;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Activator of the DMAC plug-in. It keeps the bundle context between start and stop, so the code
 * templates can be looked up in this bundle.
 */
public class DMACPlugin extends Plugin {

    private static BundleContext context;

    static BundleContext getContext() {
        return context;
    }

    private static void setContext(BundleContext context) {
        DMACPlugin.context = context;
    }

    @Override
    public void start(BundleContext bundleContext) throws Exception {
        super.start(bundleContext);
        setContext(bundleContext);
    }

    @Override
    public void stop(BundleContext bundleContext) throws Exception {
        setContext(null);
        super.stop(bundleContext);
    }

    /**
     * The path is resolved inside this bundle; OSGi returns null when no entry exists there.
     */
    public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

}
