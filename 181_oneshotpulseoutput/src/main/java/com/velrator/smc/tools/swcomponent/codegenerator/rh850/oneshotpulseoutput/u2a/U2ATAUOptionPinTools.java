/*
 * Looks up TAUD input option ids in static tables chosen by pin count, "144" or "156". Each key is
 * the unit id joined to the channel id. taudOptionIdList splits a comma-separated table value into
 * a list and returns null when nothing matches. taud2OptionIdList reads the TAUD2 tables and
 * returns a single string, or "empty" when nothing matches. getNewOptionId picks a free id from
 * the fixed candidate list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Input option ids of the TAUD channels that the RH850U2A6 pin counts cannot provide.
 */
public class U2ATAUOptionPinTools {

	/**
	 * getNewOptionId scans these ids in this order, and the first one is its fallback.
	 */
	private static final List<String> taudOptionIdList = Arrays.asList("TAUD0I0sel", "TAUD0I1sel", "TAUD1I0sel",
			"TAUD1I1sel");

	/** The Map. */
	private static final Map<String, String> map156 = new HashMap<>();
	static {
		// Keys join unit and channel with no separator, so unit 0 with channel 12 gives "012". A
		// value with several ids is comma-separated.
		map156.put("00", "TAUD1I0sel");
		map156.put("01", "TAUD1I1sel");
		map156.put("02", "TAUD1I1sel");
		map156.put("03", "TAUD1I0sel");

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
	}

	/**
	 * Uses the same key scheme as map156, for the 144 pin count.
	 */
	private static final Map<String, String> map144 = new HashMap<>();
	static {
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
	}
	
	/**
	 * Each key here maps to one plain string, not an id list, so unit 2 with channel 8 gives "8".
	 */
	private static final Map<String, String> taud2Map156 = new HashMap<>();
	static {
		taud2Map156.put("22", "3");
		taud2Map156.put("23", "3");
		taud2Map156.put("28", "8");
		taud2Map156.put("29", "8");
		taud2Map156.put("212", "13");
		taud2Map156.put("213", "13");
		taud2Map156.put("214", "14");
		taud2Map156.put("215", "14");
	}
	
	/**
	 * For 144 pins, only TAUD2 channels 14 and 15 have an entry.
	 */
	private static final Map<String, String> taud2Map144 = new HashMap<>();
	static {
		taud2Map144.put("214", "14");
		taud2Map144.put("215", "14");
	}

	/**
	 * Taudoption.
	 *
	 * @param pinsNum
	 *            the pin count
	 * @param channelLevel0
	 *            the unit
	 * @param channelm
	 *            the channel
	 * @return the list, or null if there is no entry
	 */
	public List<String> taudOptionIdList(String pinsNum, String channelLevel0, String channelm) {
		// The result stays null when the pin count is neither 144 nor 156, or when the key has no
		// entry. A null pinsNum makes the String switch throw NullPointerException.
		List<String> list = null;
		switch (pinsNum) {
		case "144":
			if (map144.containsKey(channelLevel0 + channelm)) {
				Object object = map144.get(channelLevel0 + channelm);
				String value = object.toString();
				// Arrays.asList gives a fixed-size list, so "TAUD0I0sel,TAUD0I1sel" becomes two
				// elements, and add or remove on the list throws UnsupportedOperationException.
				list = Arrays.asList(value.split(","));
			}
			break;
		case "156":
			if (map156.containsKey(channelLevel0 + channelm)) {
				Object object = map156.get(channelLevel0 + channelm);
				String value = object.toString();
				list = Arrays.asList(value.split(","));
			}

			break;
		}

		return list;
	}
	
	public String taud2OptionIdList(String pinsNum, String channelLevel0, String channelm) {
		// When nothing matches, the method returns the string "empty", not null; pin count 144
		// with unit 2 and channel 8 is one such case.
		String taud2Input = "empty";
		switch (pinsNum) {
		case "144":
			if (taud2Map144.containsKey(channelLevel0 + channelm)) {
				Object object = taud2Map144.get(channelLevel0 + channelm);
				taud2Input = object.toString();
			}
			break;
		case "156":
			if (taud2Map156.containsKey(channelLevel0 + channelm)) {
				Object object = taud2Map156.get(channelLevel0 + channelm);
				taud2Input = object.toString();
			}
			break;
		}

		return taud2Input;
	}

	/**
	 * Gets the new option id.
	 *
	 * @param optionIdList the option id list
	 * @return the new option id
	 */
	public String getNewOptionId(List<String> optionIdList) {
		// Returns the first candidate not in optionIdList. With TAUD0I0sel and TAUD1I0sel taken,
		// it returns TAUD0I1sel.
		for (String itemId : taudOptionIdList) {
			if (!optionIdList.contains(itemId)) {
				return itemId;
			}
		}
		// When all four candidates are taken, it returns TAUD0I0sel anyway.
		return taudOptionIdList.get(0);
	}
}
