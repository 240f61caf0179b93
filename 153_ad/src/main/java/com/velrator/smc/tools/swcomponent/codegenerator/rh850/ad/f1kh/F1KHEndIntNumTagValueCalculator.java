/*
 * Returns the end interrupt number as text for an ADCA unit and scan group. Unit "0" with groups
 * "1" to "3" gives "18", "19" and "20". Unit "1" with the same groups gives "213", "214" and
 * "215". Any other unit, or any other group, gives null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * End interrupt number per ADCA unit and scan group
 */
public class F1KHEndIntNumTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// ADCA
		String chanADCA = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0);
		// ScanGroup
		String chanScanGrp = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		String intNum = null;
		if ("0".equals(chanADCA)) {
			// A group outside "1" to "3" matches no case and leaves intNum null.
			switch (chanScanGrp) {
			case "1":
				intNum = "18";
				break;
			case "2":
				intNum = "19";
				break;
			case "3":
				intNum = "20";
				break;
			}
		} else if ("1".equals(chanADCA)) {
			switch (chanScanGrp) {
			case "1":
				intNum = "213";
				break;
			case "2":
				intNum = "214";
				break;
			case "3":
				intNum = "215";
				break;
			}
		}
		return intNum;
	}

}
