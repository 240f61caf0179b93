/*
 * Defines a TAU slave child component identified by its level-2 channel. Its ID and name are
 * "Slave" plus that channel, and its binding ID and settings form come from this package. Once
 * initialized, it carries a ParentAllocatableSlaveCondition built from the channel number. Its
 * option setup masks slow mode for every master/slave pair except the ones the F22 slave form also
 * keeps.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24.ui.F23F24TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24TAUSlave extends AbstractSlave {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable
	 * #initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Each call returns a new form source bound to this slave.
		return new F23F24TAUSlaveComositeSource(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable
	 * #getBindingId()
	 */
	protected String getBindingId() {
		return F23F24PulseOutputConstants.IP2SLAVEID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatable#
	 * getId()
	 */
	@Override
	public String getId() {

		// Slave channel 5 gives "Slave5"; getName returns the same string.
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatable#
	 * getName()
	 */
	public String getName() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// super.initialize runs first, then the level-2 channel is parsed as an int. A channel
		// that is unset or not numeric therefore throws NumberFormatException here. addSlaveChild
		// sets the channel before attaching the slave.
		setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
	}

	@Override
	public String getType() {
		return "Slave";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// mask slave slow mode option except for the listed master/slave pairs
		String selMaster = optionSource.getAllocatable().getChannel(
				ChannelLevel.Level0);

		String selSlave = optionSource.getAllocatable().getChannel(
				ChannelLevel.Level2);

		// Slow mode stays available for slave 1 under any master, master 0 with slave 6 or 7, and
		// master 1 with slave 3. For example, master 0 with slave 3 passes all four negated tests,
		// so SlaveSlowMd is masked.
		if (!("1".equals(selSlave)) && !("0".equals(selMaster) && "6".equals(selSlave))
				&& !("0".equals(selMaster) && "7".equals(selSlave))
				&& !("1".equals(selMaster) && "3".equals(selSlave))) {
			optionSource.getOption("SlaveSlowMd").setMasked(true);
		}
	}

}
