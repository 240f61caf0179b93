package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RH850U2C4_100PinController extends AbstractDeviceController {

	/**
	 * Source of the dither range items. When it is null, getDitherRangeResource returns an empty
	 * map instead of failing.
	 */
	private OptionItem optSSCGDitherRange;

	/**
	 * get modulation frequency.
	 * 
	 * @param optionItem
	 *            option Item
	 * @return modulation frequency
	 */
	private Map<String, String> getModulationFrequencyResource(OptionItem optionItem) {
		// A null option yields the shared immutable empty map. Callers must not add to the result
		// in that case, although the non-null result is a mutable map.
		if (optionItem == null) {
			return Collections.emptyMap();
		}

		// Insertion order follows the option's item order, so callers listing the values see them
		// as the option lists them. If an id repeats, the later put replaces the value but the key
		// keeps its first position.
		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : optionItem.getItems()) {
			String id = item.getId();
			// Items without an id are skipped, since a null key could not be matched by the
			// switch.
			if (id == null) {
				continue;
			}

			// Each label is the last two underscore-separated parts of the id joined by a dot. For
			// example, "ModulationFrequency12_41_7" gives "41.7". Labels are not unique across
			// ids: "50.0" comes from the 8, 10, 12, 16 and 20 groups alike, so the map must not be
			// inverted to look up an id by its label.
			switch (item.getId()) {
			case "ModulationFrequency8_58_8":
				resourceMap.put(id, "58.8");
				break;
			case "ModulationFrequency8_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency8_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency8_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency8_40_0":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency8_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency8_34_5":
				resourceMap.put(id, "34.5");
				break;
			case "ModulationFrequency8_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency8_32_3":
				resourceMap.put(id, "32.3");
				break;
			case "ModulationFrequency8_30_3":
				resourceMap.put(id, "30.3");
				break;
			case "ModulationFrequency8_27_8":
				resourceMap.put(id, "27.8");
				break;
			case "ModulationFrequency8_26_3":
				resourceMap.put(id, "26.3");
				break;
			case "ModulationFrequency8_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency8_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency8_23_3":
				resourceMap.put(id, "23.3");
				break;
			case "ModulationFrequency8_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency10_56_8":
				resourceMap.put(id, "56.8");
				break;
			case "ModulationFrequency10_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency10_44_6":
				resourceMap.put(id, "44.6");
				break;
			case "ModulationFrequency10_43_1":
				resourceMap.put(id, "43.1");
				break;
			case "ModulationFrequency10_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency10_40_3":
				resourceMap.put(id, "40.3");
				break;
			case "ModulationFrequency10_37_9":
				resourceMap.put(id, "37.9");
				break;
			case "ModulationFrequency10_34_7":
				resourceMap.put(id, "34.7");
				break;
			case "ModulationFrequency10_32_9":
				resourceMap.put(id, "32.9");
				break;
			case "ModulationFrequency10_31_3":
				resourceMap.put(id, "31.3");
				break;
			case "ModulationFrequency10_29_8":
				resourceMap.put(id, "29.8");
				break;
			case "ModulationFrequency10_29_1":
				resourceMap.put(id, "29.1");
				break;
			case "ModulationFrequency10_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency10_20_8":
				resourceMap.put(id, "20.8");
				break;
			case "ModulationFrequency12_60_0":
				resourceMap.put(id, "60.0");
				break;
			case "ModulationFrequency12_53_6":
				resourceMap.put(id, "53.6");
				break;
			case "ModulationFrequency12_51_7":
				resourceMap.put(id, "51.7");
				break;
			case "ModulationFrequency12_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency12_48_4":
				resourceMap.put(id, "48.4");
				break;
			case "ModulationFrequency12_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency12_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency12_39_5":
				resourceMap.put(id, "39.5");
				break;
			case "ModulationFrequency12_37_5":
				resourceMap.put(id, "37.5");
				break;
			case "ModulationFrequency12_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency12_34_9":
				resourceMap.put(id, "34.9");
				break;
			case "ModulationFrequency12_30_0":
				resourceMap.put(id, "30.0");
				break;
			case "ModulationFrequency12_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency12_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency12_22_4":
				resourceMap.put(id, "22.4");
				break;
			case "ModulationFrequency12_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency16_55_6":
				resourceMap.put(id, "55.6");
				break;
			case "ModulationFrequency16_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency16_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency16_47_6":
				resourceMap.put(id, "47.6");
				break;
			case "ModulationFrequency16_46_5":
				resourceMap.put(id, "46.5");
				break;
			case "ModulationFrequency16_40_0":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency16_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency16_31_7":
				resourceMap.put(id, "31.7");
				break;
			case "ModulationFrequency16_29_9":
				resourceMap.put(id, "29.9");
				break;
			case "ModulationFrequency16_26_7":
				resourceMap.put(id, "26.7");
				break;
			case "ModulationFrequency16_24_1":
				resourceMap.put(id, "24.1");
				break;
			case "ModulationFrequency16_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency20_59_5":
				resourceMap.put(id, "59.5");
				break;
			case "ModulationFrequency20_58_1":
				resourceMap.put(id, "58.1");
				break;
			case "ModulationFrequency20_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency20_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency20_39_7":
				resourceMap.put(id, "39.7");
				break;
			case "ModulationFrequency20_37_3":
				resourceMap.put(id, "37.3");
				break;
			case "ModulationFrequency20_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency20_30_1":
				resourceMap.put(id, "30.1");
				break;
			case "ModulationFrequency20_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency20_20_0":
				resourceMap.put(id, "20.0");
				break;

			// Ids not listed here are left out of the map entirely rather than mapped to a default
			// label, so the map can hold fewer entries than the option has items.
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * get dither range.
	 * 
	 * @return dither range
	 */
	private Map<String, String> getDitherRangeResource() {
		if (optSSCGDitherRange == null) {
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : optSSCGDitherRange.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			// The digit after "DitherRange" becomes a negative percentage. For example,
			// "DitherRange3" gives "-3%". Only digits 1 to 5 are mapped.
			switch (item.getId()) {
			case "DitherRange1":
				resourceMap.put(id, "-1%");
				break;
			case "DitherRange2":
				resourceMap.put(id, "-2%");
				break;
			case "DitherRange3":
				resourceMap.put(id, "-3%");
				break;
			case "DitherRange4":
				resourceMap.put(id, "-4%");
				break;
			case "DitherRange5":
				resourceMap.put(id, "-5%");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * get divider resource.
	 * 
	 * @param opt
	 *            option item
	 * @return divider resource
	 */
	private Map<String, String> getDividerResource(OptionItem opt) {
		if (opt == null) {
			return Collections.emptyMap();
		}

		// Keeps the option's item order for the divider labels, the same as the other resource
		// maps.
		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : opt.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}

			// The label is "x1/" followed by the number after "division1_". For example,
			// "division1_640" gives "x1/640". "noDivision" is the only id shown as "x1".
			switch (item.getId()) {
			case "noDivision":
				resourceMap.put(id, "x1");
				break;
			case "division1_2":
				resourceMap.put(id, "x1/2");
				break;
			case "division1_4":
				resourceMap.put(id, "x1/4");
				break;
			case "division1_8":
				resourceMap.put(id, "x1/8");
				break;
			case "division1_10":
				resourceMap.put(id, "x1/10");
				break;
			case "division1_20":
				resourceMap.put(id, "x1/20");
				break;
			case "division1_128":
				resourceMap.put(id, "x1/128");
				break;
			case "division1_640":
				resourceMap.put(id, "x1/640");
				break;
			case "division1_800":
				resourceMap.put(id, "x1/800");
				break;
			case "division1_3060":
				resourceMap.put(id, "x1/3060");
				break;

			// Unknown divider ids are dropped, so a divider missing here never appears in the
			// result.
			default:
				break;
			}
		}
		return resourceMap;
	}

}
