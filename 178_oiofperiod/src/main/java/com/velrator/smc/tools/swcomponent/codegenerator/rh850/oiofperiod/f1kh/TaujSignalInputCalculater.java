/*
 * Produces the read-only actual-input hint for a TAUJ input item and recalculates it whenever the
 * taujInputSelection option changes. Only calculateActualInput does any work; the input and
 * register-value hooks are left empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TaujSignalInputCalculater extends AbstractItemValueCalculator {


	/**
	 * Option found through the item's peers and registered as the recalculation trigger.
	 */
	private IOption taujInput;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source= getItem().getOption().getPeers();
		taujInput = source.getOption("taujInputSelection");
		registerCalculateTrigger(taujInput);

	}

	@Override
	protected void calculateInput() {


	}

	@Override
	protected void calculateRegisterValue() {


	}

	@Override
	protected void calculateActualInput() {
		String optionInput = getItem()
				.getInput();

		String actualInput = "";

		String channeln = getItem().getOption()
				.getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		
		String channelm = getItem().getOption()
		.getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
		
		

		// Port input yields an empty hint. For taujout, the hint gets #n 1 for unit 0 or 3 for
		// unit 2, and #m becomes the channel, so unit 2 channel 3 gives 3 and 3. Other units get
		// an empty hint, and rtc fills only #m.
		if ("port".equals(optionInput)) {
			actualInput = "";
		} else if ("taujout".equals(optionInput)) {
			if ("0".equals(channeln)) {
				//TAUJ0
				actualInput = Messages.taujouthint.replace("#n", "1").replace("#m", channelm);
			}else if ("2".equals(channeln)) {
				//TAUJ2
				actualInput = Messages.taujouthint.replace("#n", "3").replace("#m", channelm);
			}
			
		} else if ("rtc".equals(optionInput)) {			
				actualInput = Messages.rtcouthint.replace("#m", channelm);
		}

		

		setActualInput(actualInput);

	}

}
