/*
 * Computes the eclk0 frequency from GLB_Clock and the eclk0num and eclk0den option selections, and
 * writes it to the eclk0 output socket. The overridden trigger registration runs after the
 * parent's and fills the inherited fields that the calculation reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class Eclk0NumClockVauleCalculator extends GLBNumClockValueCalculator {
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
		den = source.getOption("eclk0den");
        registerCalculateTrigger(den.getSelection());
        num = source.getOption("eclk0num");
        registerCalculateTrigger(num.getSelection());
        outputClock = source.getOutputSocket("eclk0");
	}
	
	@Override
	protected void calculateActualInput() {
        double denCount = parseIntInput(den.getSelection().getInput());
        double numCount = parseIntInput(num.getSelection().getInput());
        double clock = (double)inputSocket.getValue();
        // The double math scales the clock by den/num, e.g. 100 with num 5 and den 2 gives 40.
        double actualInput = clock / (numCount / denCount);
		
		setActualInput(GTMClockUtility.doubleToStringForFrequency(actualInput));
        outputClock.setValue(actualInput);
	}
	
	
}
