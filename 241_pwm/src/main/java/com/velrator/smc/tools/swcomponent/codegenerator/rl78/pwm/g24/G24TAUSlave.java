/*
 * Describes one slave channel of the TAU PWM setup. Its id and name both come from the level-2
 * channel. initialize attaches a slave condition built from that channel number, and option setup
 * masks the output disable option in every case but one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.ui.G24TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * This class defines slave Interface of TAU
 * 
 */
public class G24TAUSlave extends AbstractSlave {

	/**
	 * Initial the <code>AbstractCompositeSource</code>
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite source is given this slave, so it can read the slave's channel and
		// options.
		return new G24TAUSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.tauslave";
	}

	@Override
	public String getId() {
		// The id depends only on the level-2 channel, so channel "2" gives "Slave2". Two slaves on
		// the same channel would share an id.
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	/**
	 * Returns the same text as getId.
	 */
	public String getName() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The level-2 channel text must be a decimal integer. Otherwise Integer.parseInt throws
		// NumberFormatException and no condition is set.
		this.setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
	}

	@Override
	public String getType() {
		return "Slave";
	}

	/**
	 * Masks the output disable option unless slave 2 is selected on a device
	 * other than the 20-pin one.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Runs first so the masking below is applied on top of the base option setup.
		super.initializeOptionSource(optionSource);
		String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
		// The option is masked when the channel is anything but "2" or the pin count is 20. For
		// example, "1" on 24 pins is masked and "2" on 20 pins is masked. Only "2" on another pin
		// count keeps it unmasked, and a null channel is masked. The channel is read from the
		// option source's allocatable.
		if(!"2".equals(selSlave) || PWMUtility.getPinCounts(this.getProject()) == 20) {
			optionSource.getOption("OutputDisable").setMasked(true);
		}
	}

}
