/*
 * Holds the memento attribute key under which the configuration's API mode is stored.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

public class ELCLConfigurationMementoConstants {
    public static final String Att_Configuration_APIMode = "apiMode"; //$NON-NLS-1$

    private ELCLConfigurationMementoConstants() {
    }
}
