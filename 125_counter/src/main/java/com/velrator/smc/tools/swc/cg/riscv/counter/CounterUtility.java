/*
 * Looks up the OSGi bundle registered under this plugin's fixed identifier through the Eclipse
 * platform.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class CounterUtility {
    private static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.counter";

    private CounterUtility() {
    }

    public static Bundle getBundle() {
        return Platform.getBundle(PLUGIN_ID);
    }

}
