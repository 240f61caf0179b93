package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RH850U2C2Controller extends AbstractDeviceController {

	private OptionItem optMainOSCFrequency;
	private OptionItem optCPUFrequency;
	private OptionItem optSSCGDitherRange;

	/**
	 * Maps each main oscillator item id to its display label, e.g. "mainOSCFrequency16" to "16",
	 * with no unit. The LinkedHashMap keeps the items' own order. Ids not listed below are left
	 * out of the map.
	 */
	private Map<String, String> getMainOSCFrequencyResource() {
		// A missing option yields an immutable empty map, so callers must not add to the result.
		if (optMainOSCFrequency == null) {
			return Collections.emptyMap();
		}

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optMainOSCFrequency.getItems()) {
			String key = item.getId();
			if (key == null) {
				continue;
			}

			// A switch on a null String throws NullPointerException, so the null check above must
			// stay ahead of it.
			switch (item.getId()) {
			case "mainOSCFrequency8": { //$NON-NLS-1$
				map.put(key, "8"); //$NON-NLS-1$
				break;
			}
			case "mainOSCFrequency16": { //$NON-NLS-1$
				map.put(key, "16"); //$NON-NLS-1$
				break;
			}
			case "mainOSCFrequency20": { //$NON-NLS-1$
				map.put(key, "20"); //$NON-NLS-1$
				break;
			}
			case "mainOSCFrequency24": { //$NON-NLS-1$
				map.put(key, "24"); //$NON-NLS-1$
				break;
			}

			default:
				break;
			}
		}
		return map;
	}

	/**
	 * Maps each CPU frequency item id to its display label. Unlisted ids are skipped, and the map
	 * keeps item order.
	 */
	private Map<String, String> getCPUFrequencyResource() {
		if (optCPUFrequency == null) {
			return Collections.emptyMap();
		}

		Map<String, String> map = new LinkedHashMap<String, String>();
		// Duplicate ids would overwrite the earlier entry but keep its first position in the map.
		for (Options.Option.Item item : optCPUFrequency.getItems()) {
			String key = item.getId();
			if (key == null) {
				continue;
			}

			switch (item.getId()) {
			case "CPUFrequency120": { //$NON-NLS-1$
				map.put(key, "120"); //$NON-NLS-1$
				break;
			}
			case "CPUFrequency160": { //$NON-NLS-1$
				map.put(key, "160"); //$NON-NLS-1$
				break;
			}
			// The two 240 modes share a number, so their labels come from localized messages to
			// tell them apart; the other labels are plain digits.
			case "CPUFrequency240ModeA": { //$NON-NLS-1$
				map.put(key, Messages.RH850U2CController_CPUFrequency_240ModeA);
				break;
			}
			case "CPUFrequency240ModeB": { //$NON-NLS-1$
				map.put(key, Messages.RH850U2CController_CPUFrequency_240ModeB);
				break;
			}
			case "CPUFrequency320": { //$NON-NLS-1$
				map.put(key, "320"); //$NON-NLS-1$
				break;
			}

			default:
				break;
			}
		}
		return map;
	}

	/**
	 * Builds the id-to-label map for the given modulation frequency option, which is passed in
	 * rather than read from a field. A null option gives an immutable empty map.
	 */
	private Map<String, String> getModulationFrequencyResource(OptionItem item) {
		if (item == null) {
			return Collections.emptyMap();
		}

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Options.Option.Item litem : item.getItems()) {
			String key = litem.getId();
			if (key == null) {
				continue;
			}
			// Each id is the prefix, a group number, then the label with an underscore for the
			// decimal point; only the label part is kept, e.g. "ModulationFrequency10_29_1"
			// becomes "29.1". Labels such as "50.0" therefore repeat across groups while keys stay
			// unique.
			switch (litem.getId()) {
			case "ModulationFrequency8_20_0": //$NON-NLS-1$
				map.put(key, "20.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_23_3": //$NON-NLS-1$
				map.put(key, "23.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_23_8": //$NON-NLS-1$
				map.put(key, "23.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_25_0": //$NON-NLS-1$
				map.put(key, "25.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_26_3": //$NON-NLS-1$
				map.put(key, "26.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_27_8": //$NON-NLS-1$
				map.put(key, "27.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_30_3": //$NON-NLS-1$
				map.put(key, "30.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_32_3": //$NON-NLS-1$
				map.put(key, "32.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_33_3": //$NON-NLS-1$
				map.put(key, "33.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_34_5": //$NON-NLS-1$
				map.put(key, "34.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_35_7": //$NON-NLS-1$
				map.put(key, "35.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_40_0": //$NON-NLS-1$
				map.put(key, "40.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_45_5": //$NON-NLS-1$
				map.put(key, "45.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_52_6": //$NON-NLS-1$
				map.put(key, "52.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_58_8": //$NON-NLS-1$
				map.put(key, "58.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_20_8": //$NON-NLS-1$
				map.put(key, "20.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_25_0": //$NON-NLS-1$
				map.put(key, "25.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_29_1": //$NON-NLS-1$
				map.put(key, "29.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_29_8": //$NON-NLS-1$
				map.put(key, "29.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_31_3": //$NON-NLS-1$
				map.put(key, "31.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_32_9": //$NON-NLS-1$
				map.put(key, "32.9"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_34_7": //$NON-NLS-1$
				map.put(key, "34.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_37_9": //$NON-NLS-1$
				map.put(key, "37.9"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_40_3": //$NON-NLS-1$
				map.put(key, "40.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_41_7": //$NON-NLS-1$
				map.put(key, "41.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_43_1": //$NON-NLS-1$
				map.put(key, "43.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_44_6": //$NON-NLS-1$
				map.put(key, "44.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_56_8": //$NON-NLS-1$
				map.put(key, "56.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_20_0": //$NON-NLS-1$
				map.put(key, "20.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_22_4": //$NON-NLS-1$
				map.put(key, "22.4"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_23_8": //$NON-NLS-1$
				map.put(key, "23.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_25_0": //$NON-NLS-1$
				map.put(key, "25.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_30_0": //$NON-NLS-1$
				map.put(key, "30.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_34_9": //$NON-NLS-1$
				map.put(key, "34.9"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_35_7": //$NON-NLS-1$
				map.put(key, "35.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_37_5": //$NON-NLS-1$
				map.put(key, "37.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_39_5": //$NON-NLS-1$
				map.put(key, "39.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_41_7": //$NON-NLS-1$
				map.put(key, "41.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_45_5": //$NON-NLS-1$
				map.put(key, "45.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_48_4": //$NON-NLS-1$
				map.put(key, "48.4"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_51_7": //$NON-NLS-1$
				map.put(key, "51.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_53_6": //$NON-NLS-1$
				map.put(key, "53.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_60_0": //$NON-NLS-1$
				map.put(key, "60.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_20_0": //$NON-NLS-1$
				map.put(key, "20.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_24_1": //$NON-NLS-1$
				map.put(key, "24.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_26_7": //$NON-NLS-1$
				map.put(key, "26.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_29_9": //$NON-NLS-1$
				map.put(key, "29.9"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_31_7": //$NON-NLS-1$
				map.put(key, "31.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_33_3": //$NON-NLS-1$
				map.put(key, "33.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_40_0": //$NON-NLS-1$
				map.put(key, "40.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_46_5": //$NON-NLS-1$
				map.put(key, "46.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_47_6": //$NON-NLS-1$
				map.put(key, "47.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_52_6": //$NON-NLS-1$
				map.put(key, "52.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_55_6": //$NON-NLS-1$
				map.put(key, "55.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_20_0": //$NON-NLS-1$
				map.put(key, "20.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_25_0": //$NON-NLS-1$
				map.put(key, "25.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_30_1": //$NON-NLS-1$
				map.put(key, "30.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_33_3": //$NON-NLS-1$
				map.put(key, "33.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_37_3": //$NON-NLS-1$
				map.put(key, "37.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_39_7": //$NON-NLS-1$
				map.put(key, "39.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_41_7": //$NON-NLS-1$
				map.put(key, "41.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_58_1": //$NON-NLS-1$
				map.put(key, "58.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_59_5": //$NON-NLS-1$
				map.put(key, "59.5"); //$NON-NLS-1$
				break;
			default:
				break;

			}
		}
		return map;
	}

	/**
	 * Maps each dither range item id to a negative percentage label, e.g. "DitherRange3" to "-3%".
	 * Unknown ids are skipped and a null option gives an immutable empty map.
	 */
	private Map<String, String> getDitherRangeResource() {
		if (optSSCGDitherRange == null) {
			return Collections.emptyMap();
		}

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optSSCGDitherRange.getItems()) {
			String key = item.getId();
			if (key == null) {
				continue;
			}

			switch (item.getId()) {
			case "DitherRange1": { //$NON-NLS-1$
				map.put(key, "-1%"); //$NON-NLS-1$
				break;
			}
			case "DitherRange2": { //$NON-NLS-1$
				map.put(key, "-2%"); //$NON-NLS-1$
				break;
			}
			case "DitherRange3": { //$NON-NLS-1$
				map.put(key, "-3%"); //$NON-NLS-1$
				break;
			}
			case "DitherRange4": { //$NON-NLS-1$
				map.put(key, "-4%"); //$NON-NLS-1$
				break;
			}
			case "DitherRange5": { //$NON-NLS-1$
				map.put(key, "-5%"); //$NON-NLS-1$
				break;
			}
			default:
				break;
			}
		}
		return map;
	}

}
