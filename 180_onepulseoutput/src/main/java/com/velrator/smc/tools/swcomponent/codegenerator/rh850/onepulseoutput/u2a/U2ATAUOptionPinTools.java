/*
 * Static lookup tables map a package pin count and a key made by joining the unit and channel
 * strings to TAUD option ids, to a TAUD2 input number, or to the unit/channel pairs that have no
 * TAUD out pin. taudOptionIdList and taud2OptionIdList read these tables by pin count, and
 * hasTaudOutPin reads them by the project's platform group and pin count, fetched through a
 * ServiceReader. getNewOptionId picks the first of four fixed option ids that is not yet taken.
 * The tables are filled in static initializers and are only read afterwards.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * The Class U2ATAUOptionPinTools.
 */
public class U2ATAUOptionPinTools {

	/**
	 * The four option ids, in the order getNewOptionId tries them.
	 */
	private static final List<String> taudOptionIdList = Arrays.asList("TAUD0I0sel", "TAUD0I1sel", "TAUD1I0sel",
			"TAUD1I1sel");

	/**
	 * Keyed by platform group, then pin count as a decimal string, then unit and channel joined
	 * with no separator (unit "1" with channel "10" gives "110"). hasTaudOutPin reports false
	 * exactly for the keys listed here.
	 */
	private static final Map<String, Map<String, Set<String>>> NON_TAUD_OUTPIN_MAP = Map.of("RH850U2A6",
			Map.of("144",
					Set.of("01", "03", "04", "05", "06", "07", "08", "09", "010", "10", "18", "19", "110", "111",
							"112", "113", "114", "115", "23", "24", "29", "210", "211", "215"),
					"156",
					Set.of("01", "02", "03", "04", "05", "06", "07", "08", "09", "010", "011", "012", "013", "015",
							"10", "11", "12", "15", "16", "111", "112", "113", "114", "115", "20", "21", "22", "23",
							"24", "25", "28", "29", "210", "211", "212", "213"),
					"176",
					Set.of("09", "010", "015", "10", "111", "112", "113", "114", "115", "20", "21", "22", "23", "24",
							"210", "211", "212")));

	/** The Map. */
	private static final Map<String, String> map156 = new HashMap<>();
	static {
		// Keys for the 156-pin package; a value is one option id or a comma-separated pair that
		// taudOptionIdList splits, e.g. "06" yields two ids.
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
	 * The 144-pin counterpart of map156, with the same key and value format.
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
	 * Unit-2 keys for 156 pins, mapped to a number that is returned as text; for example "22" and
	 * "23" both give "3".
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
	 * Only channels 14 and 15 of unit 2 have an entry for 144 pins.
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
		// Stays null when the pin count is neither "144" nor "156" or the key is absent, so
		// callers must handle null. A null pinsNum makes the String switch throw
		// NullPointerException.
		List<String> list = null;
		switch (pinsNum) {
		case "144":
			// Example: unit "0" with channel "12" forms "012", which gives the fixed-size list
			// [TAUD0I0sel, TAUD0I1sel].
			if (map144.containsKey(channelLevel0 + channelm)) {
				Object object = map144.get(channelLevel0 + channelm);
				String value = object.toString();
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
	
	/**
	 * Returns the mapped number for unit+channel, or the literal "empty" when the pin count is
	 * unsupported or there is no entry; U2AOnePulseOutputComposite compares against that literal.
	 * Example: "156", "2", "8" forms "28" and returns "8".
	 */
	public String taud2OptionIdList(String pinsNum, String channelLevel0, String channelm) {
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
	 * Checks for taud out pin.
	 *
	 * @param smcProject the smc project
	 * @param unit the unit
	 * @param channel the channel
	 * @return true, if successful
	 */
	public boolean hasTaudOutPin(ISMCProject smcProject, String unit, String channel) {
		IPlatform platform = getPlatform(smcProject);
		// The constant map makes ofNullable non-empty, so the result is true whenever the group or
		// the pin count has no entry. It is false only when unit+channel is listed; for example,
		// RH850U2A6 with 144 pins, unit "0" and channel "1" gives false.
		return Optional.ofNullable(NON_TAUD_OUTPIN_MAP).map(s -> s.get(platform.getGroup()))
				.map(n -> n.get(String.valueOf(platform.getPinCount()))).map(l -> !l.contains(unit + channel))
				.orElse(true);

	}

	/**
	 * Gets the new option id.
	 *
	 * @param optionIdList the option id list
	 * @return the new option id
	 */
	public String getNewOptionId(List<String> optionIdList) {
		// When all four ids are already in optionIdList, the loop finds nothing and the first id,
		// TAUD0I0sel, is returned again.
		for (String itemId : taudOptionIdList) {
			if (!optionIdList.contains(itemId)) {
				return itemId;
			}
		}
		return taudOptionIdList.get(0);
	}
	
	/**
	 * Looks up the project's platform entry from the IPlatformService inside an anonymous
	 * ServiceReader; U2AOnePulseOutputComposite repeats the same lookup.
	 */
	private IPlatform getPlatform(ISMCProject smcProject) {
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}

		};
		return platFormReader.run();
	}

}
