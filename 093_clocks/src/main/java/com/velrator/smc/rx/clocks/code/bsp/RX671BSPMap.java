/*
 * Writes package and function macros from tables keyed by the last two characters and by the
 * character at index 8. It copies the character at index 7 into the memory-size value and fixes
 * group, series and memory type at "0x0". The input must have at least nine characters, or the
 * index-8 read throws after the package has been set.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX671 BSP custom mapping */
public class RX671BSPMap extends AbstractBSPMap {
	
    /** This function is mapping BSP values such as Part Number */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        /* Device Package */
        String[][] packageTypes = {
            {"LE","0x0"},
            {"FB","0x3"},
            {"LK","0x4"}, 
            {"FP","0x5"},
            {"NE","0x7"},
            {"FM","0x8"},
            {"LJ","0xA"},
            {"BP","0xC"},
	};
        
       
        for(int i = 0; i < packageTypes.length; i++) {
            // For example, a "BP" ending writes "0xC" and an "LE" ending writes "0x0".
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        
        /* Device Part Functoin */
        String[][] partFunctioinTypes = {
            {"D","0xD"},
            {"H","0x11"}, 
	};
        for(int i = 0; i < partFunctioinTypes.length; i++) {
            // Only D ("0xD") and H ("0x11") are recognised; any other letter leaves the function
            // key unchanged.
            if(partFunctioinTypes[i][0].equals(targetPartNum.substring(8,9))) {
                macros.put("BSP_CFG_MCU_PART_FUNCTION", partFunctioinTypes[i][1]);
                break;
            }
        }
        
        /* Device MemSize */
        String deviceEnumTemp = "0x" + targetPartNum.charAt(7);
        // This is written without a table check; for example, 'C' at index 7 gives "0xC".
        macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", deviceEnumTemp);
        
        /* Device Group */
        macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");  
        macros.put("BSP_CFG_MCU_PART_SERIES", "0x0"); 

        /* Device MemType */
        macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");   
			
    }
    
    
}
