package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the option item ids of this device's clock settings into the labels shown for them. Each
 * getter returns a map keyed by item id, and a null option item gives an empty map instead of an
 * error.
 */
public class RH850U2C4Controller extends AbstractDeviceController {
    /**
     * Any of these option items may be null. Each getter checks its own field first, so an unset
     * field yields an empty map and not an exception.
     */
    private OptionItem optMainOSCInputClockSource;
    private OptionItem optMainOSCFrequency;
    private OptionItem optCPUFrequency;
    private OptionItem optSSCGDitherRange;
    
    ///<summary>
    ///  Get resource of Main OSC Clock Source
    /// </summary>
    private Map<String, String> getMainOSCClockSourceResource()
    {
        // Collections.emptyMap() is immutable. Callers that write into the result fail on this
        // path even though the filled path returns a LinkedHashMap they could change.
        if (this.optMainOSCInputClockSource == null)
        {
            return Collections.emptyMap();
        }
        // LinkedHashMap keeps the order that getItems() returns, not the order of the case labels.
        // A repeated id overwrites the label but keeps the position of its first entry.
        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        for (Options.Option.Item item : optMainOSCInputClockSource.getItems())
        {
            String itemID = item.getId();
            
            // This check must come before the switch. A switch on a null String throws a
            // NullPointerException, so items without an id are dropped instead.
            if (itemID == null)
            {
                continue;
            }
            // There is no default branch. An id not listed here, including a new one added to the
            // option definition, is left out of the map with no warning.
            switch (item.getId())
            {
                case "EXCLKMode": //$NON-NLS-1$
                    // These two labels come from Messages, so they are translated. The numeric
                    // labels in the other getters are fixed strings marked NON-NLS.
                    resourceMap.put(itemID, Messages.RH850U2CController_exclkMode);
                    break;
                case "OSCMode": //$NON-NLS-1$
                    resourceMap.put(itemID, Messages.RH850U2CController_oscMode);
                    break;
            }
        }
        return resourceMap;
    }
    
    ///<summary>
    ///  Get resource of Main OSC Frequency
    /// </summary>
    private Map<String, String> getMainOSCFrequencyResource()
    {
        // The numeric labels below carry no unit. Whatever shows them has to add one, for example
        // turning "16" into a frequency text.
        if (this.optMainOSCFrequency == null)
        {
            return Collections.emptyMap();
        }
        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        for (Options.Option.Item item : optMainOSCFrequency.getItems())
        {
            String itemID = item.getId();
            
            if (itemID == null)
            {
                continue;
            }
            switch (item.getId())
            {
                case "mainOSCFrequency8": //$NON-NLS-1$
                    // The label is the number at the end of the id, for example
                    // "mainOSCFrequency20" gives "20".
                    resourceMap.put(itemID, "8"); //$NON-NLS-1$
                    break;
                case "mainOSCFrequency16": //$NON-NLS-1$
                    resourceMap.put(itemID, "16"); //$NON-NLS-1$
                    break;
                case "mainOSCFrequency20": //$NON-NLS-1$
                    resourceMap.put(itemID, "20"); //$NON-NLS-1$
                    break;
                case "mainOSCFrequency24": //$NON-NLS-1$
                    resourceMap.put(itemID, "24"); //$NON-NLS-1$
                    break;
            }
        }
        return resourceMap;
    }
    
    ///<summary>
    ///  Get resource of CPU Clock
    /// </summary>
    private Map<String, String> getCPUFrequencyResource()
    {
        if (this.optCPUFrequency == null)
        {
            return Collections.emptyMap();
        }
        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        for (Options.Option.Item item : optCPUFrequency.getItems())
        {
            String itemID = item.getId();
            
            if (itemID == null)
            {
                continue;
            }
            switch (item.getId())
            {
                // Only the plain frequencies get a number as their label.
                case "CPUFrequency320": //$NON-NLS-1$
                    resourceMap.put(itemID, "320"); //$NON-NLS-1$
                    break;
                case "CPUFrequency160": //$NON-NLS-1$
                    resourceMap.put(itemID, "160"); //$NON-NLS-1$
                    break;
                case "CPUFrequency120": //$NON-NLS-1$
                    resourceMap.put(itemID, "120"); //$NON-NLS-1$
                    break;
                // Two ids share the value 240, so each gets its own Messages text and the two
                // choices stay apart in the list.
                case "CPUFrequency240ModeA": //$NON-NLS-1$
                    resourceMap.put(itemID, Messages.RH850U2CController_CPUFrequency_240ModeA);
                    break;
                case "CPUFrequency240ModeB": //$NON-NLS-1$
                    resourceMap.put(itemID, Messages.RH850U2CController_CPUFrequency_240ModeB);
                    break;
            }
        }
        return resourceMap;
    }
    
