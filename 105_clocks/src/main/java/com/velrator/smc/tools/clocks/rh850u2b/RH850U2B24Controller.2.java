package com.velrator.smc.tools.clocks.rh850u2b;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds id-to-label maps for this device's clock option lists, one map for each kind of option.
 */
public class RH850U2B24Controller extends AbstractDeviceBaseController{
	// Option source for the SSCG dither range.
	private OptionItem optSSCGDitherRange;
	
	/**
	 * Maps each item id of the given modulation frequency option to its display label, keeping the
	 * items' order. Several ids share one label; for example, ModulationFrequency20_20, 12_20,
	 * 16_20 and 8_20 all give "20.0". The label follows the id's trailing number, so
	 * ModulationFrequency12_5_24_8 gives "24.8".
	 */
	private Map<String, String> getModulationFrequencyResource(OptionItem option) {
		
		// A null option yields an immutable empty map, so callers must not add entries to the
		// result.
		if(option == null) {
			return Collections.emptyMap();
		}
		
		// Every known case sets this before the put, so no label carries over from an earlier
		// item.
		String value = "";
		// Insertion order follows the item list. A duplicate id keeps its first position but takes
		// the later label, which is the same here because labels depend only on the id.
		Map<String, String> modulationFrequencyResource = new LinkedHashMap<>();
		List<Options.Option.Item> items = option.getItems();
		for(Options.Option.Item item : items) {
			
			String id = item.getId();
			// Items without an id are skipped rather than stored under a null key.
			if (id == null) {
				continue;
			}
			
			switch (item.getId()) {
			case "ModulationFrequency20_20":
				value = "20.0";
				break;
			case "ModulationFrequency12_20":
                value = "20.0";
                break;
			case "ModulationFrequency16_20":
                value = "20.0";
                break;
			case "ModulationFrequency20_25":
                value = "25.0";
                break;
			case "ModulationFrequency12_25":
                value = "25.0";
                break;
			case "ModulationFrequency12_30":
                value = "30.0";
                break;
			case "ModulationFrequency16_24_1":
                value = "24.1";
                break;
			case "ModulationFrequency8_20":
                value = "20.0";
                break;
			case "ModulationFrequency8_25":
                value = "25";
                break;
			case "ModulationFrequency8_40":
                value = "40.0";
                break;
			case "ModulationFrequency8_50":
                value = "50.0";
                break;
			case "ModulationFrequency20_50":
                value = "50.0";
                break;
			case "ModulationFrequency20_30_1":
                value = "30.1";
                break;
			case "ModulationFrequency12_48_4":
                value = "48.4";
                break;
			case "ModulationFrequency12_60":
                value = "60.0";
                break;
			case "ModulationFrequency16_50":
                value = "50.0";
                break;
			case "ModulationFrequency16_40":
                value = "40.0";
                break;
			case "ModulationFrequency12_50":
                value = "50.0";
                break;
			case "ModulationFrequency12_5_24_8":
                value = "24.8";
                break;
			case "ModulationFrequency12_22_4":
                value = "22.4";
                break;
			case "ModulationFrequency12_23_8":
                value = "23.8";
                break;
			case "ModulationFrequency12_5_41_1":
                value = "41.1";
                break;
			case "ModulationFrequency12_51_7":
                value = "51.7";
                break;
			case "ModulationFrequency16_29_9":
                value = "29.9";
                break;
			case "ModulationFrequency20_33_3":
				value = "33.3";
                break;
			case "ModulationFrequency16_47_6":
				value = "47.6";
                break;
			case "ModulationFrequency16_52_6":
                value = "52.6";
                break;
			case "ModulationFrequency16_55_6":
                value = "55.6";
                break;
			case "ModulationFrequency16_60_6":
                value = "60.6";
                break;
			case "ModulationFrequency16_46_5":
                value = "46.5";
                break;
			case "ModulationFrequency16_33_3":
                value = "33.3";
                break;
			case "ModulationFrequency16_31_7":
                value = "31.7";
                break;
			case "ModulationFrequency16_26_7":
                value = "26.7";
                break;
			case "ModulationFrequency8_45_5":
                value = "45.5";
                break;
			case "ModulationFrequency8_52_6":
                value = "52.6";
                break;
			case "ModulationFrequency8_58_8":
                value = "58.8";
                break;
			case "ModulationFrequency8_30_3":
                value = "30.3";
                break;
			case "ModulationFrequency8_32_3":
                value = "32.3";
                break;
			case "ModulationFrequency8_23_3":
                value = "23.3";
                break;
			case "ModulationFrequency8_23_8":
                value = "23.8";
                break;
			case "ModulationFrequency12_5_62_5":
                value = "62.5";
                break;
			case "ModulationFrequency8_34_5":
                value = "34.5";
                break;
			case "ModulationFrequency8_35_7":
                value = "35.7";
                break;
			case "ModulationFrequency8_33_3":
                value = "33.3";
                break;
			case "ModulationFrequency8_26_3":
			    value = "26.3";
		        break;
			case "ModulationFrequency8_27_8":
			    value = "27.8";
		        break;
			case "ModulationFrequency12_39_5":
				value = "39.5";
                break;
			case "ModulationFrequency20_39_7":
			    value = "39.7";
		        break;
			case "ModulationFrequency12_37_5":
                value = "37.5";
		        break;
			case "ModulationFrequency20_37_3":
                value = "37.3";
		        break;
			case "ModulationFrequency12_5_37_2":
            	value = "37.2";
                break;
			case "ModulationFrequency12_45_5":
            	value = "45.5";
                break;
			case "ModulationFrequency12_53_6":
            	value = "53.6";
                break;
			case "ModulationFrequency12_5_43_4":
            	value = "43.4";
                break;
			case "ModulationFrequency12_41_7":
            	value = "41.7";
                break;
			case "ModulationFrequency20_41_7":
            	value = "41.7";
                break;
			case "ModulationFrequency12_5_36_3":
            	value = "36.3";
                break;
			case "ModulationFrequency12_35_7":
            	value = "35.7";
                break;
			case "ModulationFrequency12_34_9":
            	value = "34.9";
                break;
			case "ModulationFrequency12_5_23_3":
            	value = "23.3";
                break;
			case "ModulationFrequency12_5_20_8":
            	value = "20.8";
                break;
			case "ModulationFrequency20_58_1":
            	value = "58.1";
                break;
			case "ModulationFrequency12_5_53_8":
            	value = "53.8";
                break;
			case "ModulationFrequency12_5_31_2":
            	value = "31.2";
                break;
			case "ModulationFrequency20_59_5":
				value = "59.5";
                break;
			case "ModulationFrequency12_5_47_3":
            	value = "47.3";
                break;
			case "ModulationFrequency12_5_50_4":
            	value = "50.4";
                break;
			case "ModulationFrequency12_5_55_8":
            	value = "55.8";
                break;
			case "ModulationFrequency12_5_39":
            	value = "39.0";
                break;
			case "ModulationFrequency12_5_26":
            	value = "26.0";
                break;
			case "ModulationFrequency12_5_52":
            	value = "52.0";
                break;
            default:
                // Unknown ids are left out of the map.
                continue;
		}
		
		// Reached only for known ids, because the continue in the default branch moves on to the
		// next item rather than just leaving the switch.
		modulationFrequencyResource.put(id, value);
		}
		
		return modulationFrequencyResource;
	}
	
	
	/**
	 * Get dither range resource.
	 */
	private Map<String, String> getDitherRangeResource() {
		
		// Reads the dither range option from the field, not from a parameter. While that field is
		// null, the result is the immutable empty map.
		if(optSSCGDitherRange == null) {
			return Collections.emptyMap();
		}
		
		String value = "";
		Map<String, String> ditherRangeResource = new LinkedHashMap<>();
		List<Options.Option.Item> items = optSSCGDitherRange.getItems();
		for(Options.Option.Item item : items) {
			
			String id = item.getId();
			if (id == null) {
				continue;
			}
			
			switch (item.getId()) {
			// Labels are negative percentages; for example, DitherRange3 gives "-3%".
			case "DitherRange1":
				value = "-1%";
				break;
			case "DitherRange2":
				value = "-2%";
				break;
			case "DitherRange3":
				value = "-3%";
				break;
			case "DitherRange4":
				value = "-4%";
				break;
			case "DitherRange5":
				value = "-5%";
                break;
            default:
                // Unknown ids are left out of the map.
                continue;
		}
		
		ditherRangeResource.put(id, value);
		}
		
		return ditherRangeResource;
	}
	
