/*
 * Supplies the RL78 platform and pin filter to the shared property provider logic.
 * setConfiguration must run first, because it stores the project's platform and pin information
 * entry, which getPlatform and isPinShown then read.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.AbstractPropertyProvider;
import com.velrator.smc.tools.swcomponent.fit.ui.IPropertyProvider;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

public class RL78PropertyProvider extends AbstractPropertyProvider implements IPropertyProvider {

    private IPlatform platform;
    private IPinInformationServiceEntry pinInformationServiceEntry;

    public RL78PropertyProvider() {
    }

    public void setConfiguration(IConfiguration configuration) {
        platform = PlatformInfoUtil.getPlatform(configuration.getProject());
        pinInformationServiceEntry = SmcServiceUtil.getPinInformationServiceEntry(configuration.getProject());
    }

    @Override
    protected boolean isPinShown(PinInfo pinInfo) {
        // A pin is shown only when containsFun reports its name as present in the project's pin
        // information entry.
        return pinInformationServiceEntry.containsFun(pinInfo.getName());
    }

    @Override
    protected IPlatform getPlatform() {
        return platform;
    }
}
