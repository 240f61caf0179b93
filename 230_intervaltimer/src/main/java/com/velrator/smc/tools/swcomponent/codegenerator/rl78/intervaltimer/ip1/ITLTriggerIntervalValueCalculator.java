/*
 * Works out the trigger interval item through the same parent calculation as the ITL interval
 * calculator. It uses the trigger's own operation clock and interval unit options, a fixed 16-bit
 * limit and no counting clock divider. Both options and all four clock sockets are registered as
 * triggers, so editing any of them reruns the calculation; this registration must run before
 * getITLOperatingClock reads those fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Trigger Interval Value Calculator.
 */

public class ITLTriggerIntervalValueCalculator extends AbstractITLIntervalValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // The limit is fixed at 0xFFFF whatever the filter mode, and it is set after the super
        // call.
        regMax = 0xFFFF;
        IAllocatableOptionSource parent = getItem().getOption().getPeers();
        // Getting Operation Clock.
        operationClock = parent.getOption(IP1Constants.OPTION_TRIGGER_OPERATION_CLOCK);
        registerCalculateTrigger(operationClock);
        
        // Getting Interval Unit
        intervalUnit = parent.getOption(IP1Constants.OPTION_TRIGGER_INTERVAL_UNIT);
        registerCalculateTrigger(intervalUnit);
        
        // Getting Operation Clock source.
        fIHP = parent.getInputSocket(IP1Constants.INPUTSOCKET_FIHP);
        registerCalculateTrigger(fIHP);
        fIMP = parent.getInputSocket(IP1Constants.INPUTSOCKET_FIMP);
        registerCalculateTrigger(fIMP);
        fMXP = parent.getInputSocket(IP1Constants.INPUTSOCKET_FMXP);
        registerCalculateTrigger(fMXP);
        fSXP = parent.getInputSocket(IP1Constants.INPUTSOCKET_FSXP);
        registerCalculateTrigger(fSXP);
    }
    
    /**
     * Getting sub Clock value.
     * @return double Clock value.
     */
    @Override
    protected double getITLOperatingClock() {
        double value = 0.0d;
        // The raw socket value is returned undivided, so an fIHP value of 32000 gives 32000, not
        // 32000 divided by a counting clock factor.
        switch (operationClock.getSelection().getId()) {
        case IP1Constants.ITEM_FIHP:
            value = (Double) fIHP.getValue();
            break;
        case IP1Constants.ITEM_FIMP:
            value = (Double) fIMP.getValue();
            break;
        case IP1Constants.ITEM_FMXP:
            value = (Double) fMXP.getValue();
            break;
        case IP1Constants.ITEM_FSXP:
            value = (Double) fSXP.getValue();
            break;
        // ELCL selects no socket and yields 0.
        case IP1Constants.ITEM_ELCL:
            value = 0.0d;
            break;
        // Unknown selection ids fall back to fIHP.
        default:
            value = (Double) fIHP.getValue();
            break;
        }
        return value;
    }
}
