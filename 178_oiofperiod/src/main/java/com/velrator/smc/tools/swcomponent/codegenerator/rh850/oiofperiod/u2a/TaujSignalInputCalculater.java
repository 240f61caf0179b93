/*
 * Sets the displayed actual-input text of the TAUJ signal input item. registerCalculateTriggers
 * registers the "taujInputSelection" option as a calculate trigger. calculateActualInput then
 * builds the text from the item's input id and the allocatable's channel levels. calculateInput
 * and calculateRegisterValue are empty, so this calculator produces only the actual-input text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The calculator class is to calculate actual input of TAUJ Signal input item
 */
public class TaujSignalInputCalculater extends AbstractItemValueCalculator {
	/**
	 * This is assigned in registerCalculateTriggers and read only there.
	 */
	private IOption taujInput;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		taujInput = source.getOption("taujInputSelection"); //$NON-NLS-1$
		registerCalculateTrigger(taujInput);
	}

	@Override
	protected void calculateInput() {

	}

	@Override
	protected void calculateActualInput() {
		// The item's input holds the selected option id that the branches below compare against.
		String option = getItem().getInput();
		String actualInput = ""; //$NON-NLS-1$

		// Here channeln holds Level0 and channelm holds Level1.
		String channeln = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		String channelm = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
		// "taujport" yields empty text, the same as an unrecognised input id.
		if ("taujport".equals(option)) { //$NON-NLS-1$
			actualInput = ""; //$NON-NLS-1$
		} else if ("taujout".equals(option)) { //$NON-NLS-1$
			// Example: Level0 "3" with Level1 "1" replaces #n with "0", #m with "1" and #p with
			// "3". Level0 "2" uses "1" for #n instead. Any other Level0 leaves the text empty.
			if ("3".equals(channeln)) { //$NON-NLS-1$
				actualInput = U2AMessages.textu2albltauj.replace("#n", "0").replace("#m", channelm)
						.replace("#p", channeln);
			} else if ("2".equals(channeln)) { //$NON-NLS-1$
				actualInput = U2AMessages.textu2albltauj.replace("#n", "1").replace("#m", channelm)
						.replace("#p", channeln);
			}
		} else if ("rtc".equals(option)) { //$NON-NLS-1$
			// The RTC hint comes from the parent package's Messages and fills only #m.
			actualInput = Messages.rtcouthint.replace("#m", channelm);
		}
		// This runs on every path, so each recalculation overwrites the previous text, and an
		// empty string clears it.
		setActualInput(actualInput);
	}

	@Override
	protected void calculateRegisterValue() {

	}

}
