/*
 * Counterpart of the plain pin condition, for pins driven by an output current setting. The pin
 * must be in use and enabled. UseStatus must be "OutputCurrent", the port checkbox's PortnEnable
 * must be "Enable", and the allocatable peered with UseStatus must have the id given to
 * initialize. Trigger registration matches the plain pin condition. CCDxName is null until
 * initialize runs, and the id comparison then returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PinConditionCCDx extends AbstractComplexCondition {

	private IOption option1;
	private IOption option2;
	private String optionId1 = "UseStatus";
	private String optionId2 = "PortnEnable";
	private final static String  PORT = "PORT";
	private final static String  CHECK = "_Check";
	/**
	 * Id of the allocatable this condition is bound to; set only by initialize.
	 */
	private String CCDxName;
	
	public boolean getEffective() {
		return calculateEffective();
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		option1 = options.getOption(optionId1);
		registerConditionTrigger(option1);		
		if ((getAllocatalbe() instanceof PortItem)) {
			PortItem tempPortitem  = (PortItem) getAllocatalbe();
			String  portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);
			if(tempPortitem.getParent().getParent().getChild(PORT + portno + CHECK) instanceof PortnCheckbox){
				PortnCheckbox tempPortcheck = (PortnCheckbox) tempPortitem.getParent().getParent().getChild(PORT + portno + CHECK );
				IAllocatableOptionSource optionsPortcheck = tempPortcheck.getAdapter(IAllocatableOptionSource.class);
				option2 = optionsPortcheck.getOption(optionId2);
				registerConditionTrigger(option2);	
			}
		}
	}


	public void initialize(String parameter) {
		CCDxName = parameter;
	}

	public void setParent(ICondition parent) {

	}

	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	protected boolean calculateEffective() {
		boolean isEffective = false;
		if(!getAllocatalbe().getInuse()){
			return false;
		}

		if(getAllocatalbe().getEnable() != true){
			return false;
		}

		// All three tests must hold. String.equals with a null CCDxName is simply false, so an
		// uninitialized condition never becomes effective.
		if(option1.isActive("OutputCurrent") == true && option2.isActive("Enable") == true
				&& option1.getPeers().getAllocatable().getId().equals(CCDxName)){
			isEffective = true;
		}
		return isEffective;
	}
}
