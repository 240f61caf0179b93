/*
 * Computes the eclk1 frequency from GLB_Clock and the eclk1num and eclk1den option selections, and
 * writes it to the eclk1 output socket. The overridden trigger registration runs after the
 * parent's and fills the inherited fields that the calculation reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class Eclk1NumClockVauleCalculator extends GLBNumClockValueCalculator {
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
        // The double math scales the clock by den/num, e.g. 90 with num 3 and den 2 gives 60.
        double actualInput = clock / (numCount / denCount);
		
		setActualInput(GTMClockUtility.doubleToStringForFrequency(actualInput));
        outputClock.setValue(actualInput);
	}
	
	
}
