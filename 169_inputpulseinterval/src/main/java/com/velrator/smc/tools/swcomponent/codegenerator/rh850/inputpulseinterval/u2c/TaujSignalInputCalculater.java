/*
 * Computes an item's displayed actual input text from its id and the allocatable's Level0 and
 * Level1 channels, and recalculates whenever the "TAUJTTINselection" option changes.
 * registerCalculateTriggers finds that option among the peers and registers it.
 * calculateActualInput fills placeholders in message templates to build the label. calculateInput
 * and calculateRegisterValue do nothing here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The calculator of the actual pin name which the ChipAllocatableOption is
 * "Tauj Signaling".
 */
public class TaujSignalInputCalculater extends AbstractItemValueCalculator {

	/** The tauj signal input. */
	private IOption taujInput;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		taujInput = source.getOption("TAUJTTINselection");
		registerCalculateTrigger(taujInput);
	}

	@Override
	protected void calculateInput() {
	}

	@Override
	protected void calculateActualInput() {
		String optionInput = this.getItem().getId();
		String actualInput = "";
		String channeln = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		String channelm = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);

		// "taujport" clears the text. "taujout" fills #n, #m and #p in the U2C tauj label only for
		// Level0 "3" (#n = "0") or "2" (#n = "1"), and other channels stay empty. "taujrtc" fills
		// #m in the RTC label. Any other id also leaves an empty string.
		if ("taujport".equals(optionInput)) {
			actualInput = "";
		} else if ("taujout".equals(optionInput)) {
			if ("3".equals(channeln)) {
				actualInput = U2CMessages.textu2clbltauj.replace("#n", "0").replace("#m", channelm).replace("#p",
						channeln);
			} else if ("2".equals(channeln)) {
				actualInput = U2CMessages.textu2clbltauj.replace("#n", "1").replace("#m", channelm).replace("#p",
						channeln);
			}
		}
		else if ("taujrtc".equals(optionInput)) {
			actualInput = InputpulseintervalMessages.textlblrtc.replace("#m", channelm);
		} 
		// The result is set on every path, so an earlier label is replaced even when the new text
		// is empty.
		this.setActualInput(actualInput);
	}

	@Override
	protected void calculateRegisterValue() {
	}
}
