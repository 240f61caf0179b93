/*
 * Computes the actual-input text shown for a TAUJ input selection item. registerCalculateTriggers
 * subscribes the TAUJTTINselection option, so the base class reruns the calculation when that
 * option changes. calculateActualInput picks the text from the item id and the allocatable's two
 * channel levels. calculateInput and calculateRegisterValue do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TaujSignalInputCalculater extends AbstractItemValueCalculator {

	@Override 
	protected void calculateInput() {

		/** Do nothing */
	}
	private IOption taujInput;

	@Override 
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionsource = getItem().getOption().getPeers();
		taujInput = optionsource.getOption("TAUJTTINselection");
		registerCalculateTrigger(this.taujInput);
	}
	
	@Override 
	protected void calculateRegisterValue() {
		
		/** Do nothing */
	}
	
	@Override 
	protected void calculateActualInput() {
		
		/** Variable for get input selected from radio.*/
		String strSelTyp = getItem().getId();
		/** Variable for set actual input string*/
		String actinput = "";
		/** Variable for get channel ID from allocatable*/
		String ch = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		String chMain = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
		
		// Based on the type of Input selected calculate the input
		if ("taujport".equals(strSelTyp)) {
			actinput = "";
		} else if ("taujout".equals(strSelTyp)) {
			// Only level-0 channels 3 and 2 produce text, with #n set to 0 and 1 respectively; for
			// example level 0 "3" with level 1 "1" fills #n with 0 and #m with 1. Any other level
			// 0 leaves the text empty.
			if("3".equals(ch)){
				actinput = InputSignalWidthMessages.textlbltauj.replace("#n", "0").replace("#m", chMain);
			} else if("2".equals(ch)){
				actinput = InputSignalWidthMessages.textlbltauj.replace("#n", "1").replace("#m", chMain);
			}
		} else if ("taujrtc".equals(strSelTyp)) {
			actinput = InputSignalWidthMessages.textlblrtc.replace("#m", chMain);
		}
		// Ids that match no branch also arrive here with empty text.
		setActualInput(actinput);
	}
}
