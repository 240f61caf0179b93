/*
 * Computes a two-digit uppercase hex value from the allocated unit as 2 raised to the unit, times
 * 4.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class OperTagValueCalculator extends AbstractTagValueCalculator
{
    @SuppressWarnings("static-access")
    public String getValue() {
    String unit =getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
    // Unit "0" gives 1*4 = 4, "04"; unit "1" gives 2*4 = 8, "08". A non-numeric unit makes
    // parseDouble throw NumberFormatException.
    String s1 = String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(unit)) * 4);
	return s1;
    }
}