	/**
	 * Divider.
	 */
	private Map<String, String> getDividerResource(OptionItem option) {
		
		
		// Follows the same rules as the modulation map: a null option gives an immutable empty
		// map, null and unknown ids are skipped, and item order is kept.
		if(option == null) {
			return Collections.emptyMap();
		}
		String value = "";
		Map<String, String> dividerResource = new LinkedHashMap<>();
		List<Options.Option.Item> items = option.getItems();
		for(Options.Option.Item item : items) {
			
			String id = item.getId();
			if (id == null) {
				continue;
			}
			
			switch (item.getId()) {
			// Labels are written as multipliers; for example, division1_640 gives "x1/640" and
			// noDivision gives "x1".
			case "division1_640":
				value = "x1/640";
				break;
			case "division1_800":
                value = "x1/800";
                break;
			case "division1_20":
                value = "x1/20";
                break;
			case "division1_128":
                value = "x1/128";
                break;
			case "division1_8":
                value = "x1/8";
                break;
			case "division1_4":
                value = "x1/4";
                break;
			case "division1_2":
                value = "x1/2";
                break;
            case "noDivision":
                value = "x1";
                break;
        default:
            // Unknown ids are left out of the map.
            continue;
		}
		
		dividerResource.put(id, value);
	}
	
	
		
	return dividerResource;
	}}
