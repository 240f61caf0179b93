package com.velrator.smc.tools.swcomponent.fit.ui.panel;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.AbstractPropertyProvider;

/**
 * <p style: 'font-family: Arial, sans-serif; font-size: 10pt'>
 * This is a model provider for tree in configurator composite.
 * This class is UI support and must not be referenced by any other module.
 * </p>
 */
class PropertyProvider extends AbstractPropertyProvider {
    /**
     * Platform for target project.
     */
    private IPlatform platform;

    /**
     * Constructor.
     * @param configuration
     *              FIT Configuration
     */
    public PropertyProvider(FitConfiguration configuration) {
        // The platform is resolved once, from the configuration's project. The configuration
        // itself is not kept, so getPlatform returns this value for the provider's lifetime.
        IPlatformService platformService = Activator.getInstance().getService(IPlatformService.class);
        IPlatformServiceEntry platformEntry = platformService.getServiceEntry(configuration.getProject());
        this.platform = platformEntry.getPlatform();
    }

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    protected boolean isPinShown(PinInfo pinInfo) {
        // Only a null MPC array hides a pin. An empty array still counts as shown.
        if (pinInfo.getPinMpcArray() != null) {
            return true;
        }
        return false;
    }

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    protected IPlatform getPlatform() {
        return this.platform;
    }
}
