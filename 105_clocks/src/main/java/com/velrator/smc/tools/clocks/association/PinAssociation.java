/*
 * Simplest pin association: its binding is built by the base constructor and is marked effective
 * on every refresh, with no condition checked.
 */
package com.velrator.smc.tools.clocks.association;

import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class PinAssociation extends AbstractPinAssociation {

    public PinAssociation(String pinId, IPinSource pinSource, OptionService optionService) {
        super(pinId, pinSource, optionService);
    }

    @Override
    protected void calculateEffective() {
        setEffective(true);
    }
}
