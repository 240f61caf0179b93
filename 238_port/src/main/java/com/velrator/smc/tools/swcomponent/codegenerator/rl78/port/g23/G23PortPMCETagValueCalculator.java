package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The calculator class use to calculate macro value of PMCE.
 *
 */

public class G23PortPMCETagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		
		String macroTemp = "_xx_PMCEn[#n2]_ELCL_OUTPUT";

		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		// The value is 2 to the power of the channel, as two hex digits. For example, channel "3"
		// gives 8, so the result is "_08_PMCEn3_ELCL_OUTPUT". The channel must parse as a number.
		String value = String.format(Locale.ENGLISH, "%02X",(int)Math.pow(2, Double.parseDouble(channel)));
		return macroTemp.replace("xx", value).replace("[#n2]", channel);
	}
}
