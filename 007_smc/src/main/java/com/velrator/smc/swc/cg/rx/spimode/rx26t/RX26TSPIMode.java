/*
 * RX26T SPI mode component that keeps RX660 behavior, including its template directory. It differs
 * in two ways: it creates RX26TSPICMD children, and it applies no 48-pin option masking.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx26t;

import com.velrator.smc.swc.cg.rx.spimode.rx660.RX660SPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX26TSPIMode extends RX660SPIMode {

	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel){
		// The channel is set at Level1 before the command is attached, so the parent never holds a
		// child whose channel is unset.
		RX26TSPICMD cmd = new RX26TSPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		//do nothing.
	}
}