    ///<summary>
    ///  Get resource of modulation frequency
    /// </summary>
    private Map<String, String> getModulationFrequencyResource(OptionItem optionItem)
    {
        // Unlike the other getters, this one reads the option item passed in and not a field, so
        // the same table serves any modulation option item. Passing null gives an empty map.
        if (optionItem == null)
        {
            return Collections.emptyMap();
        }
        
        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        for (Options.Option.Item item : optionItem.getItems())
        {
            String itemID = item.getId();
            
            if (itemID == null)
            {
                continue;
            }
            switch (item.getId())
            {
                // Ids follow the form ModulationFrequency<prefix>_<whole>_<tenths>, and the label
                // puts a dot in place of the last underscore. For example
                // "ModulationFrequency8_23_3" gives "23.3".
                case "ModulationFrequency8_20_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "20.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_23_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "23.3"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_23_8": //$NON-NLS-1$
                    resourceMap.put(itemID, "23.8"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_25_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "25.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_26_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "26.3"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_27_8": //$NON-NLS-1$
                    resourceMap.put(itemID, "27.8"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_30_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "30.3"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_32_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "32.3"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_33_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "33.3"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_34_5": //$NON-NLS-1$
                    resourceMap.put(itemID, "34.5"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_35_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "35.7"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_40_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "40.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_45_5": //$NON-NLS-1$
                    resourceMap.put(itemID, "45.5"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_50_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "50.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_52_6": //$NON-NLS-1$
                    resourceMap.put(itemID, "52.6"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency8_58_8": //$NON-NLS-1$
                    resourceMap.put(itemID, "58.8"); //$NON-NLS-1$
                    break;
                // Labels repeat across prefixes. "33.3" belongs to both ModulationFrequency8_33_3
                // and ModulationFrequency16_33_3, so a label cannot be mapped back to a single id.
                case "ModulationFrequency16_33_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "33.3"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_31_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "31.7"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_29_9": //$NON-NLS-1$
                    resourceMap.put(itemID, "29.9"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_26_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "26.7"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_24_1": //$NON-NLS-1$
                    resourceMap.put(itemID, "24.1"); //$NON-NLS-1$
                    break;
                // Within a prefix the cases are not in numeric order. The map order still follows
                // getItems(), so sorting these cases changes nothing.
                case "ModulationFrequency16_20_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "20.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_46_5": //$NON-NLS-1$
                    resourceMap.put(itemID, "46.5"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_52_6": //$NON-NLS-1$
                    resourceMap.put(itemID, "52.6"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_50_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "50.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_47_6": //$NON-NLS-1$
                    resourceMap.put(itemID, "47.6"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_55_6": //$NON-NLS-1$
                    resourceMap.put(itemID, "55.6"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency16_40_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "40.0"); //$NON-NLS-1$
                    break;
                // Each id in this table must be unique. If two items share an id, the later one
                // keeps the first one's position, and since both get the same label nothing
                // visibly changes.
                case "ModulationFrequency20_39_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "39.7"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency20_37_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "37.3"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency20_33_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "33.3"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency20_30_1": //$NON-NLS-1$
                    resourceMap.put(itemID, "30.1"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency20_25_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "25.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency20_20_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "20.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency20_59_5": //$NON-NLS-1$
                    resourceMap.put(itemID, "59.5"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency20_58_1": //$NON-NLS-1$
                    resourceMap.put(itemID, "58.1"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency20_50_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "50.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency20_41_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "41.7"); //$NON-NLS-1$
                    break;
                // The entries for this prefix carry labels with ordinary tenths, not only the ends
                // of the range. For example "ModulationFrequency10_29_1" gives "29.1".
                case "ModulationFrequency10_20_8": //$NON-NLS-1$
                    resourceMap.put(itemID, "20.8"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_25_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "25.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_29_1": //$NON-NLS-1$
                    resourceMap.put(itemID, "29.1"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_29_8": //$NON-NLS-1$
                    resourceMap.put(itemID, "29.8"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_56_8": //$NON-NLS-1$
                    resourceMap.put(itemID, "56.8"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_50_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "50.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_44_6": //$NON-NLS-1$
                    resourceMap.put(itemID, "44.6"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_43_1": //$NON-NLS-1$
                    resourceMap.put(itemID, "43.1"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_41_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "41.7"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_40_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "40.3"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_37_9": //$NON-NLS-1$
                    resourceMap.put(itemID, "37.9"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_34_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "34.7"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_32_9": //$NON-NLS-1$
                    resourceMap.put(itemID, "32.9"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency10_31_3": //$NON-NLS-1$
                    resourceMap.put(itemID, "31.3"); //$NON-NLS-1$
                    break;
                // This group includes the largest value in the table, "60.0" from
                // ModulationFrequency12_60_0.
                case "ModulationFrequency12_48_4": //$NON-NLS-1$
                    resourceMap.put(itemID, "48.4"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_53_6": //$NON-NLS-1$
                    resourceMap.put(itemID, "53.6"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_51_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "51.7"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_50_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "50.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_45_5": //$NON-NLS-1$
                    resourceMap.put(itemID, "45.5"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_41_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "41.7"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_39_5": //$NON-NLS-1$
                    resourceMap.put(itemID, "39.5"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_37_5": //$NON-NLS-1$
                    resourceMap.put(itemID, "37.5"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_35_7": //$NON-NLS-1$
                    resourceMap.put(itemID, "35.7"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_34_9": //$NON-NLS-1$
                    resourceMap.put(itemID, "34.9"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_30_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "30.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_25_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "25.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_23_8": //$NON-NLS-1$
                    resourceMap.put(itemID, "23.8"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_60_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "60.0"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_22_4": //$NON-NLS-1$
                    resourceMap.put(itemID, "22.4"); //$NON-NLS-1$
                    break;
                case "ModulationFrequency12_20_0": //$NON-NLS-1$
                    resourceMap.put(itemID, "20.0"); //$NON-NLS-1$
                    break;
            }
        }
        
        return resourceMap;
    }
    
    ///<summary>
    ///  Get resource of SSCG dither range
    /// </summary>
    private Map<String, String> getDitherRangeResource()
    {
        // An unset dither range option gives an empty, immutable map, the same as the other
        // getters.
        if (this.optSSCGDitherRange == null)
        {
            return Collections.emptyMap();
        }
        Map<String, String> resourceMap = new LinkedHashMap<String, String>();
        
        for (Options.Option.Item item : optSSCGDitherRange.getItems())
        {
            String itemID = item.getId();
            
            if (itemID == null)
            {
                continue;
            }
            // Only DitherRange1 to DitherRange5 are recognised. Any other id, such as a zero or
            // sixth step, is left out of the map.
            switch (item.getId())
            {
                case "DitherRange1": //$NON-NLS-1$
                    // The dither labels are negative percentages, with the step number taken from
                    // the id. For example "DitherRange3" gives "-3%".
                    resourceMap.put(itemID, "-1%"); //$NON-NLS-1$
                    break;
                case "DitherRange2": //$NON-NLS-1$
                    resourceMap.put(itemID, "-2%"); //$NON-NLS-1$
                    break;
                case "DitherRange3": //$NON-NLS-1$
                    resourceMap.put(itemID, "-3%"); //$NON-NLS-1$
                    break;
                case "DitherRange4": //$NON-NLS-1$
                    resourceMap.put(itemID, "-4%"); //$NON-NLS-1$
                    break;
                case "DitherRange5": //$NON-NLS-1$
                    resourceMap.put(itemID, "-5%"); //$NON-NLS-1$
                    break;
            }
        }
        
        return resourceMap;
    }

}
