/*
 * Decides whether a port pin counts as effective. The pin must be in use and enabled, its
 * UseStatus option must be neither "Unuse" nor "OutputCurrent", and the PortnEnable option on its
 * port's checkbox must be "Enable". registerConditionTriggers looks up both options and registers
 * them, and calculateEffective later reads the two fields it filled. The second option is only
 * looked up when the allocatable is a PortItem and its grandparent has a PortnCheckbox child with
 * the expected id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * port pin自身的condition
 */
public class PinCondition extends AbstractComplexCondition { 

	private IOption option1;
	private IOption option2;
	private String optionId1 = "UseStatus";
	private String optionId2 = "PortnEnable";
	private final static String  PORT = "PORT";
	private final static String  CHECK = "_Check";
	/**
	 * Recomputes on every call from the current option states; nothing is cached.
	 */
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
			// The checkbox id comes from the parent's Level1 channel: a channel of "3" gives
			// "PORT3_Check". The checkbox is a child of the port's parent, not of the port itself.
			if(tempPortitem.getParent().getParent().getChild(PORT + portno + CHECK) instanceof PortnCheckbox){
				PortnCheckbox tempPortcheck = (PortnCheckbox) tempPortitem.getParent().getParent().getChild(PORT + portno + CHECK );
				IAllocatableOptionSource optionsPortcheck = tempPortcheck.getAdapter(IAllocatableOptionSource.class);
				option2 = optionsPortcheck.getOption(optionId2);
				registerConditionTrigger(option2);	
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

	protected boolean calculateEffective() {
		boolean isEffective = false;
		if(!getAllocatalbe().getInuse()){
			return false;
		}
		if(getAllocatalbe().getEnable() != true){
			return false;
		}
		// Example: UseStatus set to a normal input or output, with Enable active on the checkbox,
		// passes both tests and yields true. Selecting "Unuse" or "OutputCurrent", or clearing
		// Enable, yields false.
		if(option1.isActive("Unuse") == false && option2.isActive("Enable") == true){
			if(option1.isActive("OutputCurrent") == false ){
				isEffective = true;
			}
		}else{
			isEffective = false;
		}
		return isEffective;
	}
}
