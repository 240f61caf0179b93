/*
 * Picks the clock-output constant for UART channel 0 or 1 to put into generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G23UartaOutputPinTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String result = "";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		
		// The pin count of the project's platform decides whether clock output can be enabled.
		int pinNumb = PlatformUtility.getPlatform(allocatable.getProject()).getPinCount();

		// Channel "0" and "1" each default to a disable constant; any other channel gives an empty
		// string.
		if ("0".equals(allocatable.getChannel(ChannelLevel.Level0))) {
			result = "_00_UARTA_CLKA0_OUTPUT_DISABLE";
			// The enable constant is chosen only when the device has more than 52 pins and a
			// CLKAoutput option exists and is set to enable.
			if(pinNumb > 52){
				if(source.getOption("CLKAoutput") != null
						&& source.getOption("CLKAoutput").isActive("enable")){
					result = "_80_UARTA_CLKA0_OUTPUT_ENABLE";
				}
			}
		} else if ("1".equals(allocatable.getChannel(ChannelLevel.Level0))) {
			result = "_00_UARTA_CLKA1_OUTPUT_DISABLE";
			if(pinNumb > 52){
				if(source.getOption("CLKAoutput") != null
						&& source.getOption("CLKAoutput").isActive("enable")){
					result = "_80_UARTA_CLKA1_OUTPUT_ENABLE";
				}
			}
		}
		return result;
	}
}
