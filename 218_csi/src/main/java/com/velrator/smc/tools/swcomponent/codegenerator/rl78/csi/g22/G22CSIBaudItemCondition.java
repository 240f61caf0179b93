/*
 * Sets the bounds that a static bitrate item is checked against: SDR values from 0 to 127, and a
 * top rate of fclk/2 for level-2 channel "00" (any case) and fclk/4 for every other channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G22CSIBaudItemCondition extends CSIBaudItemCondition {

	public G22CSIBaudItemCondition(String itemId) {
		super(itemId);
	}
	@Override
	protected void initParas(){
		// initParas is overridden to set these SDR bounds, 0 to 127 inclusive.
		minSDR = 0;
		maxSDR = 127;
	}
	@Override
	protected double getMaxBaudrate(){
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
		double fclk = (Double) clockSocket.getValue();
		// For example, fclk = 32 MHz gives 16 MHz on channel "00" and 8 MHz on channel "01".
		if (channel.equalsIgnoreCase("00")) {
			return (fclk/2.0);	
		}else {
			return (fclk/4.0);
		}
	}
}
