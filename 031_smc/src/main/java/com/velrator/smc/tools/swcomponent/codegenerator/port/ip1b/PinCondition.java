/*
 * Decides whether a pin is effective. That requires the allocatable to be in use and enabled, its
 * UseStatus option not to be "Unuse", and the enable box of its port to be "Enable".
 * registerConditionTriggers looks up both options and registers them as triggers. It has to run
 * before calculateEffective, because both fields are null until then. The port option is found
 * only when the allocatable is a PortItem. In that case the code goes up two levels and takes the
 * child named "PORT" plus the parent's Level1 channel plus "_Check".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PinCondition extends AbstractComplexCondition {

	/**
	 * Filled by registerConditionTriggers: option1 is the pin's UseStatus option and option2 is
	 * the port's PortnEnable option.
	 */
	private IOption option1;
	private IOption option2;
	
	
	private String optionId1 = IP1PortitemConstants.OPTIONUSESTATUS;
	private String optionId2 = IP1PortcheckConstants.OPTIONPORTENABLE;
	
	
	private static final String CHECK = "_Check";
	private static final String PORT = "PORT";

	public PinCondition() {

	}

	/**
	 * The parameter is ignored; both option ids are fixed by the fields above.
	 */
	public void initialize(String parameter) {

	}

	/**
	 * Never masked; the parent is ignored and no adapters are offered.
	 */
	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	protected boolean calculateEffective() {
		// Unused or disabled pins are rejected before the options are read.
		if (getAllocatalbe().getInuse() == false) {
			return false;
		}

		if (getAllocatalbe().getEnable() == false) {
			return false;
		}
		
		// A pin counts as effective only if it is not set to "Unuse" and its port box is "Enable".
		// For example, "In" with "Enable" gives true, while "Out" with "Disable" gives false.
		if (option1.isActive(IP1PortitemConstants.VALUEUNUSE) == false
				&& option2.isActive(IP1PortcheckConstants.VALUEPORTENABLE) == true) {

			return true;
		}
		return false;
	}

	/**
	 * Recomputes the value on each call from the current allocatable and option state.
	 */
	public boolean getEffective() {
		return calculateEffective();
	}

	@Override
	protected void registerConditionTriggers() {
		// The base triggers are registered first; this method then adds the two option triggers.
		super.registerConditionTriggers();
		
		IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
		
		option1 = options.getOption(optionId1);
		registerConditionTrigger(option1);
		
		if(getAllocatalbe() instanceof PortItem )
		{
			PortItem tempPortitem = (PortItem)getAllocatalbe();
			// The parent's Level1 channel names the port. For example, channel "3" looks up the
			// child "PORT3_Check".
			String portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);
			// get the enable checkbox of this pin's port
			Allocatable tempPortcheck = tempPortitem.getParent().getParent().getChild(PORT + portno + CHECK);
			
			// If no PortnCheckbox exists under that name, option2 stays unset and no trigger is
			// added for it.
			if(tempPortcheck instanceof PortnCheckbox )
			{
				PortnCheckbox tempPortcheck2 = (PortnCheckbox) (tempPortitem.getParent().getParent().getChild(PORT + portno + CHECK));
				IAllocatableOptionSource optionsPortcheck = tempPortcheck2.getAdapter(IAllocatableOptionSource.class); 
				option2 = optionsPortcheck.getOption(optionId2);
				registerConditionTrigger(option2);
			}
		}
	}
}
