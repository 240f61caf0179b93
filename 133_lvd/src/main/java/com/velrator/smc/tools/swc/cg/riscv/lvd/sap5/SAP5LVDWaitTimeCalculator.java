/*
 * Derives the LVD wait-loop count as the ICLK frequency in MHz times the channel's detection time
 * in microseconds, divided by 3 and rounded up, with a floor of 1.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 计算电压检测的等待时间
 */
public class SAP5LVDWaitTimeCalculator extends AbstractTagValueCalculator {

	protected IAllocatableOptionSource optionSource;

	public String getValue() {
		// Set first because getICLKValue and getLVDWaitTime read this field.
		optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		// LVD电压检测大致时间
		double waitTime = getLVDWaitTime();

		// ICLK总线频率，单位：MHz
		int waitCount = (int) Math.ceil(getICLKValue() * waitTime / 3);

		// Example: at 32 MHz on channel 1, 32 * 300 / 3 = 3200; channel 0 yields 0 and is raised
		// to 1.
		waitCount = waitCount < 1 ? 1 : waitCount;

		String waitTimeValue = String.format("%d", waitCount);
		return waitTimeValue;
	}

	/**
	 * 获取时钟模块中ICLK总线频率值 单位：MHz
	 */
	protected double getICLKValue() {
		IInputSocket iCLKClock = optionSource.getInputSocket(SAP5Constants.INPUT_SOCKET_ICLK);
		IInputSocket iCLKClock_max = optionSource.getInputSocket(SAP5Constants.INPUT_SOCKET_ICLK_MAX);

		double iclk = (double) iCLKClock.getValue();
		// A zero ICLK reading falls back to the ICLK_MAX socket value.
		if (iclk == 0) {
			iclk = (double) iCLKClock_max.getValue();
		}

		return iclk / 1000000;
	}

	/**
	 * 获取LVD电压检测大致时间，单位：us
	 */
	protected double getLVDWaitTime() {
		double time = 0;
		String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);

		if ("1".equals(channel)) {
			time = 300;
		} else if ("2".equals(channel)) {
			time = 1200;
		}

		return time;
	}
}
