package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This is the device controller for the RH850U2C2 100-pin part. Its private methods turn option
 * item ids into display values, keyed by the original id.
 */
public class RH850U2C2_100PinController extends AbstractDeviceController
{
    /**
     * These are the dither range items. getDitherRangeResource reads this field instead of taking
     * a parameter like the other two methods.
     */
    private OptionItem optSSCGDitherRange;

    // Maps modulation frequency item ids to their display values.
    private Map<String, String> getModulationFrequencyResource(OptionItem optSSCGModulationFrequency) {
        // A null option yields the immutable empty map, so callers must not add to the result.
        if (optSSCGModulationFrequency == null) return Collections.emptyMap();

        // LinkedHashMap keeps the order in which getItems returns the items, not the order of the
        // cases. If an id repeats, the later put replaces the value but keeps the first position.
        Map<String, String> result = new LinkedHashMap<>();

        for (Options.Option.Item item : optSSCGModulationFrequency.getItems()) {
            String key = item.getId();

            // Skipping a null id is required, because a switch on a null String throws
            // NullPointerException. Such items get no entry.
            if (key == null) continue;

            // There is no default branch, so ids not listed below are left out. The result can
            // have fewer entries than the option has items.
            switch (item.getId()) {
                // Each id ends in its display value, with the underscore as the decimal point. For
                // example, "ModulationFrequency10_29_1" gives "29.1". The number after the prefix
                // only separates groups, and several groups share a value: "20.0" appears under 8,
                // 12, 16 and 20. Display values are therefore not unique and cannot be used to
                // look an id back up.
                case "ModulationFrequency8_20_0":
                    result.put(key, "20.0");
                    break;
                case "ModulationFrequency8_23_3":
                    result.put(key, "23.3");
                    break;
                case "ModulationFrequency8_23_8":
                    result.put(key, "23.8");
                    break;
                case "ModulationFrequency8_25_0":
                    result.put(key, "25.0");
                    break;
                case "ModulationFrequency8_26_3":
                    result.put(key, "26.3");
                    break;
                case "ModulationFrequency8_27_8":
                    result.put(key, "27.8");
                    break;
                case "ModulationFrequency8_30_3":
                    result.put(key, "30.3");
                    break;
                case "ModulationFrequency8_32_3":
                    result.put(key, "32.3");
                    break;
                case "ModulationFrequency8_33_3":
                    result.put(key, "33.3");
                    break;
                case "ModulationFrequency8_34_5":
                    result.put(key, "34.5");
                    break;
                case "ModulationFrequency8_35_7":
                    result.put(key, "35.7");
                    break;
                case "ModulationFrequency8_40_0":
                    result.put(key, "40.0");
                    break;
                case "ModulationFrequency8_45_5":
                    result.put(key, "45.5");
                    break;
                case "ModulationFrequency8_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency8_52_6":
                    result.put(key, "52.6");
                    break;
                case "ModulationFrequency8_58_8":
                    result.put(key, "58.8");
                    break;
                case "ModulationFrequency10_20_8":
                    result.put(key, "20.8");
                    break;
                case "ModulationFrequency10_25_0":
                    result.put(key, "25.0");
                    break;
                case "ModulationFrequency10_29_1":
                    result.put(key, "29.1");
                    break;
                case "ModulationFrequency10_29_8":
                    result.put(key, "29.8");
                    break;
                case "ModulationFrequency10_31_3":
                    result.put(key, "31.3");
                    break;
                case "ModulationFrequency10_32_9":
                    result.put(key, "32.9");
                    break;
                case "ModulationFrequency10_34_7":
                    result.put(key, "34.7");
                    break;
                case "ModulationFrequency10_37_9":
                    result.put(key, "37.9");
                    break;
                case "ModulationFrequency10_40_3":
                    result.put(key, "40.3");
                    break;
                case "ModulationFrequency10_41_7":
                    result.put(key, "41.7");
                    break;
                case "ModulationFrequency10_43_1":
                    result.put(key, "43.1");
                    break;
                case "ModulationFrequency10_44_6":
                    result.put(key, "44.6");
                    break;
                case "ModulationFrequency10_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency10_56_8":
                    result.put(key, "56.8");
                    break;
                case "ModulationFrequency12_20_0":
                    result.put(key, "20.0");
                    break;
                case "ModulationFrequency12_22_4":
                    result.put(key, "22.4");
                    break;
                case "ModulationFrequency12_23_8":
                    result.put(key, "23.8");
                    break;
                case "ModulationFrequency12_25_0":
                    result.put(key, "25.0");
                    break;
                case "ModulationFrequency12_30_0":
                    result.put(key, "30.0");
                    break;
                case "ModulationFrequency12_34_9":
                    result.put(key, "34.9");
                    break;
                case "ModulationFrequency12_35_7":
                    result.put(key, "35.7");
                    break;
                case "ModulationFrequency12_37_5":
                    result.put(key, "37.5");
                    break;
                case "ModulationFrequency12_39_5":
                    result.put(key, "39.5");
                    break;
                case "ModulationFrequency12_41_7":
                    result.put(key, "41.7");
                    break;
                case "ModulationFrequency12_45_5":
                    result.put(key, "45.5");
                    break;
                case "ModulationFrequency12_48_4":
                    result.put(key, "48.4");
                    break;
                case "ModulationFrequency12_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency12_51_7":
                    result.put(key, "51.7");
                    break;
                case "ModulationFrequency12_53_6":
                    result.put(key, "53.6");
                    break;
                case "ModulationFrequency12_60_0":
                    result.put(key, "60.0");
                    break;
                case "ModulationFrequency16_20_0":
                    result.put(key, "20.0");
                    break;
                case "ModulationFrequency16_24_1":
                    result.put(key, "24.1");
                    break;
                case "ModulationFrequency16_26_7":
                    result.put(key, "26.7");
                    break;
                case "ModulationFrequency16_29_9":
                    result.put(key, "29.9");
                    break;
                case "ModulationFrequency16_31_7":
                    result.put(key, "31.7");
                    break;
                case "ModulationFrequency16_33_3":
                    result.put(key, "33.3");
                    break;
                case "ModulationFrequency16_40_0":
                    result.put(key, "40.0");
                    break;
                case "ModulationFrequency16_46_5":
                    result.put(key, "46.5");
                    break;
                case "ModulationFrequency16_47_6":
                    result.put(key, "47.6");
                    break;
                case "ModulationFrequency16_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency16_52_6":
                    result.put(key, "52.6");
                    break;
                case "ModulationFrequency16_55_6":
                    result.put(key, "55.6");
                    break;
                case "ModulationFrequency20_20_0":
                    result.put(key, "20.0");
                    break;
                case "ModulationFrequency20_25_0":
                    result.put(key, "25.0");
                    break;
                case "ModulationFrequency20_30_1":
                    result.put(key, "30.1");
                    break;
                case "ModulationFrequency20_33_3":
                    result.put(key, "33.3");
                    break;
                case "ModulationFrequency20_37_3":
                    result.put(key, "37.3");
                    break;
                case "ModulationFrequency20_39_7":
                    result.put(key, "39.7");
                    break;
                case "ModulationFrequency20_41_7":
                    result.put(key, "41.7");
                    break;
                case "ModulationFrequency20_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency20_58_1":
                    result.put(key, "58.1");
                    break;
                case "ModulationFrequency20_59_5":
                    result.put(key, "59.5");
                    break;
            }
        }

        // Otherwise each call builds a new mutable map, so changes by a caller do not carry over
        // to later calls.
        return result;
    }

