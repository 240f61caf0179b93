/*
 * Specializes the inherited UART baud condition: the baud register runs from 0 to 127, and the
 * "CountingClock" input socket also re-triggers evaluation. The highest baud is clockValue divided
 * by 6, and the lowest comes from the socket clock divided by 2·2^15·(maxSDR+1).
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class SAP5UartBaudItemCondition extends UartBaudItemCondition {

	public SAP5UartBaudItemCondition(String itemId) {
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

		// Clock socket
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		clockSocket = optionSource.getInputSocket("CountingClock");
		registerConditionTrigger(clockSocket);
	}

	@Override
	protected double getMaxBaudrate() {
		return clockValue / 6;
	}

	@Override
	protected double getMinBaudrate() {
		double clock  = (Double)clockSocket.getValue();
		// With maxSDR 127 the divisor is 2·32768·128 = 8,388,608, so a 32,000,000 clock gives
		// about 3.81.
		return clock / (2 * Math.pow(2,15) * (maxSDR + 1));
	}
}
