/*
 * Decides whether the SCKmn pin is in effect for a CSI allocatable, based on the transfer clock
 * mode and the optional serial clock input and output options. registerConditionTriggers looks up
 * and caches these options and watches them for changes. calculateEffective reads only those
 * cached fields, so the registration step must run before any evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class G23SCKmnPinComplexCondition extends AbstractComplexCondition {
	
	private IOption transferMode = null;
	private IOption sckInputSetting = null;
	private IOption sckOutputSetting = null;
	private IAllocatableOptionSource optionSource = null;

	/**
	 * TransClockMode is registered without a null check, so it must exist. The other two options
	 * are registered only when the option source provides them.
	 */
	@Override
	protected void registerConditionTriggers() {
		optionSource = getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		transferMode = optionSource
				.getOption("TransClockMode");
		sckInputSetting = optionSource
				.getOption(G23CSIModeConstants.OPT_SERIALCLOCKINPUT);
		sckOutputSetting = optionSource
				.getOption(G23CSIModeConstants.OPT_SERIALCLOCKOUTPUT_ELCL);
		registerConditionTrigger(transferMode);
		if (sckInputSetting != null) {
			registerConditionTrigger(sckInputSetting);			
		}
		if (sckOutputSetting != null) {
			registerConditionTrigger(sckOutputSetting);			
		}
	}

	@Override
	protected boolean calculateEffective() {
		if (!getAllocatalbe().getInuse()) {
			return false;
		}
		if (!getAllocatalbe().getEnable()) {
			return false;
		}
		boolean enabled = false;
		String channelValue = optionSource.getAllocatable().getChannel(
				ChannelLevel.Level2);
		// On channels "00" and "01" the pin is effective in two cases. The first is an external
		// clock with SCKPin selected as clock input (or no such option). The second is an internal
		// clock with the ELCL clock output set to "Disable" (or no such option). For example,
		// channel "01" with internal clock and output "Enable" gives flag1 false and flag2 false,
		// so the result is false. Other channels are effective whenever the allocatable is in use
		// and enabled.
		if (G23CSIModeConstants.CHANNEL_0.equals(channelValue)
				|| "01".equals(channelValue)) {
			boolean flag1 = false;
			boolean flag2 = false;
			if (sckInputSetting != null) {
				flag1 = isSelected(transferMode, "external")
						&& isSelected(sckInputSetting,
								G23CSIModeConstants.ITEM_SERIALCLOCKINPUT_SCKPIN);
			} else {
				flag1 = isSelected(transferMode, "external");
			}
			if (sckOutputSetting != null) {
				flag2 = isSelected(transferMode, "internal")
						&& isSelected(sckOutputSetting,
								"Disable");
			} else {
				flag2 = isSelected(transferMode, "internal");
			}
			if (!flag1 && !flag2) {
				enabled = false;
			} else {
				enabled = true;
			}
		} else {
			enabled = true;
		}
		return enabled;
	}
	
	/**
	 * Matches the selected item's ID, not its display name.
	 */
	private boolean isSelected(IOption option, String item) {
		String selectedItemID = option.getSelection().getId();
		boolean isChecked = selectedItemID.equals(item);
		return isChecked;
	}

}
