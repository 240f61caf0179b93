/*
 * Sets up the shared TAU interval calculator for an 8-bit register. It sets the ceiling to 0xFF
 * and registers CountingClock, IntervalUnitL and ClockSource as triggers after the parent's own
 * triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * TAUL8インターバル値計算機。
 */
public class TAUL8IntervalValueCalCulator extends AbstractTAUIntervalValueCalculator {

	/**
	 * コンストラクター。
	 */
	public TAUL8IntervalValueCalCulator() {
		regMax = 0xFF;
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
		
		// IntervalUnitL is the only option name that differs from the H variant, which reads
		// IntervalUnitH with the same 0xFF ceiling.
		intervalUnit = optionSource.getOption("IntervalUnitL");
		registerCalculateTrigger(intervalUnit);
		
		clockDivision = optionSource.getOption("ClockSource");
		registerCalculateTrigger(clockDivision);
	}
}
