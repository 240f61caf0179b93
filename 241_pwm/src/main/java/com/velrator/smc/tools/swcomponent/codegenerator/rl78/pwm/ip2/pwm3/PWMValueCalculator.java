/*
 * Calculates the PWM period item with the shared input calculator. It adds a recalculation trigger
 * on the period unit option and limits the register to the range 0 to 65535.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class PWMValueCalculator extends AbstractInputValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // set Adjust value to 1
        this.adjustValue = 1;

        // get peer options
        IAllocatableOptionSource options = getItem().getOption().getPeers();

        // get interval unit option & add listener
        intervalUnit = options
                .getOption(IP2PWM3Constants.OPT_PWMPERIOD_UNIT);
        registerCalculateTrigger(intervalUnit);

    }

    /**
     * 65535 is the largest unsigned 16-bit value, so the allowed register range spans the whole
     * 16-bit span.
     */
    @Override
    protected void calculateRegisterRange() {
        // min.Value = 0;
        this.regMin = 0;

        // max.Value = 65535
        this.regMax = 65535;
    }

}
