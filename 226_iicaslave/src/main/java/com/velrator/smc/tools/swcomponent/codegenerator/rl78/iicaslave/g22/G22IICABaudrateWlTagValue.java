/*
 * Computes the RL78/G22 low-level width as two hex digits. The base time is 4.7 in standard mode,
 * 0.5 in fastPlusmode and 1.3 otherwise. It is multiplied by the CountingClock in MHz, which is
 * halved first under fclk2, and then rounded up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22IICABaudrateWlTagValue extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// calculate
		// get Counting Clock(Hz)
		Double inputClock = (Double)source.getInputSocket("CountingClock").getValue();
		if (source.getOption("clockMode").isActive("fclk2")){ //fCLK/2
			inputClock = (double)inputClock/2;
		}
		double dwl = 0;
			
		if (source.getOption("operationMode").isActive("standard")){ //Standard Mode
			dwl = 4.7 * inputClock/1000000;
		} else if (source.getOption("operationMode").isActive("fastPlusmode")){ //Fast Plus Mode
			dwl = 1/(double)2 * inputClock/1000000;
		} else{//Fast mode
			dwl = 1.3 * inputClock/1000000;
		}
		
		// Check data
		int wl = (int)dwl;
		// Example: 32,000,000 Hz with fclk2 in fast mode gives 1.3 * 16 = 20.8, which rounds to 21
		// and prints "15". Rounding stops at 255.
		if (dwl > wl){
			if (wl < 255){
				wl++;				
			}
		}
		
		// Return 2-digit hexadecimal number.
		return String.format(Locale.ENGLISH,"%02X",wl);
	}
}
