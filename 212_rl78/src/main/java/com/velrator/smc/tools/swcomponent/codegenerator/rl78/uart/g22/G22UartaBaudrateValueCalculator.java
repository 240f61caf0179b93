/*
 * Specializes the UARTA baud-rate value calculator for G22. It registers the item, the four clock
 * sockets and the Operation and clockSource options as recalculation triggers, and stores them in
 * inherited fields. It fixes the baud limits at 200 and 153600 and reports a clock-range issue
 * when the operating clock cannot serve those limits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ClockRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartaBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G22UartaBaudrateValueCalculator extends UartaBaudrateValueCalculator{
	@Override
	protected void registerCalculateTriggers() {
		// The item itself is registered first so that editing the baud value also triggers a
		// recalculation.
		registerCalculateTrigger(this.getItem());
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        this.inputfmxpClock = source.getInputSocket("fmxp");
        this.registerCalculateTrigger(this.inputfmxpClock);
        this.inputfihpClock = source.getInputSocket("fihp");
        this.registerCalculateTrigger(this.inputfihpClock);
        this.inputfimpClock = source.getInputSocket("fimp");
        this.registerCalculateTrigger(this.inputfimpClock);
        this.inputfsxlClock = source.getInputSocket("fsxl");
        this.registerCalculateTrigger(this.inputfsxlClock);
        this.optOperation = source.getOption("Operation");
        this.registerCalculateTrigger(this.optOperation);
        this.optClockSource = source.getOption("clockSource");
        this.registerCalculateTrigger(this.optClockSource);
	}
	/**
     * {@inheritDoc}
     */
    @Override
    protected double getMaxBaudrate() {
    	//The value of BRGCA can be set within the following ranges:2 to 255
    	//The baudrate is calculated by (the clock selected by BCDA register(fCLK/1,fCLK/2...)) / (2 x BRGCA)
        return 153600.0;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected double getMinBaudrate() {
        // This 200 lower limit is also the base for minClock in getClockRangeIssue.
        return 200.0;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected IIssue getClockRangeIssue() {
    	ClockRangeIssue issue = new ClockRangeIssue();
    	// minClock is 200 * 2 * 2 = 800 Hz, using BRGCA 2. maxClock is 153600 * 255 * 2 =
    	// 78,336,000 Hz, using BRGCA 255.
    	double minClock = this.getMinBaudrate() * 2 * 2;
    	double maxClock = this.getMaxBaudrate() * 255 * 2;
    	// A clock below 800 or above 78,336,000 returns the issue with the bounds in kHz, 0.8 and
    	// 78336. A clock inside that range returns null.
    	if (minClock> this.getClockActualValue() || maxClock < this.getClockActualValue())
        {
            issue.setMessage(minToString(minClock / 1000), maxToString(maxClock / 1000));
            return issue;
        }

        return null;
    }
}
