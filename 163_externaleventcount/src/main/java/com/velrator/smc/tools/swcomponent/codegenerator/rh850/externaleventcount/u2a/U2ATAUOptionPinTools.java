package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*******************************************************************************
 * Class U2ATAUOptionPinTools
 * Looks up the TAUD input selection options and the fixed TAUD2 inputs
 * available for a channel, depending on the pin count (156 or 144).
 ******************************************************************************/

public class U2ATAUOptionPinTools {

	// ChannelN + ChannelM
	// Pin156 available map, key is channel(n+m) and value is itemId
	private static final Map<String, String> map156;
	// Pin144 available map, key is channel(n+m) and value is itemId
	private static final Map<String, String> map144;
	// TAUD2 maps per pin count (156 or 144), key is channel(n+m)
	// and value is the fixed TAUD2 input
	private static final Map<String, String> taud2Map156;
	private static final Map<String, String> taud2Map144;

	// these items must be processed in order
	private static final List<String> taudOptionIdList = 
			Arrays.asList("TAUD0I0sel", "TAUD0I1sel", "TAUD1I0sel", "TAUD1I1sel");

	static {
		// Keys are unit n and channel m joined with no separator, so unit "0" with channel "12" is
		// "012". A channel that is not listed here has no selectable options.
		map156 = new HashMap<String, String>();
		map156.put("00", "TAUD1I0sel");
		map156.put("01", "TAUD1I1sel");
		map156.put("02", "TAUD1I1sel");
		map156.put("03", "TAUD1I0sel");
		// Each value is a comma-separated list of option ids with no spaces, because the lookup
		// splits on "," alone.
		map156.put("06", "TAUD0I0sel,TAUD0I1sel");
		map156.put("07", "TAUD0I0sel,TAUD0I1sel");
		map156.put("08", "TAUD0I0sel,TAUD0I1sel");
		map156.put("09", "TAUD0I0sel,TAUD0I1sel");
		map156.put("012", "TAUD0I0sel,TAUD0I1sel");
		map156.put("013", "TAUD0I0sel,TAUD0I1sel");
		map156.put("014", "TAUD0I0sel,TAUD0I1sel");
		map156.put("015", "TAUD0I0sel,TAUD0I1sel");
		map156.put("10", "TAUD0I0sel");
		map156.put("11", "TAUD0I1sel");
		map156.put("12", "TAUD0I1sel");
		map156.put("13", "TAUD0I0sel");
		map156.put("16", "TAUD1I0sel,TAUD1I1sel");
		map156.put("17", "TAUD1I0sel,TAUD1I1sel");
		map156.put("18", "TAUD1I0sel,TAUD1I1sel");
		map156.put("19", "TAUD1I0sel,TAUD1I1sel");
		map156.put("112", "TAUD1I0sel,TAUD1I1sel");
		map156.put("113", "TAUD1I0sel,TAUD1I1sel");
		map156.put("114", "TAUD1I0sel,TAUD1I1sel");
		map156.put("115", "TAUD1I0sel,TAUD1I1sel");

		map144 = new HashMap<String, String>();
		map144.put("00", "TAUD0I0sel,TAUD0I1sel");
		map144.put("01", "TAUD0I0sel,TAUD0I1sel");
		map144.put("02", "TAUD0I0sel,TAUD1I1sel");
		map144.put("03", "TAUD0I1sel,TAUD1I0sel");
		map144.put("04", "TAUD0I1sel,TAUD1I0sel");
		map144.put("05", "TAUD0I0sel,TAUD1I1sel");

		map144.put("06", "TAUD0I0sel");
		map144.put("07", "TAUD0I1sel");
		map144.put("08", "TAUD0I0sel,TAUD0I1sel");
		map144.put("09", "TAUD0I0sel,TAUD0I1sel");
		map144.put("012", "TAUD0I0sel,TAUD0I1sel");
		map144.put("013", "TAUD0I0sel,TAUD0I1sel");
		map144.put("014", "TAUD0I0sel");
		map144.put("015", "TAUD0I1sel");

		map144.put("10", "TAUD1I0sel,TAUD1I1sel");
		map144.put("11", "TAUD1I0sel,TAUD1I1sel");
		map144.put("12", "TAUD0I1sel,TAUD1I0sel");
		map144.put("13", "TAUD0I0sel,TAUD1I1sel");
		map144.put("14", "TAUD0I0sel,TAUD1I1sel");
		map144.put("15", "TAUD0I1sel,TAUD1I0sel");

		map144.put("16", "TAUD1I0sel");
		map144.put("17", "TAUD1I1sel");
		map144.put("18", "TAUD1I0sel,TAUD1I1sel");
		map144.put("19", "TAUD1I0sel,TAUD1I1sel");
		map144.put("112", "TAUD1I0sel,TAUD1I1sel");
		map144.put("113", "TAUD1I0sel,TAUD1I1sel");
		map144.put("114", "TAUD1I0sel");
		map144.put("115", "TAUD1I1sel");

		// Each value is the fixed TAUD2 input number that the composite shows in place of the
		// input combo.
		taud2Map156 = new HashMap<String, String>();
		taud2Map156.put("22", "3");
		taud2Map156.put("23", "3");
		taud2Map156.put("28", "8");
		taud2Map156.put("29", "8");
		taud2Map156.put("212", "13");
		taud2Map156.put("213", "13");
		taud2Map156.put("214", "14");
		taud2Map156.put("215", "14");
		
		taud2Map144 = new HashMap<String, String>();
		taud2Map144.put("214", "14");
		taud2Map144.put("215", "14");
	}

