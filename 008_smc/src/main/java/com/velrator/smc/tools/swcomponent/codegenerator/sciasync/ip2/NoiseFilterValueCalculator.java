/*
 * Turns the counting clock setting from the option's peers into the item's actual-input text.
 * registerCalculateTriggers finds that clock's input socket, stores it in countClock and registers
 * it as a recalculation trigger. calculateActualInput later reads the stored socket, so trigger
 * registration has to run before any calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class NoiseFilterValueCalculator extends AbstractItemValueCalculator {
    protected IInputSocket countClock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption()
                .getPeers();
        registerClockTrigger(optionSource);

    }

    /**
     * The socket is kept in a field because calculateActualInput reads it on every recalculation.
     */
    protected void registerClockTrigger(IAllocatableOptionSource options) {
        countClock = options.getInputSocket("CountingClockA");
        registerCalculateTrigger(countClock);

    }

    protected void calculateInput() {
    }

    protected void calculateRegisterValue() {
    }

    protected void calculateActualInput() {
        Double pclkValue = (Double)countClock.getValue();
        // fall back to the default clock when no value is set
        if(Double.compare(pclkValue, 0.0d) == 0) {
            pclkValue = (Double)countClock.getDefaultValue();
        }
        // The value is rounded to a whole number with no decimals, e.g. 32000000.4 becomes
        // "32000000".
        String txtValue = String.format("%.0f", pclkValue);
        setActualInput(txtValue);
    }

}
