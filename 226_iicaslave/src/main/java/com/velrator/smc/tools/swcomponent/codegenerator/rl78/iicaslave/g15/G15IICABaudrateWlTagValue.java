/*
 * Computes the companion two-digit hex tag value from the counting clock alone: 4.7 in standard
 * mode, 1.3 otherwise, times the clock over 1E06, rounded up the same way as the high-side
 * calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15IICABaudrateWlTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        Double fclk = (Double) optionSource.getInputSocket("CountingClock").getValue();

        double dwl;
		if (optionSource.getOption("operationMode").isActive("standard")) {
        	dwl = 4.7 * fclk / 1E06;
        } else {
        	dwl = 1.3 * fclk / 1E06;
        }

        // Example: a clock of 3000000 outside standard mode gives about 3.9, which rounds up to 4
        // and is formatted as 04.
        int wl = (int)dwl;
        if (dwl > wl) {
        	if (wl < 255) {
            	wl++;
        	}
        }

		return String.format(Locale.ENGLISH, "%02X", wl);
	}	

}
