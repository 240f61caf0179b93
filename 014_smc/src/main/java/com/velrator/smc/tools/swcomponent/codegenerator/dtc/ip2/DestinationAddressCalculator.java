/*
 * Reuses the source address validation and ranges for the destination address option. It also
 * swaps the issue label and tag id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class DestinationAddressCalculator extends SourceAddressCalculator {

    @Override
    protected void registerCalculateTriggers() {
        // The super call runs first because it ends by setting textitem to the source label, which
        // this line then overwrites. The super call also invokes the overridden
        // initAddressValueOption, so "destinationAddress" is the option registered as a trigger.
        super.registerCalculateTriggers();
        this.textitem = Messages.DTCDestinationAddress;
        this.tagId = "destinationAddress";
    }
    
    @Override
    protected IAllocatableOptionSource initAddressValueOption() {
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        this.addressValue = options.getOption("destinationAddress");
        registerCalculateTrigger(addressValue);
        return options;
    }
	
}
