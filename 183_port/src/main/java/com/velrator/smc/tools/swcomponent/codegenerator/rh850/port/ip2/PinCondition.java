/*
 * Decides whether a port item's pin setting takes effect. It is true only when the item is in use
 * and enabled, its own "UseStatus" option is not "Unuse", and the "PortnEnable" option of the
 * matching channel check item is "Enable". registerConditionTriggers looks up both options, caches
 * them in fields and registers them as triggers. calculateEffective reads those cached fields, so
 * registration must run before any evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * PinCondition is a complex condition class
 * For PinCheckBox option ,according to another option PortnEnable
 */
public class PinCondition extends AbstractComplexCondition{

	/**
	 * Option id read from the item's own option source.
	 */
	private String optionId1 = "UseStatus";
	
	/**
	 * Option id read from the channel check item, not from this item.
	 */
	private String optionId2 = "PortnEnable";
	
	private IOption option1;
	
	private IOption option2;
	
	/**
	 * Suffix that turns a port mode plus channel number into the check item's id.
	 */
	private static final String CHECK = "_Check";
	
	
	/**
	 * Recomputes on every call from the options' current state rather than returning a stored
	 * value.
	 */
	public boolean getEffective() {
		return calculateEffective();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#registerConditionTriggers()
	 */
	protected void registerConditionTriggers() {
		// Lets the base class register its own triggers before the two option triggers are added.
		super.registerConditionTriggers();
		IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		option1 = options.getOption(optionId1);
		registerConditionTrigger(option1);
		// option2 is assigned only when the item is a port item and the check item found below is
		// a port check box.
		if(getAllocatalbe() instanceof AbstractPortItem){
			AbstractPortItem tempPortitem = (AbstractPortItem)getAllocatalbe();
			String portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);
			// The check item is a child of the item's grandparent. For example, port mode "JPORT"
			// and channel "1" give the id "JPORT1_Check".
			if(tempPortitem.getParent().getParent().getChild(tempPortitem.getPortMode()+ portno + CHECK) instanceof AbstractPortnCheckbox){
				AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox)tempPortitem.getParent().getParent().getChild(tempPortitem.getPortMode()+ portno + CHECK);
				IAllocatableOptionSource optionsPortcheck = tempPortcheck.getAdapter(IAllocatableOptionSource.class);
				option2 = optionsPortcheck.getOption(optionId2);
				registerConditionTrigger(option2);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#initialize(java.lang.String)
	 */
	public void initialize(String parameter) {

	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#setParent(com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition)
	 */
	public void setParent(ICondition parent) {
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#getMasked()
	 */
	public boolean getMasked() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#getAdapter(java.lang.Class)
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
	 */
	protected boolean calculateEffective() {
		// Checks are ordered so that an item that is not in use or is disabled returns false
		// before either option is read.
		if(!getAllocatalbe().getInuse()){
			return false;	
		}
		if(!getAllocatalbe().getEnable()){
			return false;
		}
		// Both tests must pass: a "UseStatus" of "In" together with "Enable" gives true, while
		// "Unuse" gives false whatever the check item says.
		if(!option1.isActive("Unuse") && option2.isActive("Enable")){
			return true;
		}
		return false;
	}
}
