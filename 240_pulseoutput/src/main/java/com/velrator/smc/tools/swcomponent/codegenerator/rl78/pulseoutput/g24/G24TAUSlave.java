/*
 * Models a slave child of a G24 pulse output unit. Its id and name come from the Level2 channel,
 * and its settings page comes from G24TAUSlaveComositeSource. After the base initialize it gets a
 * ParentAllocatableSlaveCondition for that channel number. Its option setup runs the base setup
 * first, then may mask OutputDisable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.ui.G24TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24TAUSlave extends AbstractSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24TAUSlaveComositeSource(this); 
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.tauslave";
	}

	@Override
	public String getId() {
		// Slave channel "2" gives id and name "Slave2".
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	public String getName() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Integer.parseInt needs a decimal Level2 channel; a non-numeric value throws
		// NumberFormatException.
		setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(
				getChannel(ChannelLevel.Level2))));
	}

	@Override
	public String getType() {
		return "Slave";
	}
	
	@Override
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// The channel is read through the option source's allocatable. Slave "2" on a 20-pin
		// project is still masked, while slave "2" at any other pin count keeps OutputDisable.
		String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
		if (!"2".equals(selSlave) || PulseOutputUtility.getPinCounts(getProject()) == 20) {
		    optionSource.getOption("OutputDisable").setMasked(true);
		}
	//  output disable is offered only for slave 2, and not in the 20 pin packages
	}
	
}
