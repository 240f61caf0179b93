/*
 * Decides whether a device name is supported by matching it, with any _DUAL suffix removed,
 * against the start of the id of each platform the platform service reports; the first match ends
 * the search.
 */
package com.velrator.smc.ui.pgsupport.devicesupport;

import com.velrator.cdt.core.ui.devicesupport.api.IDeviceSupportTypeExtension;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.ui.pgsupport.utility.AbstractServiceReader;

import java.util.Collection;

public class SupportedDevice implements IDeviceSupportTypeExtension
{
    private static final String DUAL_DEVICE = "_DUAL";
    public boolean isSupported(String mcuName)
    {
        boolean result = false;
        if(null != mcuName)
        {
            // A dual variant is checked under its single-device name, e.g. "ABC_DUAL" becomes
            // "ABC".
            if(mcuName.endsWith(DUAL_DEVICE))
            {
                mcuName = mcuName.substring(0,mcuName.length() - DUAL_DEVICE.length());
            }
        }
        AbstractServiceReader<IPlatformService, Collection<IPlatform>> platformService = new AbstractServiceReader<IPlatformService, Collection<IPlatform>>(IPlatformService.class){

            @Override
            protected Collection<IPlatform> operation(IPlatformService service)
            {
                return service.getPlatforms();
            }
        };
        Collection<IPlatform> scdevices = platformService.run();
        for(IPlatform device:scdevices)
        {
            // This is a prefix match, so the name "ABC" accepts a platform id "ABC123"; if no id
            // matches, false is returned.
            if(device.getId().startsWith(mcuName))
            {
                result = true;
                break;
            }
        }
        return result;
    }
}
