package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Yields the paired pin channel for the "inputselectpincm" and "inputselectpincn" tags, based on
 * the selected TAUD unit. Any other tag id yields an empty string.
 */
public class TaudInputSelectionPinTagCalculator extends
		AbstractTagValueCalculator {
	public TaudInputSelectionPinTagCalculator() {
	}
	@Override
	public String getValue() {
		String strpinpcmcn = "";
		int channelm = 0;
		int channeln = 0;
		/** Variable for get pinpcm & pinpcn from allocatable */
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionsource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption taudselectionvalue = optionsource.getOption("Taudselection");

		if (taudselectionvalue == null){
			/** Return empty value if TAUD selection option is absent */
			return strpinpcmcn;
		}

		/** If taud selected Calculate pinpcm dynamic value here */
		if ("inputselectpincm".equals(getTag().getId())) {
			/** Get allocatble channelid */
			String ch = allocatable.getChannel(ChannelLevel.Level0);
			// The level 0 channel must be a decimal string, or parseInt throws
			// NumberFormatException.
			channelm = Integer.parseInt(ch);
			/**
			 * Calculate channel m dynamic value here based on TAUD selected
			 */
			String seltaud = taudselectionvalue.getSelection().getId();
			switch (seltaud) {
			/** If TAUDONE or TAUD SELF selected do no change */
			case "taudone":
				return ch;

			/**
			 * If TAUDTWO selected Calculate channel m here depending upon
			 * whether channel is even or odd
			 */
			case "taudtwo":
				/** Calculate pinpcm value here */
				if (channelm % 2 == 0) {
					// Even channels pair upward and odd channels pair downward, e.g. 4 gives 5 and
					// 5 gives 4.
					strpinpcmcn = String.valueOf(channelm + 1);
				} else {
					strpinpcmcn = String.valueOf(channelm - 1);
				}
				break;

			case "taudthree":
				/** Calculate pinpcm value here */
				if (channelm % 2 == 0) {
					strpinpcmcn = String.valueOf(channelm + 1);
				} else {
					strpinpcmcn = String.valueOf(channelm - 1);
				}
				break;

			case "taudself":
				return ch;

			default:
				break;
			}
		}

		/** Calculate pinpcn dynamic value here */
		if ("inputselectpincn".equals(getTag().getId())) {
			/** Get allocatble channelid */
			String ch = allocatable.getChannel(ChannelLevel.Level1);
			// Channel n is read from level 1, while channel m above is read from level 0.
			channeln = Integer.parseInt(ch);
			/**
			 * Calculate channel n dynamic value here based on TAUD selected
			 */
			String seltaud = taudselectionvalue.getSelection().getId();
			// For channel n the roles swap: taudone and taudthree compute the pair, while taudtwo
			// and taudself return the channel unchanged.
			switch (seltaud) {
			/**
			 * If TAUDONE selected Calculate channel n here depending upon
			 * whether channel is even or odd
			 */
			case "taudone":
				/** Calculate pinpcn value here */
				if (channeln % 2 == 0) {
					strpinpcmcn = String.valueOf(channeln + 1);
				} else {
					strpinpcmcn = String.valueOf(channeln - 1);
				}
				break;

			case "taudthree":
				/** Calculate pinpcn value here */
				if (channeln % 2 == 0) {
					strpinpcmcn = String.valueOf(channeln + 1);
				} else {
					strpinpcmcn = String.valueOf(channeln - 1);
				}
				break;

			/** If TAUDTWO or TAUD SELF selected do no change */
			case "taudtwo":
				return strpinpcmcn = ch;

			case "taudself":
				return strpinpcmcn = ch;

			default:
				break;
			}
		}
		// An unknown selection id falls through to here and gives an empty string.
		return strpinpcmcn;
	}
}
