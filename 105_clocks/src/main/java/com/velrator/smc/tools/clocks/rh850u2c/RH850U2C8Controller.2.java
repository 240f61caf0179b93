package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps the item ids of this device's clock options to display labels. Each option field may be
 * null, and a null field yields an empty map from its getter.
 */
public class RH850U2C8Controller extends AbstractDeviceController {

	private OptionItem optMainOSCInputClockSource;
	private OptionItem optMainOSCFrequency;
	private OptionItem optCPUFrequency;
	private OptionItem optSSCGDitherRange;

	private Map<String, String> getMainOSCClockSourceResource() {
		if (optMainOSCInputClockSource == null) {
			// Collections.emptyMap() is immutable, so callers must not add to the result. Each
			// method returns this when its option is null.
			return Collections.emptyMap();
		}
		// LinkedHashMap keeps labels in the order the items are listed. If an id appears twice,
		// the entry keeps its first position and holds the later value. Ids with no case below are
		// dropped, so the map can have fewer entries than the option has items.
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		// The raw iterator is cast per element. An item of any other type throws
		// ClassCastException and ends the whole lookup.
		Iterator iterator = optMainOSCInputClockSource.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			// A switch on a null String throws NullPointerException, so null ids are skipped here
			// before the switch below reads the id again. The same guard appears in every method
			// of this class.
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			// Only these two ids get a label, and both come from Messages. Any other source id is
			// omitted from the map.
			case "OSCMode":
				resourceMap.put(id, Messages.RH850U2CController_oscMode);
				break;
			case "EXCLKMode":
				resourceMap.put(id, Messages.RH850U2CController_exclkMode);
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	private Map<String, String> getMainOSCFrequencyResource() {
		if (optMainOSCFrequency == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		Iterator iterator = optMainOSCFrequency.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			// Each label is the numeric suffix of the id as plain text. For example,
			// "mainOSCFrequency16" becomes "16".
			case "mainOSCFrequency8":
				resourceMap.put(id, "8");
				break;
			case "mainOSCFrequency16":
				resourceMap.put(id, "16");
				break;
			case "mainOSCFrequency20":
				resourceMap.put(id, "20");
				break;
			case "mainOSCFrequency24":
				resourceMap.put(id, "24");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	private Map<String, String> getCPUFrequencyResource() {
		if (optCPUFrequency == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		Iterator iterator = optCPUFrequency.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "CPUFrequency120":
				resourceMap.put(id, "120");
				break;
			case "CPUFrequency160":
				resourceMap.put(id, "160");
				break;
			// The two 240 ids would share the bare number "240", so they take localized message
			// labels to stay distinguishable. The other CPU ids use their numeric suffix as text.
			case "CPUFrequency240ModeA":
				resourceMap.put(id, Messages.RH850U2CController_CPUFrequency_240ModeA);
				break;
			case "CPUFrequency240ModeB":
				resourceMap.put(id, Messages.RH850U2CController_CPUFrequency_240ModeB);
				break;
			case "CPUFrequency320":
				resourceMap.put(id, "320");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * The option is passed in rather than read from a field, so the caller picks which option item
	 * to label. The label is the text after the first underscore, with the remaining underscore
	 * turned into a dot. For example, "ModulationFrequency16_24_1" becomes "24.1". Labels are not
	 * unique: "25.0" comes from four different ids, so this map cannot be inverted by value.
	 */
	private Map<String, String> getModulationFrequencyResource(OptionItem optionItem) {
		if (optionItem == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		Iterator iterator = optionItem.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "ModulationFrequency10_20_8":
				resourceMap.put(id, "20.8");
				break;
			case "ModulationFrequency10_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency10_29_1":
				resourceMap.put(id, "29.1");
				break;
			case "ModulationFrequency10_29_8":
				resourceMap.put(id, "29.8");
				break;
			case "ModulationFrequency10_31_3":
				resourceMap.put(id, "31.3");
				break;
			case "ModulationFrequency10_32_9":
				resourceMap.put(id, "32.9");
				break;
			case "ModulationFrequency10_34_7":
				resourceMap.put(id, "34.7");
				break;
			case "ModulationFrequency10_37_9":
				resourceMap.put(id, "37.9");
				break;
			case "ModulationFrequency10_40_3":
				resourceMap.put(id, "40.3");
				break;
			case "ModulationFrequency10_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency10_43_1":
				resourceMap.put(id, "43.1");
				break;
			case "ModulationFrequency10_44_6":
				resourceMap.put(id, "44.6");
				break;
			case "ModulationFrequency10_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency10_56_8":
				resourceMap.put(id, "56.8");
				break;
			case "ModulationFrequency12_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency12_22_4":
				resourceMap.put(id, "22.4");
				break;
			case "ModulationFrequency12_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency12_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency12_30_0":
				resourceMap.put(id, "30.0");
				break;
			case "ModulationFrequency12_34_9":
				resourceMap.put(id, "34.9");
				break;
			case "ModulationFrequency12_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency12_37_5":
				resourceMap.put(id, "37.5");
				break;
			case "ModulationFrequency12_39_5":
				resourceMap.put(id, "39.5");
				break;
			case "ModulationFrequency12_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency12_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency12_48_4":
				resourceMap.put(id, "48.4");
				break;
			case "ModulationFrequency12_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency12_51_7":
				resourceMap.put(id, "51.7");
				break;
			case "ModulationFrequency12_53_6":
				resourceMap.put(id, "53.6");
				break;
			case "ModulationFrequency12_60_0":
				resourceMap.put(id, "60.0");
				break;
			case "ModulationFrequency16_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency16_24_1":
				resourceMap.put(id, "24.1");
				break;
			case "ModulationFrequency16_26_7":
				resourceMap.put(id, "26.7");
				break;
			case "ModulationFrequency16_29_9":
				resourceMap.put(id, "29.9");
				break;
			case "ModulationFrequency16_31_7":
				resourceMap.put(id, "31.7");
				break;
			case "ModulationFrequency16_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency16_40_0":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency16_46_5":
				resourceMap.put(id, "46.5");
				break;
			case "ModulationFrequency16_47_6":
				resourceMap.put(id, "47.6");
				break;
			case "ModulationFrequency16_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency16_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency16_55_6":
				resourceMap.put(id, "55.6");
				break;
			case "ModulationFrequency20_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency20_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency20_30_1":
				resourceMap.put(id, "30.1");
				break;
			case "ModulationFrequency20_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency20_37_3":
				resourceMap.put(id, "37.3");
				break;
			case "ModulationFrequency20_39_7":
				resourceMap.put(id, "39.7");
				break;
			case "ModulationFrequency20_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency20_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency20_58_1":
				resourceMap.put(id, "58.1");
				break;
			case "ModulationFrequency20_59_5":
				resourceMap.put(id, "59.5");
				break;
			case "ModulationFrequency8_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency8_23_3":
				resourceMap.put(id, "23.3");
				break;
			case "ModulationFrequency8_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency8_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency8_26_3":
				resourceMap.put(id, "26.3");
				break;
			case "ModulationFrequency8_27_8":
				resourceMap.put(id, "27.8");
				break;
			case "ModulationFrequency8_30_3":
				resourceMap.put(id, "30.3");
				break;
			case "ModulationFrequency8_32_3":
				resourceMap.put(id, "32.3");
				break;
			case "ModulationFrequency8_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency8_34_5":
				resourceMap.put(id, "34.5");
				break;
			case "ModulationFrequency8_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency8_40_0":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency8_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency8_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency8_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency8_58_8":
				resourceMap.put(id, "58.8");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	private Map<String, String> getDitherRangeResource() {
		if (optSSCGDitherRange == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		Iterator iterator = optSSCGDitherRange.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			// Each label is the negated suffix with a percent sign. For example, "DitherRange3"
			// becomes "-3%". Only suffixes 1 through 5 are recognized.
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
	}}
