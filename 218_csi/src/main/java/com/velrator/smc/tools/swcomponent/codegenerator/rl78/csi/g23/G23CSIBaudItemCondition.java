/*
 * Gives the shared baud-item condition its G23 limits: an SDR range of 0 to 127, and a maximum bit
 * rate of FCLK/2 on channel "00" or FCLK/4 on other channels. For example, a 32 MHz clock on
 * channel "00" allows at most 16 MHz.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G23CSIBaudItemCondition extends CSIBaudItemCondition {
	public G23CSIBaudItemCondition(String itemId){
		super(itemId);
	}
	protected void initParas(){
		minSDR = 0;
		maxSDR = 127;
	}
	
	protected double getMaxBaudrate(){
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
		double fclk = (Double)clockSocket.getValue();
	    if(channel.equalsIgnoreCase("00")){
	    	return fclk / 2D;
	    }else{
	    	return fclk / 4D;
	    }
	}
}
