/*
 * Baud item condition for L23 that sets the SDR range to 0–127 and takes its clock from the
 * CountingClock socket. The condition is re-evaluated whenever that socket changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class L23UartBaudItemCondition extends UartBaudItemCondition {

	public L23UartBaudItemCondition(String itemId) {
		super(itemId);
	}

	@Override
	protected void initParas() {
		minSDR = 0;
		maxSDR = 127;
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// clockSocket is assigned here, so this registration must run before getMinBaudrate reads
		// it.
		clockSocket = optionSource.getInputSocket("CountingClock");
		registerConditionTrigger(clockSocket);
	}
	
	@Override
	protected double getMaxBaudrate() {
		return clockValue / 6.0;
	}

	@Override
	protected double getMinBaudrate() {
		double clock = (Double) clockSocket.getValue();
		// With maxSDR 127 the divisor is 2·32768·128 = 8,388,608, so a 32 MHz clock gives a
		// minimum of about 3.81 baud.
		return clock / (2 * Math.pow(2, 15) * (maxSDR+1));
	}


}
