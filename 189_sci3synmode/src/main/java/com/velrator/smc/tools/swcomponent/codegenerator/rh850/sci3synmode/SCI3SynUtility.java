package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Static helpers for this component's plug-in; it cannot be instantiated.
 */
public class SCI3SynUtility {
    /**
     * component plug-in id.
     */
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode";

    /**
     * inhibiting instantiation.
     */
    private SCI3SynUtility() {
    }

    /**
     * obtain component bundle.
     * 
     * @return component bundle
     */
    public static Bundle getBundle() {
        // Eclipse returns null when no resolved bundle has this id, so callers that chain on the
        // result fail if the plug-in is not resolved.
        return Platform.getBundle(PLUGINID);
    }
}
