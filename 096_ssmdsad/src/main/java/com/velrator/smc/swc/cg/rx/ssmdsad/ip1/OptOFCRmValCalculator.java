/*
 * Checks an integer magnitude against a limit that depends on the OffSetCal_sign option, then
 * encodes it as a 32-bit register value, negated when the sign is neg. The sign option is looked
 * up and registered as a trigger, so changing it recalculates the value.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OptOFCRmValCalculator extends AbstractItemValueCalculator {

    private IOption optOffCalSIGN;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = this.getItem().getOption()
                .getPeers();

        this.optOffCalSIGN = source.getOption("OffSetCal_sign");

        this.registerCalculateTrigger(this.optOffCalSIGN);

    }

    @Override
    protected void calculateInput() {
        if (this.optOffCalSIGN.isActive("pos")) {
            this.calculateIntInput(this.getItem().getInput(), 8388607, 0);
        } else {
            // Any sign other than pos uses the limit 8388608 with 1. The register step below,
            // however, negates only when neg is active.
            this.calculateIntInput(this.getItem().getInput(), 8388608, 1);
        }
    }

    @Override
    protected void calculateActualInput() {
        this.setActualInput(this.getItem().getInput());
    }

    @Override
    protected void calculateRegisterValue() {
        long maxNum = Constants.parseLongValue("0xFFFFFFFF");

        double doubleInput = this.getInput();
        long regVal = Math.round(doubleInput);
        if (this.optOffCalSIGN.isActive("neg")) {
            // Taking maxNum as 0xFFFFFFFF, a magnitude of 5 becomes 0xFFFFFFFB, the 32-bit two's
            // complement of -5.
            regVal = maxNum - regVal + 1;
        }

        this.setRegisterValue(regVal);
    }
}
