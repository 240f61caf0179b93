/*
 * Computes the displayed actual input text for one item of the TAUJTTINselection option, chosen by
 * the item's id and the allocatable's channel levels. That option is registered as the calculation
 * trigger, and only the actual input is filled; the input and register value steps do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TaujSignalInputCalculater extends AbstractItemValueCalculator {

	private IOption taujInput;

	@Override
	protected void registerCalculateTriggers() {

		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		// Looked up from the item's own option source and kept in the field for the life of the
		// calculator.
		taujInput = source.getOption("TAUJTTINselection");

		this.registerCalculateTrigger(taujInput);

	}

	@Override
	protected void calculateInput() {

	}

	@Override
	protected void calculateRegisterValue() {

	}
	
	@Override
	protected void calculateActualInput() {
		String optionInput = this.getItem().getId();
		String actualInput = "";

		String channeln = this.getItem().getOption().getPeers()
				.getAllocatable().getChannel(ChannelLevel.Level0);
		String channelm = this.getItem().getOption().getPeers()
				.getAllocatable().getChannel(ChannelLevel.Level1);

		// taujport always gets an empty text.
		if ("taujport".equals(optionInput)) {
			actualInput = "";
		} else if ("taujout".equals(optionInput)) {
			// For taujout, "#n" becomes "0" for unit 3 and "1" for unit 2, and "#m" becomes the
			// Level1 channel, e.g. unit 3 channel 1 fills "0" and "1"; other units leave it empty.
			if ("3".equals(channeln)) {
				actualInput = InputPeriodCountDetectionMessages.textlbltauj
						.replace("#n", "0").replace("#m", channelm);
			} else if ("2".equals(channeln)) {
				actualInput = InputPeriodCountDetectionMessages.textlbltauj
						.replace("#n", "1").replace("#m", channelm);
			}
		} else if ("taujrtc".equals(optionInput)) {
			// taujrtc fills only "#m"; an unknown item id stays empty.
			actualInput = InputPeriodCountDetectionMessages.textlblrtc.replace(
					"#m", channelm);
		}

		this.setActualInput(actualInput);
	}

}
