/*
 * Represents one slave channel under a G23 TAU PWM unit, identified by its level-2 channel number.
 * It supplies its settings page and its setting and binding ids. On initialize, it attaches a
 * ParentAllocatableSlaveCondition built from the channel number. When the level-0 unit is not "0",
 * it masks the TO0n pin option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23.ui.G23TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G23TAUSlave extends AbstractSlave {
	
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new G23TAUSlaveComositeSource(this);
	}
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.g23slave";
	}

	protected String getBindingId() {
		return G23PWMConstants.BINDINGTAUDSLAVEID;
	}
	
	@Override
	public String getId() {
		// The id and name are both "Slave" plus the level-2 channel, which addSlaveChild sets
		// before the slave is attached.
		return "Slave"+getChannel(ChannelLevel.Level2);
	}
	

	public String getName() {
		return "Slave"+getChannel(ChannelLevel.Level2);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// parseInt throws NumberFormatException if the level-2 channel is not a decimal integer.
		ParentAllocatableSlaveCondition condition = new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2)));
		this.setCondition(condition);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Written as "0".equals(...), so a null level-0 channel counts as not "0" and also masks
		// the option.
		if (!"0".equals(getChannel(ChannelLevel.Level0))) {
			optionSource.getOption(IP1Constants.OPTION_TO0nPIN).setMasked(true);
		}
		
	}
	
	@Override
	public String getType() {
		return "Slave";
	}

}
