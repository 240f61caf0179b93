/*
 * Looks up the OSGi bundle registered under PLUGIN_ID through the Eclipse Platform and writes
 * exceptions to that bundle's log as error statuses; every member is static and the constructor is
 * private.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class TrianglePWMdtUtility {
    
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt";//$NON-NLS-1$
    private TrianglePWMdtUtility(){
        
    }
    
    public static Bundle getBundle(){
        return Platform.getBundle(PLUGIN_ID);
    }
    
    public static void logException(Exception e){
        Platform.getLog(TrianglePWMdtUtility.getBundle()).log(new Status(IStatus.ERROR,PLUGIN_ID,e.getMessage(),e));
    }
}
