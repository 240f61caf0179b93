/*
 * Works out the ITL interrupt interval item. It binds the peer options for operation clock,
 * interval unit and counting clock division, plus the four clock input sockets, and registers each
 * as a calculate trigger so that a change to any of them reruns the calculation in the parent
 * class. It sets the register limit from the active filter mode and supplies, through
 * getITLOperatingClock, the divided clock that the parent uses. registerCalculateTriggers must run
 * first, because it fills every field that getITLOperatingClock reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * ITL interval Value Calculator.
 */

public class ITLIntervalValueCalculator extends AbstractITLIntervalValueCalculator {

	/** Clock Division source.*/
	protected IOption clockDivision; 
	
    /**
     * Register calculate trigger.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource parent = getItem().getOption().getPeers();

        // Get the Filter mode option
        IOption filterModeOpt = parent.getOption(IP1Constants.OPTION_FILTER_MODE);
        // The filter mode sets the counter limit: 8-bit gives 0xFF, 16-bit gives 0xFFFF and 32-bit
        // gives 0xFFFFFFFF. If 12-bit count or 16-bit capture mode is active, no branch matches
        // and regMax keeps the value it already held.
        if (filterModeOpt.isActive(IP1Constants.ITEM_MODE_COUNT_8BIT)) {
			regMax = 0xFF;
		} else if (filterModeOpt.isActive(IP1Constants.ITEM_MODE_COUNT_16BIT)) {
			regMax = 0xFFFF;
		} else if (filterModeOpt.isActive(IP1Constants.ITEM_MODE_COUNT_32BIT)) {
			// The L suffix keeps the value at 4294967295, because as an int literal 0xFFFFFFFF is
			// -1.
			regMax = 0xFFFFFFFFL;
		}

        // Getting Operation Clock.
        operationClock = parent.getOption(IP1Constants.OPTION_ITL_OPERATION_CLOCK_0);
        registerCalculateTrigger(operationClock);
        
        // Getting Interval Unit.
        intervalUnit = parent.getOption(IP1Constants.OPTION_ITL_INTERVAL_UNIT);
        registerCalculateTrigger(intervalUnit);
        
        // Getting Clock Division source.
        clockDivision = parent.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
        registerCalculateTrigger(clockDivision);
        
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
        // Clock Division source.
        double clockDiv = Double.parseDouble(clockDivision.getSelection().getInput());
        // Each cast value is unboxed, so a socket value that is null or is not a Double throws
        // before the division.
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
        // ELCL has no clock socket, so the result is 0 divided by the divider, which is 0.
        case IP1Constants.ITEM_ELCL:
            value = 0.0d;
            break;
        // Any other selection id falls back to the fIHP socket.
        default:
            value = (Double) fIHP.getValue();
            break;
        }
        // For example, an fIHP value of 32000 with divider text "4" returns 8000.
        return value / clockDiv;
    }
}
