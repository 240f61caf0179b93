/*
 * Sets the valid baud-rate range for a G16 UART baud item, with SDR from 0 to 127. It also
 * re-checks the item when the counting clock input changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G16UARTBaudItemCondition extends UartBaudItemCondition {

	public G16UARTBaudItemCondition(String itemId) {
		super(itemId);
	}

	@Override
	protected void initParas() {
		this.minSDR = 0;
		this.maxSDR = 127;
	}

	@Override
	protected void registerConditionTriggers() {

		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// The inherited clockSocket is bound to "CountingClock" and registered, and getMinBaudrate
		// then reads its value.
		clockSocket = optionSource.getInputSocket("CountingClock");
		registerConditionTrigger(clockSocket);
	}

	@Override
	protected double getMaxBaudrate() {
		// The upper limit is one sixth of the inherited clockValue.
		return this.clockValue / 6.0;
	}

	@Override
	protected double getMinBaudrate() {
		double clock = (Double) clockSocket.getValue();
	    // With maxSDR 127 the divisor is 2 * 32768 * 128 = 8,388,608, so a 16,000,000 clock gives
	    // a minimum of about 1.907. The socket value must be a Double for the cast to work.
	    return clock / (2.0 * Math.pow(2.0, 15.0) * (maxSDR + 1));
	}

}