	/**
	 * Get Option Id List
	 * 
	 * @param pinsNum, pin num, for example, 144, 156
	 * @return option id List
	 */
	public List<String> taudOptionIdList(String pinsNum, String channeln, String channelm) {
		// Stays null when the pin count is neither "156" nor "144" or the channel is not mapped,
		// so callers must check for null. The list from Arrays.asList is fixed-size, so add and
		// remove throw.
		List<String> optionIdList = null;
		switch (pinsNum) {
		case "156":
			if (this.map156.containsKey(channeln + channelm)) {
				String[] idString = this.map156.get(channeln + channelm).toString().split(",");
				optionIdList = Arrays.asList(idString);
			}
			break;
		case "144":
			if (this.map144.containsKey(channeln + channelm)) {
				String[] idString = this.map144.get(channeln + channelm).toString().split(",");
				optionIdList = Arrays.asList(idString);
			}
			break;
		default:
		}
		return optionIdList;
	}
	
	/*
	 * Returns the fixed TAUD2 input for the channel, or "empty" if there is none.
	 * */
	public String taud2OptionIdList(String pinsNum, String channeln, String channelm) {
		// "empty" is a sentinel that the composite compares with equals, so the two strings must
		// stay the same.
		String taud2Input = "empty";
		switch (pinsNum) {
		case "156":
			if (this.taud2Map156.containsKey(channeln + channelm)) {
				taud2Input = this.taud2Map156.get(channeln + channelm).toString();
			}
			break;
		case "144":
			if (this.taud2Map144.containsKey(channeln + channelm)) {
				taud2Input = this.taud2Map144.get(channeln + channelm).toString();
			}
			break;
		default:
			break;
		}
		return taud2Input;
	}

	/**
	 * Get new option Id
	 */
	public String getNewOptionId(List<String> optionIdList) {
		// Returns the first id, in taudOptionIdList order, that is not already in the given list.
		// For example, [TAUD0I0sel, TAUD0I1sel] gives TAUD1I0sel. A null list throws
		// NullPointerException.
		for (String taudItemId : taudOptionIdList) {
			if (optionIdList.contains(taudItemId)) {
				continue;
			} else {
				return taudItemId;
			}
		}
		// Reached only when all four ids are already taken.
		return "TAUD0I0sel";
	}

}
