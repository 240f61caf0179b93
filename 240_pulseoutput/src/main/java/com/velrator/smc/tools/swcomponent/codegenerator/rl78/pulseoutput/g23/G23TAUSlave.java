/*
 * Defines the slave child of a G23 pulse output unit. Its id and name come from the Level2
 * channel, and its settings page comes from G23TAUSlaveComositeSource. After the base initialize
 * it gets a ParentAllocatableSlaveCondition keyed to that channel number. Its option setup hides
 * TO0nOutputPin for any unit other than 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23.ui.G23TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G23TAUSlave extends AbstractSlave {

    @Override
    protected AbstractCompositeSource initializeComposite() {
		return new G23TAUSlaveComositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.g23slave";
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23.tauslave";
	}

	@Override
	public String getId() {
		// Id and name both read the Level2 channel, so slave channel "3" yields "Slave3".
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	public String getName() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// The Level2 channel is parsed as a decimal integer, so channel "3" gives a condition for
		// 3, and a non-numeric value throws NumberFormatException.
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
		
		// Unit "0" keeps TO0nOutputPin visible; any other Level0 value, such as "1", masks it.
		if (!"0".equals(getChannel(ChannelLevel.Level0))) {
			optionSource.getOption("TO0nOutputPin").setMasked(true);
		}
	}
	
}
