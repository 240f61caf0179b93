/*
 * Supplies the displayed actual input text for the taujout, taujrtc and taujport items of a TAUJ
 * channel's TAUJTTINselection option. registerCalculateTriggers looks up that option among the
 * item's peers and registers it, so the value is recalculated when the selection changes.
 * calculateActualInput then builds the text from the item id and the unit and channel numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TaujSignalInputCalculater extends AbstractItemValueCalculator {

	private IOption taujInput;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();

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
		if ("taujport".equals(optionInput)) {
			actualInput = "";
		} else if ("taujout".equals(optionInput)) {
			// Unit 3 labels the source as unit 0 and unit 2 labels it as unit 1, with "#m" set to
			// this channel; other units leave the text empty.
			if ("3".equals(channeln)) {
				actualInput = InputPositionDectionMessages.textlbltauj.replace(
						"#n", "0").replace("#m", channelm);
			} else if ("2".equals(channeln)) {
				actualInput = InputPositionDectionMessages.textlbltauj.replace(
						"#n", "1").replace("#m", channelm);
			}

		} else if ("taujrtc".equals(optionInput)) {
			// The RTC text depends only on the channel number.
			actualInput = InputPositionDectionMessages.textlblrtc.replace("#m",
					channelm);
		}

		setActualInput(actualInput);
	}

}
