/*
 * Decides whether one port pin item is effective. Its allocatable must be in use and enabled, its
 * UseStatus option must not be Unuse, and the PortnEnable option of its port's checkbox must be
 * Enable. Both options are registered as condition triggers in registerConditionTriggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PinCondition extends AbstractComplexCondition {
	private static final String CHECK = "_Check";
	private static final String PORT = "PORT";
	
	private IOption option1;
	private IOption option2;
	private String optionId1 = IP2PortitemConstants.OPTIONUSESTATUS;
	private String optionId2 = IP2PortcheckConstants.OPTIONPORTENABLE;
	public boolean getEffective(){
		
		return calculateEffective();
	}
	@Override
	protected void registerConditionTriggers() {

		super.registerConditionTriggers();

		// Reads the UseStatus option from the allocatable this condition belongs to.
		IAllocatableOptionSource options = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		option1 = options.getOption(optionId1);
		this.registerConditionTrigger(option1);
		
		if (getAllocatalbe() instanceof PortItem) {
			PortItem tempPortitem = (PortItem) this.getAllocatalbe();
			// The sibling checkbox name is built from the parent's Level1 channel. For example,
			// channel "12" gives "PORT12_Check", which is looked up among the grandparent's
			// children.
			String portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);

			if (tempPortitem.getParent().getParent().getChild(PORT + portno + CHECK) instanceof PortnCheckbox) {
				PortnCheckbox tempPortcheck = (PortnCheckbox) tempPortitem.getParent().getParent().getChild(PORT + portno + CHECK);
				IAllocatableOptionSource optionsPortcheck = tempPortcheck
						.getAdapter(IAllocatableOptionSource.class);
				option2 = optionsPortcheck.getOption(optionId2);
				this.registerConditionTrigger(option2);
			}
		}
	}
	
	public void initialize(String parameter) {
	}
	
	public void setParent(ICondition parent) {
	}
	
	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		
		return null;
	}
	/**
	 * option1 and option2 are assigned in registerConditionTriggers, so that method must run
	 * before this one.
	 */
	protected boolean calculateEffective() {
		
		if (this.getAllocatalbe().getInuse() == false) {
			return false;
		}
		
		if (this.getAllocatalbe().getEnable() == false) {
			return false;
		}

		if (!this.option1.isActive(IP2PortitemConstants.VALUEUNUSE)&&this.option2.isActive(IP2PortcheckConstants.VALUEPORTENABLE)) {
			return true;
		} else {
			return false;
		}
	}
}
