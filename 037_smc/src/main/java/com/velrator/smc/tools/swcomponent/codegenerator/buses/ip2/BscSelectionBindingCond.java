/*
 * Binding condition that follows one option of the parent allocatable. The option is named by the
 * part of param before the colon, and the condition is enabled while that option is enabled and
 * active for the part after the colon. attachToOption looks the option up once and subscribes a
 * selection listener and an enable listener, so a change of either kind calls
 * notifyEffectiveChanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexBindingCond;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class BscSelectionBindingCond extends AbstractComplexBindingCond {

	/**
	 * Stays null when the allocatable has no parent or the lookup finds nothing, and getEnabled
	 * then returns false.
	 */
	private IOption option;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexBindingCond#attachToOption()
	 */
	@Override
	protected void attachToOption() {
		if(allocatable.getParent() != null){
			IAllocatableOptionSource bscOptions = allocatable.getParent().getAdapter(IAllocatableOptionSource.class); 
			String optionId = param.split(":")[0];
			// Only the exact id "usecsX" is expanded: its X becomes the Level1 channel of the
			// allocatable, so channel "3" gives "usecs3".
			if ("usecsX".equals(optionId)) {
				optionId = optionId.replace("X", allocatable.getChannel(ChannelLevel.Level1));
			}
			option = bscOptions.getOption(optionId);
			
			if (option != null) {
				option.addSelectionListener(new CondOptionSelection());
				option.addEnableListener(new CondOptionEnable());
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexBindingCond#getEnabled()
	 */
	@Override
	protected boolean getEnabled() {
		// param must contain a colon, or indexing [1] throws. The text after the colon goes to
		// isActive unchanged, and the option's own enable state must also be true.
		if (option != null && option.getEnabled() && option.isActive(param.split(":")[1])){
			return true;
		}
		
		return false;
	}

	private class CondOptionSelection implements IOptionSelectionListener{

		public CondOptionSelection() {}

		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}

	}
	
	private class CondOptionEnable implements IOptionEnableListener{
		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
	}
}
