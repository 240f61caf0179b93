/*
 * Derives the eclk1 frequency by scaling GLB_Clock with the eclk1num and eclk1den selections, and
 * pushes the result to the eclk1 output socket. registerCalculateTriggersSub, run after the
 * parent's triggers, fills the inherited socket and option fields that calculateActualInput later
 * reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class Eclk1DenClockValueCalculator extends GLBDenClockValueCalculator {
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		registerCalculateTriggersSub();
	}

	@Override
	protected void registerCalculateTriggersSub() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputSocket = source.getInputSocket("GLB_Clock");
		registerCalculateTrigger(inputSocket);
		den = source.getOption("eclk1den");
        registerCalculateTrigger(den.getSelection());
        num = source.getOption("eclk1num");
        registerCalculateTrigger(num.getSelection());
        outputClock = source.getOutputSocket("eclk1");
		
	}
	
	@Override
	protected void calculateActualInput() {
        double denCount = parseIntInput(den.getSelection().getInput());
        double numCount = parseIntInput(num.getSelection().getInput());
        double clock = (double)inputSocket.getValue();
        // Dividing by num/den in doubles equals multiplying by den/num, e.g. 60 with num 3 and den
        // 1 gives 20.
        double actualInput = clock / (numCount / denCount);
		setActualInput(GTMClockUtility.doubleToStringForFrequency(actualInput));
        outputClock.setValue(actualInput);
	}
	

}
