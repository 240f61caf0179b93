/*
 * Marks the pin as effective only while the mainOSCInputClockSource option has OSCMode active.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.clocks.association.AbstractPinAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class PinX2Association extends AbstractPinAssociation {
    private OptionItem optMainOSCInputClock;

    public PinX2Association(String pinId, IPinSource pinSource, OptionService optionService) {
        super(pinId, pinSource, optionService);
    }

    @Override
    protected void initialize() {
        // Base initialization runs first, then this looks up the option that calculateEffective
        // reads.
        super.initialize();
        optMainOSCInputClock = optionService.getOptionItem("mainOSCInputClockSource");
    }

    @Override
    protected void calculateEffective() {
    	setEffective(optMainOSCInputClock.isActive("OSCMode"));
    }
}
