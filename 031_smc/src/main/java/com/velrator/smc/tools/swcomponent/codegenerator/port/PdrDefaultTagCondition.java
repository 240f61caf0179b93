/*
 * Decides whether a port channel counts as effective for a tag. It uses the channel's in-use and
 * enable state, the "PortnEnable" option of its port check item, and the "UseStatus" options of up
 * to four pin items. registerConditionTriggers resolves those options and hands each existing one
 * to the base class as a trigger. getEffective then evaluates them through calculateEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PdrDefaultTagCondition extends AbstractComplexCondition {
	protected static final String PIN_UNUSE = "Unuse";
	protected IOption optPortCheck;
	protected IOption optPin0;
	protected IOption optPin1;
	protected IOption optPin2;
	protected IOption optPin3;
	protected String tagID;
	
	public PdrDefaultTagCondition(String tagID) {
		this.tagID = tagID;
	}

	@Override
	public boolean getEffective() {
		return calculateEffective();
	}
	
	protected boolean calculateEffective() {
		if(!getAllocatalbe().getInuse()) {
			return false;
		}
		
		if(!getAllocatalbe().getEnable()) {
			return false;
		}
		
		boolean portChecked = optPortCheck.isActive("Enable");
		
		// Tag "PDRC_DYNDEFAULT" needs some but not all pins set to "Unuse"; any other tag needs
		// just one. For a pin count other than 80, 64 or 48, both helpers return true, so that tag
		// gives false and other tags give true.
		if(tagID.equals("PDRC_DYNDEFAULT")) {
			if (portChecked && anyPinUnuse() && (!allPinUnuse())) {
				return true;
			} else {
				return false;
			}
		} else {
			if (portChecked && anyPinUnuse()) {
				return true;
			} else {
				return false;
			}
			
		}
	}
	
	protected boolean anyPinUnuse() {
		// Which pins are checked depends on the project's pin count: pins 0 and 1 for 80 or 64,
		// and pins 0 to 3 for 48.
		int pinCount = Constants.getPinCount(getAllocatalbe().getProject());
		
		if (80 == pinCount || 64 == pinCount) {
			if (optPin0.isActive(PIN_UNUSE) || optPin1.isActive(PIN_UNUSE)) {
				return true;
			} else {
				return false;
			}
		} else if (48 == pinCount) {
			if (optPin0.isActive(PIN_UNUSE) 
				|| optPin1.isActive(PIN_UNUSE)
				|| optPin2.isActive(PIN_UNUSE)
				|| optPin3.isActive(PIN_UNUSE)
			)
			{
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	protected boolean allPinUnuse() {
		int pinCount = Constants.getPinCount(getAllocatalbe().getProject());
		
		if (80 == pinCount || 64 == pinCount) {
			if (optPin0.isActive(PIN_UNUSE) && optPin1.isActive(PIN_UNUSE) ) {
				return true;
			} else {
				return false;
			}
		} else if (48 == pinCount) {
			if (optPin0.isActive(PIN_UNUSE) 
				&& optPin1.isActive(PIN_UNUSE)
				&& optPin2.isActive(PIN_UNUSE)
				&& optPin3.isActive(PIN_UNUSE)
			)
			{
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		Allocatable portChan = getAllocatalbe();
		String portNo = portChan.getChannel(ChannelLevel.Level1);
		// The check item is a sibling of the channel, named from its level-1 channel, for example
		// "PORT2_Check" for channel "2".
		Allocatable portCheck = portChan.getParent().getChild("PORT" + portNo + "_Check");
		IAllocatableOptionSource portCheckOpts = portCheck.getAdapter(IAllocatableOptionSource.class);
		optPortCheck = portCheckOpts.getOption("PortnEnable");
		registerConditionTriggerOption(optPortCheck);
		
		// Pins are looked up as children "PORTx0_Item" to "PORTx3_Item". A missing child yields a
		// null option, which registerConditionTriggerOption skips.
		optPin0 = getPinOption(portChan, 0);
		registerConditionTriggerOption(optPin0);
		
		optPin1 = getPinOption(portChan, 1);
		registerConditionTriggerOption(optPin1);
		
		optPin2 = getPinOption(portChan, 2);
		registerConditionTriggerOption(optPin2);
			
		optPin3 = getPinOption(portChan, 3);
		registerConditionTriggerOption(optPin3);
	}

	private IOption getPinOption(Allocatable portChan, int pinNo) {
		Allocatable portItem = portChan.getChild("PORTx" + pinNo + "_Item");
		if(portItem != null) {
			IAllocatableOptionSource portItemOpts = portItem.getAdapter(IAllocatableOptionSource.class);
			return portItemOpts.getOption("UseStatus");
		} else {
			return null;
		}
	}
	
	protected void registerConditionTriggerOption(IOption option) {
		if(option != null)
			super.registerConditionTrigger(option);
	}
}
