/*
 * Writes package and function macros from table lookups on the last two characters and on the
 * character at index 8. It then copies the character at index 7 into the memory-size value and
 * sets group, series and memory type to "0x0". The lookups stop at the first matching row and skip
 * the write when nothing matches.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX660 BSP custom mapping */
public class RX660BSPMap extends AbstractBSPMap {
	
    /** This function is mapping BSP values such as Part Number */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        /* Device Package */
        String[][] packageTypes = {
            {"FB","0x3"},
            {"FP","0x5"},
            {"FN","0x7"},
            {"FM","0x8"},
            {"FL","0x6"},
	};
        
        // Device Package
        for(int i = 0; i < packageTypes.length; i++) {
            // For example, an "FN" ending stops at the third row and writes "0x7".
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        
        /* Device Part */
        String[][] partFunctoin = {
            {"A","0xA"},
            {"B","0xB"}, 
            {"C","0xC"},
            {"D","0xD"},
            {"E","0xE"},
            {"F","0xF"}, 
            {"G","0x10"},
            {"H","0x11"}, 
	};

        for(int i = 0; i < partFunctoin.length; i++) {
            // Values are hexadecimal, so A to F map to 0xA to 0xF, while "G" gives "0x10" and "H"
            // gives "0x11". This read requires at least nine characters.
            if(partFunctoin[i][0].equals(targetPartNum.substring(8,9))) {
                macros.put("BSP_CFG_MCU_PART_FUNCTION", partFunctoin[i][1]);
                break;
            }
        }

        // Device MemSize
        String deviceEnumTemp = "0x" + targetPartNum.charAt(7);
        // Unlike the lookups above, this write happens for any character; for example, 'D' at
        // index 7 yields "0xD".
        macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", deviceEnumTemp);
        
        /* Device Group */
        macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");  
        macros.put("BSP_CFG_MCU_PART_SERIES", "0x0"); 

        /* Device MemType */
        macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");  
			
    }
    
}
