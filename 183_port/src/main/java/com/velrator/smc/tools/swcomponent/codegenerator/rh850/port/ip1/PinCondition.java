/*
 * Decides whether a port pin is effective. The item must be in use and enabled, its UseStatus must
 * not be Unuse, and the PortnEnable option on the matching port check box must be Enable.
 * registerConditionTriggers looks up both options, caches them in fields and registers them, and
 * calculateEffective reads those cached fields. Triggers must therefore be registered before
 * evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PinCondition extends AbstractComplexCondition {
	private String optionId1;
	private IOption option1;

	private String optionId2;
	private IOption option2;

	/**
	 * Suffix of the check box child's name. For example, port mode P and port number 3 give
	 * P3_Check.
	 */
	private static final String CHECK = "_Check";

	public PinCondition() {
		optionId1 = IP1PortitemConstants.OPTIONUSESTATUS;
		optionId2 = IP1PortcheckConstants.OPTION_PORTENABLE;
	}

	public boolean getEffective() {
		return calculateEffective();
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource options = this.getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		option1 = options.getOption(optionId1);
		this.registerConditionTrigger(option1);

		// option2 is set only when the item is an AbstractPortItem whose grandparent has an
		// AbstractPortnCheckbox child with that name.
		if (this.getAllocatalbe() instanceof AbstractPortItem) {

			AbstractPortItem tempPortitem = (AbstractPortItem) this.getAllocatalbe();
			String portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);

			if (tempPortitem.getParent().getParent().getChild(tempPortitem.getPortMode() + portno + CHECK) instanceof AbstractPortnCheckbox) {
				AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox) tempPortitem.getParent().getParent()
						.getChild(tempPortitem.getPortMode() + portno + CHECK);

				IAllocatableOptionSource optionsPortcheck = tempPortcheck.getAdapter(IAllocatableOptionSource.class);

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

	public <T> T getAdapter(final Class<T> adapter) {
		return null;
	}

	/**
	 * Returns false before reading any option if the allocatable is not in use or not enabled.
	 */
	protected boolean calculateEffective() {
		if (!this.getAllocatalbe().getInuse()) {
			return false;
		}

		if(!this.getAllocatalbe().getEnable()){
                    return false;
            }
        
		if (!option1.isActive(IP1PortitemConstants.VALUEUNUSE) && option2.isActive(IP1PortcheckConstants.VALUE_PORTENABLE)) {
			return true;
		}
		else{
			return false;
		}
		
	}

}
