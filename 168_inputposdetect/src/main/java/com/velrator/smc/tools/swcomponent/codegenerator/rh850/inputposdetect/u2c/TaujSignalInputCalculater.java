/*
 * Builds the actual-input text for a TAUJ input item, recalculated whenever the peer option
 * "TAUJTTINselection" changes. registerCalculateTriggers must run first, since it looks up that
 * option and registers it. calculateActualInput then picks the text from the item id, the unit
 * (Level0) and the channel (Level1). Input and register values are left untouched.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class for calculate taujttin actualInput string
 * 
 */
public class TaujSignalInputCalculater extends AbstractItemValueCalculator {

	/**
	 * Set only in registerCalculateTriggers and used there as the trigger.
	 */
	private IOption taujInput;
	/** 
	 * override the registerCalculateTriggers method
	 * 
	 */
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		taujInput = source.getOption("TAUJTTINselection");
		registerCalculateTrigger(taujInput);
	}

	/**
	 * override the calculateInput function
	 * 
	 */
	@Override
	protected void calculateInput() {
	}

	/**
	 * override the calculateRegisterValue function
	 * 
	 */
	@Override
	protected void calculateRegisterValue() {
	}

	/**
	 * override the calculateActualInput function, depending on taujttin selections
	 * 
	 */
	@Override
	protected void calculateActualInput() {
		String optionInput = getItem().getId();
		String actualInput = "";
		String channeln = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		String channelm = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
		// "taujport" gives no actual-input text.
		if ("taujport".equals(optionInput)) {
			actualInput = "";
		} else if ("taujout".equals(optionInput)) {
			// Only units 3 and 2 produce text, with #n set to "0" and "1"; for example, unit 3
			// channel 2 fills in #n=0, #m=2, #p=3. Other units stay empty.
			if ("3".equals(channeln)) {
				actualInput = U2CMessages.textu2clbltauj.replace("#n", "0").
						replace("#m", channelm).replace("#p", channeln);
			} else if ("2".equals(channeln)) {
				actualInput = U2CMessages.textu2clbltauj.replace("#n", "1").
						replace("#m", channelm).replace("#p", channeln);
			}
		} else if ("taujrtc".equals(optionInput)) {
			// The RTC text takes only the channel number.
			actualInput = InputPositionDectionMessages.textlblrtc.replace("#m", channelm);
		}
		// Any other item id ends here with an empty string.
		setActualInput(actualInput);
	}
}
