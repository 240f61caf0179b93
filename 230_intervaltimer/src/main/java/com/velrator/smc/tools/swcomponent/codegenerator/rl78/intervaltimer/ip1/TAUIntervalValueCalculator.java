/*
 * Sets up the shared TAU interval calculator for a 16-bit register. It sets the ceiling to 0xFFFF
 * and registers the peer CountingClock socket, IntervalUnit16bits and ClockSource as calculation
 * triggers after the parent's triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * TAU/TAUHインターバル値計算機。
 */
public class TAUIntervalValueCalculator extends AbstractTAUIntervalValueCalculator {

	/**
	 * コンストラクター。
	 */
	public TAUIntervalValueCalculator() {
		regMax = 0xFFFF;
	}

	/**
	 * 計算トリガ登録。
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
				
		operationClock = optionSource.getInputSocket("CountingClock");
		registerCalculateTrigger(operationClock);
		
		// The ceiling and this unit option name are the only ways this calculator differs from the
		// two 8-bit calculators, which read IntervalUnitH or IntervalUnitL instead.
		intervalUnit = optionSource.getOption("IntervalUnit16bits");
		registerCalculateTrigger(intervalUnit);
		
		clockDivision = optionSource.getOption("ClockSource");
		registerCalculateTrigger(clockDivision);
	}
}
