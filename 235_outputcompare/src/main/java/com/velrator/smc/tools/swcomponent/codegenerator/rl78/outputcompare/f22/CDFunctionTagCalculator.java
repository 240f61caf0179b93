/*
 * Maps a tag id to the C macro name for the general or buffer mode of TRD register GRC or GRD,
 * building the name from the Level0 channel of the tag's allocatable; any id outside the four
 * handled ones yields null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate CDFunction Generalize value and buffer value
 * 
 * 
 */
public class CDFunctionTagCalculator extends AbstractTagValueCalculator {

	/** The tagID. */
	private String tagID;

	@Override
	public String getValue() {

		// get group number.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

		// The field is overwritten on every call.
		tagID = getTag().getId();

		if (tagID.equals("CFuncGeneral")) {
			return "_00_TRD_TRDGRC" + channel + "_GENERAL";
		} else if (tagID.equals("CFuncBuffer")) {
			// Channel "0" gives prefix _10 for C or _20 for D, and any other channel gives _40 or
			// _80; for example, CFuncBuffer on channel "1" returns _40_TRD_TRDGRC1_BUFFER.
			if (channel.equals("0")) {
				return "_10_TRD_TRDGRC" + channel + "_BUFFER";
			} else {
				return "_40_TRD_TRDGRC" + channel + "_BUFFER";
			}
		} else if (tagID.equals("DFuncGeneral")) {
			return "_00_TRD_TRDGRD" + channel + "_GENERAL";
		} else if (tagID.equals("DFuncBuffer")) {
			if (channel.equals("0")) {
				return "_20_TRD_TRDGRD" + channel + "_BUFFER";
			} else {
				return "_80_TRD_TRDGRD" + channel + "_BUFFER";
			}
		}
		return null;
	}

}
