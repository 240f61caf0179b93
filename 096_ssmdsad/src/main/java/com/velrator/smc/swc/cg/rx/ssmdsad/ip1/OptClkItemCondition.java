/*
 * Makes a condition effective only when the clock produced by the divider named in the parameter
 * matches a target frequency for the current OptMode: 4 MHz in Normal mode and 1 MHz otherwise.
 * parseParameter stores the divider id. attachTo looks up the mode option and the CountClockB
 * socket and registers both as triggers. getEffective reuses OptClkValCalculator.calculateClkFreq,
 * so both classes compute the same frequency.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OptClkItemCondition extends AbstractComplexCondition {

    protected IInputSocket inputBClock;

    private IOption optCovMode;

    private String clkDiv;

    @Override
    public void attachTo(Allocatable allocatable) {
        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        this.optCovMode = options.getOption("OptMode");
        this.inputBClock = options.getInputSocket("CountClockB");
        this.registerConditionTrigger(this.optCovMode);
        this.registerConditionTrigger(this.inputBClock);
    }

    @Override
    public boolean getEffective() {
        double optclkFreq;
        if (optCovMode.isActive("Normal")) {
            optclkFreq = 4;
        } else {
            optclkFreq = 1;
        }
        double actclkFreq = OptClkValCalculator.calculateClkFreq(
                this.inputBClock, this.clkDiv, this.optCovMode);

        // This is an exact comparison. A 16 MHz clock with PCLKB_4 in Normal mode gives 4.0 and is
        // effective. A zero clock yields 1, which matches the target outside Normal mode.
        if (Double.compare(actclkFreq, optclkFreq) == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean calculateEffective() {
        return this.getEffective();
    }

    @Override
    protected void parseParameter(String parameter) {
        this.clkDiv = parameter;
    }
}
