/*
 * Looks up which TAUD option ids, and which TAUD2 input, apply to a timer channel on a package
 * with a given pin count. Both lookups build one key by joining the level-0 channel and channel m
 * as strings, so channel "0" with m "12" gives "012". The "144" and "156" pin counts each pick
 * their own static table, and any other pin count or missing key takes the fallback.
 * getNewOptionId then picks the first id, in the fixed order of taudOptionIdList, that a channel's
 * option list does not already hold. The tables are filled once in static blocks and are only read
 * after that, so instances hold no state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class U2ATAUOptionPinTools {

	/**
	 * The order here sets the result of getNewOptionId, which returns the first entry that is not
	 * taken.
	 */
	private static final List<String> taudOptionIdList = Arrays.asList("taudself", "taudone", "taudtwo", "taudthree");

	/**
	 * Map<key, value> of taud input pin selection
	 */
	private static final Map<String, String> map156 = new HashMap<String, String>();
	/**
	 * Filled in the second static block. It has the same key form as map156, but it has its own
	 * keys, such as "04" and "14", and its own id sets.
	 */
	private static final Map<String, String> map144;
	static {
		// Each value is one or more option ids joined by commas, and taudOptionIdList splits them.
		// For example, "06" maps to "taudself,taudone".
		map156.put("00", "taudtwo");
		map156.put("01", "taudthree");
		map156.put("02", "taudthree");
		map156.put("03", "taudtwo");
		map156.put("06", "taudself,taudone");
		map156.put("07", "taudself,taudone");
		map156.put("08", "taudself,taudone");
		map156.put("09", "taudself,taudone");
		map156.put("012", "taudself,taudone");
		map156.put("013", "taudself,taudone");
		map156.put("014", "taudself,taudone");
		map156.put("015", "taudself,taudone");
		map156.put("10", "taudself");
		map156.put("11", "taudone");
		map156.put("12", "taudone");
		map156.put("13", "taudself");
		map156.put("16", "taudtwo,taudthree");
		map156.put("17", "taudtwo,taudthree");
		map156.put("18", "taudtwo,taudthree");
		map156.put("19", "taudtwo,taudthree");
		map156.put("112", "taudtwo,taudthree");
		map156.put("113", "taudtwo,taudthree");
		map156.put("114", "taudtwo,taudthree");
		map156.put("115", "taudtwo,taudthree");
	}
	static {
		map144 = new HashMap<String, String>();
		map144.put("00", "taudself,taudone");
		map144.put("01", "taudself,taudone");
		map144.put("02", "taudself,taudthree");
		map144.put("03", "taudone,taudtwo");
		map144.put("04", "taudone,taudtwo");
		map144.put("05", "taudself,taudthree");
		map144.put("06", "taudself");
		map144.put("07", "taudone");
		map144.put("08", "taudself,taudone");
		map144.put("09", "taudself,taudone");
		map144.put("012", "taudself,taudone");
		map144.put("013", "taudself,taudone");
		map144.put("014", "taudself");
		map144.put("015", "taudone");
		map144.put("10", "taudtwo,taudthree");
		map144.put("11", "taudtwo,taudthree");
		map144.put("12", "taudone,taudtwo");
		map144.put("13", "taudself,taudthree");
		map144.put("14", "taudself,taudthree");
		map144.put("15", "taudone,taudtwo");
		map144.put("16", "taudtwo");
		map144.put("17", "taudthree");
		map144.put("18", "taudtwo,taudthree");
		map144.put("19", "taudtwo,taudthree");
		map144.put("112", "taudtwo,taudthree");
		map144.put("113", "taudtwo,taudthree");
		map144.put("114", "taudtwo");
		map144.put("115", "taudthree");
	}

	/**
	 * Map<key, value> of taud input pin selection
	 */
	private static final Map<String, String> taud2Map156 = new HashMap<String, String>();
	static {
		// Values are the raw input text that the TAUD composite puts in place of "#q". For
		// example, channel "2" with m "12" gives key "212", which maps to "13".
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
	 * Map<key, value> of taud input pin selection
	 */
	private static final Map<String, String> taud2Map144 = new HashMap<String, String>();
	static {
		// Only channels 14 and 15 of unit 2 have a TAUD2 input in the 144-pin table.
		taud2Map144.put("214", "14");
		taud2Map144.put("215", "14");
	}

    /**
     * The OptionIdList init.
     *
     * @return the optionIdList which taud input pin selection match.
     */
	public List<String> taudOptionIdList(String pins, String channelLevel0, String channelm) {
		// Stays null when the pin count is neither "144" nor "156", or when the key is absent.
		// Callers must handle null, not an empty list. A null pins throws NullPointerException in
		// the switch.
		List<String> optionIdList = null;

		switch (pins) {
			case "144":
				if (map144.containsKey(channelLevel0 + channelm)) {
					String optionIds = map144.get(channelLevel0 + channelm).toString();
					// Arrays.asList over the split array gives a fixed-size list, so callers
					// cannot add or remove ids. For example, pins "156", channel "1", m "6" gives
					// key "16", which becomes ["taudtwo", "taudthree"].
					optionIdList = Arrays.asList(optionIds.split(","));
				}
				break;
			case "156":
				if (map156.containsKey(channelLevel0 + channelm)) {
					String optionIds = map156.get(channelLevel0 + channelm).toString();
					optionIdList = Arrays.asList(optionIds.split(","));
				}
				break;
		}

		return optionIdList;
	}

    /**
     * The TAUD2 input lookup.
     *
     * @return the TAUD2 input which the channel matches, or "empty" if none.
     */
	public String taud2OptionIdList(String pins, String channelLevel0, String channelm) {
		// "empty" is the no-match sentinel, and U2ATAUDOiofperiodComposite compares against it.
		// This method never returns null.
		String taud2Input = "empty";

		switch (pins) {
			case "144":
				if (taud2Map144.containsKey(channelLevel0 + channelm)) {
					taud2Input = taud2Map144.get(channelLevel0 + channelm).toString();
				}
				break;
			case "156":
				if (taud2Map156.containsKey(channelLevel0 + channelm)) {
					taud2Input = taud2Map156.get(channelLevel0 + channelm).toString();
				}
				break;
		}

		return taud2Input;
	}

	/**
	 * For example, ["taudself", "taudone"] gives "taudtwo". If all four ids are present, the loop
	 * finds none, and the method falls back to "taudself".
	 */
	public String getNewOptionId (List<String> optionIdList) {
		for (String taudItemId: taudOptionIdList) {
			if (!optionIdList.contains(taudItemId)) {
				return taudItemId;
			}
		}
		return "taudself";
	}

}
