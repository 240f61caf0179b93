package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * <p> Title: ADUtility</p>
 * <p> Description: AD allocatable utility methods class. </p>
 */
public class ADUtility {
    /**
     * <p>{@value} </p>
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad"; //$NON-NLS-1$

    private ADUtility() {
    }

    /**
     * Gets the bundle.
     * 
     * @return the bundle 
     */
    public static Bundle getBundle() {
        return Platform.getBundle(PLUGIN_ID);
    }

    
    /**
     * To hex str.
     * 
     * @param value the value
     * @param length the length
     * 
     * @return the string
     */
    public static String toHexStr(long value, int length) {
        StringBuilder hexStr = new StringBuilder(""); //$NON-NLS-1$
        // Locale.ENGLISH makes the upper-casing independent of the default locale.
        String valueHex = Long.toHexString(value).toUpperCase(Locale.ENGLISH);
        // Pads with leading zeros up to length and never truncates. For example, toHexStr(0x1F, 4)
        // gives "001F", and toHexStr(0x12345, 4) gives "12345". A negative value gives 16 digits,
        // because Long.toHexString treats the value as unsigned.
        for (int index = 0; index < (length - valueHex.length()); index++) {
            hexStr.append("0"); //$NON-NLS-1$
        }
        hexStr.append(valueHex);
        return hexStr.toString();
    }
    
    /**
     * Log exception.
     * 
     * @param e the e 
     */
    public static void logException(Exception e){
    	// Logs at ERROR under this plugin's id and keeps the exception attached to the status.
    	Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }
    
    
    /**
     * Gets the platform.
     * 
     * @param project the project
     * 
     * @return platform
     */
    public static IPlatform getPlatform(final ISMCProject project) {
    	// Resolves the platform through the platform service entry for the given project.
    	ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
    }
}
