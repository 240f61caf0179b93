/*
 * Defines a TAU PWM slave identified by its Level2 channel; its ID and name are Slave plus that
 * channel, for example Slave6. On initialization it gets a ParentAllocatableSlaveCondition for
 * that channel number. Its option setup hides SlaveSlowMd except on certain master and slave
 * pairs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.ui.F23F24TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24TAUSlave extends AbstractSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24TAUSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return F23F24PWMConstants.F23F24SLAVEID;
	}

	@Override
	public String getId() {
		return "Slave" + this.getChannel(ChannelLevel.Level2);
	}

	public String getName() {
		return "Slave" + this.getChannel(ChannelLevel.Level2);
	}

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Level2 must already be set, as addSlaveChild does, and must be numeric; Integer.parseInt
		// throws NumberFormatException otherwise, including on null.
		setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
	}

	@Override
	public String getType() {
		return "Slave";
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		String selMaster = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
		String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
		// SlaveSlowMd stays visible for slave 1 on any master, for slaves 6 and 7 on master 0, and
		// for slave 3 on master 1; master 1 with slave 6, for example, masks it.
		if(!("1".equals(selSlave) || 
		("0".equals(selMaster) && "6".equals(selSlave)) ||
		("0".equals(selMaster) && "7".equals(selSlave)) ||
		("1".equals(selMaster) && "3".equals(selSlave)))){
			optionSource.getOption("SlaveSlowMd").setMasked(true);
		}
	}
}
