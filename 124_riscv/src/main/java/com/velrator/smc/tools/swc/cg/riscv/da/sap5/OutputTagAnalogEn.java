/*
 * Computes the value of the tag whose ID is "tagAnalogEn" as a pin-output enable constant, chosen
 * from the level-0 channel of the tag's allocatable.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class OutputTagAnalogEn extends AbstractTagValueCalculator {


	public String getValue() {
		//get channel
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

		//get id
		String tagID = getTag().getId();

		if (tagID.equals("tagAnalogEn")){
			// Only channel "0" picks the first constant; any other channel string falls to the
			// else branch.
			if (channel.equals("0")){
				return "_0040_DA_DA0_PINOUT_ENABLE";
			}
			else {
				return "_0080_DA_DA1_PINOUT_ENABLE";
			}
		}

		// Any tag ID other than "tagAnalogEn" gets null.
		return null;
	}

}
