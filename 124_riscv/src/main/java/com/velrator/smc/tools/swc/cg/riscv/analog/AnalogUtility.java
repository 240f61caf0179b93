/*
 * Static helpers for the analog code generators. They locate this plugin's OSGi bundle by
 * PLUGIN_ID, log exceptions to that bundle's log, and read the project's platform and pin count
 * through the platform service. They also format numbers as zero-padded uppercase hex. Logging
 * depends on getBundle, and both platform readers wrap the service call in a ServiceReader whose
 * operation callback receives the service.
 */
package com.velrator.smc.tools.swc.cg.riscv.analog;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class AnalogUtility {
    /**
     * Bundle symbolic name used both for bundle lookup and as the plugin id in logged status
     * entries.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.analog";

    private AnalogUtility() {}

    public static Bundle getBundle() {
        return Platform.getBundle(PLUGIN_ID);
    }

    public static void logException(String string, Exception ex) {
        ILog log = getLog();
        // When the bundle cannot be found there is no log, and the exception is dropped without
        // any output.
        if (log != null) {
            log.log(new Status(IStatus.ERROR,
                               PLUGIN_ID,
                               string,
                               ex));
        }
    }

    private static ILog getLog() {
        Bundle bdl = getBundle();
        if (bdl != null) {
            return Platform.getLog(bdl);
        } else {
            return null;
        }
    }

    /**
     * get the IPlatform instance of the project.
     *
     * @param project the project
     * @return the platform of the project
     */
    public static IPlatform getPlatform(final ISMCProject project) {

        // create the service reader
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                // The captured project selects the service entry; it is declared final so the
                // anonymous class can use it.
                return service.getServiceEntry(project);
            }
        };

        // execute this service
        IPlatformServiceEntry entry = getPlatforService.run();
        // get an instance of IPlatform
        IPlatform platform = entry.getPlatform();
        return platform;
    }

    public static String toHexStr(long value, int length) {
        StringBuilder hexStr = new StringBuilder("");
        // Negative values come out as 16 hex digits of their two's-complement form; the fixed
        // locale keeps upper-casing independent of the default locale.
        String valueHex = Long.toHexString(value).toUpperCase(Locale.ENGLISH);
        // Pads with zeros up to length, while values already longer are returned whole, e.g.
        // toHexStr(255, 4) is "00FF" and toHexStr(0x12345, 2) is "12345".
        for (int index = 0; index < length - valueHex.length(); index++) {
            hexStr.append("0");
        }
        hexStr.append(valueHex);
        return hexStr.toString();
    }
    
    /**
     * Same platform lookup as getPlatform written inline, returning only the pin count.
     */
    public static int getPinCount(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
    	{

			@Override
			protected IPlatform operation(IPlatformService service) {
				 IPlatformServiceEntry entry = service.getServiceEntry(project);
				 return entry.getPlatform();
			}    		
    	};
    	IPlatform platform = getPlatform.run();
		return platform.getPinCount();
    }

}