    // Maps dither range item ids to their display values.
    private Map<String, String> getDitherRangeResource() {

        // This reads the field rather than a parameter. While the field is null, the result is the
        // immutable empty map.
        if (optSSCGDitherRange == null) return Collections.emptyMap();

        Map<String, String> result = new LinkedHashMap<>();

        for (Options.Option.Item item : optSSCGDitherRange.getItems()) {
            String key = item.getId();

            if (key == null) continue;

            switch (item.getId()) {
                // "DitherRangeN" maps to "-N%" for N from 1 to 5. For example, "DitherRange3"
                // gives "-3%".
                case "DitherRange1":
                    result.put(key, "-1%");
                    break;
                case "DitherRange2":
                    result.put(key, "-2%");
                    break;
                case "DitherRange3":
                    result.put(key, "-3%");
                    break;
                case "DitherRange4":
                    result.put(key, "-4%");
                    break;
                case "DitherRange5":
                    result.put(key, "-5%");
                    break;
            }
        }

        return result;
    }

    // Maps divider item ids to their display values.
    private Map<String, String> getDividerResource(OptionItem optionItem) {
        if (optionItem == null) return Collections.emptyMap();

        Map<String, String> result = new LinkedHashMap<>();

        for (Options.Option.Item item : optionItem.getItems()) {
            String key = item.getId();

            if (key == null) continue;

            // The same rules as in the other resource methods apply here: unlisted ids are
            // dropped, and a repeated id keeps its first position.
            switch (item.getId()) {
                // "noDivision" shows as "x1", and "division1_N" shows as "x1/N". For example,
                // "division1_640" gives "x1/640".
                case "noDivision":
                    result.put(key, "x1");
                    break;
                case "division1_2":
                    result.put(key, "x1/2");
                    break;
                case "division1_4":
                    result.put(key, "x1/4");
                    break;
                case "division1_8":
                    result.put(key, "x1/8");
                    break;
                case "division1_10":
                    result.put(key, "x1/10");
                    break;
                case "division1_20":
                    result.put(key, "x1/20");
                    break;
                case "division1_128":
                    result.put(key, "x1/128");
                    break;
                case "division1_640":
                    result.put(key, "x1/640");
                    break;
                case "division1_800":
                    result.put(key, "x1/800");
                    break;
                case "division1_3060":
                    result.put(key, "x1/3060");
                    break;
            }
        }

        return result;
    }
}
