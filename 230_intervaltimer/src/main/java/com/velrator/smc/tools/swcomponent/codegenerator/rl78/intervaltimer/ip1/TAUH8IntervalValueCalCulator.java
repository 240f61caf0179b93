/*
 * Sets up the shared TAU interval calculator for an 8-bit register. It sets the register ceiling
 * to 0xFF. After the parent's triggers, it registers the peer CountingClock input socket, the
 * IntervalUnitH option and the ClockSource option as calculation triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * TAUH8インターバル値計算機。
 */
public class TAUH8IntervalValueCalCulator extends AbstractTAUIntervalValueCalculator {

	/**
	 * コンストラクター。
	 */
	public TAUH8IntervalValueCalCulator() {
		regMax = 0xFF;
	}

	/**
	 * 計算トリガ登録。
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Peers are reached through this item's option, so getItem() must return an item that has
		// an option before any lookup works.
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
				
		operationClock = optionSource.getInputSocket("CountingClock");
		registerCalculateTrigger(operationClock);
		
		intervalUnit = optionSource.getOption("IntervalUnitH");
		registerCalculateTrigger(intervalUnit);
		
		clockDivision = optionSource.getOption("ClockSource");
		registerCalculateTrigger(clockDivision);
	}
}
