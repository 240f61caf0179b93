/*
 * Computes the displayed sampling clock of the comparator's digital filter from the PCLKB input
 * socket and the SampleClock option. Triggers are registered on both, so a change to either causes
 * a recalculation. The socket and option fields are set only in registerCalculateTriggers, so that
 * method must run before calculateInput or calculateActualInput.
 */
package com.velrator.smc.tools.swc.cg.riscv.comp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class SamplingClockCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputPCLKB;
    protected IOption optFilterPCLKB;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource options = getItem().getOption().getPeers();
        // input
        inputPCLKB = options.getInputSocket(IP1Constants.OPTION_PCLKB);
        registerCalculateTrigger(inputPCLKB);

        // option
        optFilterPCLKB = options.getOption(IP1Constants.OPTION_FILTER_PCLK);
        registerCalculateTrigger(optFilterPCLKB);
    }


    @Override
    protected void calculateInput() {
        // The issue state follows the PCLKB input alone.
        setIssue(checkIssue(inputPCLKB));
    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
        Double PCLKBFreq = (Double) this.inputPCLKB.getValue();
        Double valueKUnit = PCLKBFreq;
        // If none of the three items is active, the undivided frequency is used.
        if (optFilterPCLKB.isActive(IP1Constants.ITEM_PCLKB1)) {
            // PCLKB is used undivided
        } else if (optFilterPCLKB.isActive(IP1Constants.ITEM_PCLKB8)) {
            valueKUnit = PCLKBFreq / 8;
        } else if (optFilterPCLKB.isActive(IP1Constants.ITEM_PCLKB32)) {
            valueKUnit = PCLKBFreq / 32;
        }
        // E.g. PCLKB 32000000 with PCLKB8 gives 4000000, shown as 4000.000 after dividing by 1000
        // and rounding half-up to three decimals.
        setActualInput(doubleToString(valueKUnit / 1000, RoundingMode.HALF_UP, 3));
    }

}
