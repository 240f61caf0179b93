/*
 * Sets the default range of the scan group start pointer values from the pin count of the
 * project's platform. This class sets the defaults only once, during trigger registration, after
 * the base class has registered its own triggers. Its setRangeDefaultValue does nothing. The
 * platform is fetched from the platform service on first use and cached in a field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractMasterTxtValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Calculate All master start pointer value
 */

public class S1S4StartPointerValueCalculator extends AbstractMasterTxtValueCalculator {
    /**
     * Filled on the first call to setRangeValueByChip and reused on later calls.
     */
    private IPlatform platform;

    /**
    * Override function registerCalculateTriggers
    **/
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // set the default range according to the chip
        this.setRangeValueByChip();
    }

    /**
    * Override function setRangeDefaultValue
    **/
    @Override
    protected void setRangeDefaultValue() {

    }

    /**
     * Distinguish the chip type by pin count, choice different range value
     *
     */
    private void setRangeValueByChip() {
        if (this.platform == null) {
            final ISMCProject project = this.getItem().getOption().getPeers().getAllocatable().getProject();
            // The operation asks the IPlatformService for the service entry of the project that
            // owns this option's allocatable, and returns that entry's platform as the result of
            // run.
            final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
                @Override
                protected IPlatform operation(IPlatformService service) {
                    final IPlatformServiceEntry entry = service.getServiceEntry(project);
                    return entry.getPlatform();
                }
            };
            this.platform = getPlatform.run();
        }

        // Example: a 64-pin part gives a range of 0 to 28, and an 80-pin part gives 0 to 36.
        int pinCount = this.platform.getPinCount();

        switch (pinCount) {
            case 48 :
                this.rangeMinDefault = 0;
                this.rangeMaxDefault = 19;
                break;
            case 64 :
                this.rangeMinDefault = 0;
                this.rangeMaxDefault = 28;
                break;
            case 80 :
                this.rangeMinDefault = 0;
                this.rangeMaxDefault = 36;
                break;
            default :
                this.rangeMinDefault = 0;
                // Any other pin count gives 0 to 49 when the allocatable's level 0 channel is "0",
                // and 0 to 35 otherwise.
                this.rangeMaxDefault = "0".equals(this.getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0)) ? 49 : 35;
                break;

        }
    }
}
