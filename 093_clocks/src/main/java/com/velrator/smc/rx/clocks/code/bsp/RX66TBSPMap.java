/*
 * Maps a part number to package, function and memory-size macros through table lookups, then sets
 * group, series and memory type to "0x0". The package code is read from the last two characters,
 * the function letter from index 8 and the memory-size letter from index 7. A lookup that finds no
 * row leaves its key unchanged, while the three fixed keys are overwritten on every call.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX66T BSP custom mapping */
public class RX66TBSPMap extends AbstractBSPMap {
	
    /** This function is mapping BSP values such as Part Number */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        /* Device Package */
        String[][] packageTypes = {
            {"FB","0x3"},
            {"FH","0x0"},  
            {"FP","0x5"},
            {"FF","0x2"},
            {"FN","0x7"},
            {"FM","0x8"},
            {"FL","0x6"},
	};
        
        
        for(int i = 0; i < packageTypes.length; i++) {
            // For example, an "FH" ending writes "0x0" and an "FB" ending writes "0x3".
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        
        /* Device Part Number */
        String[][] partFunctionTypes = {
            {"A","0xA"},
            {"B","0xB"}, 
            {"C","0xC"},
            {"E","0xE"},
            {"F","0xF"}, 
            {"G","0x10"},
	};
        for(int i = 0; i < partFunctionTypes.length; i++) {
            // Only A, B, C, E, F and G are listed, so "D" at index 8 writes no function value; "G"
            // gives "0x10".
            if(partFunctionTypes[i][0].equals(targetPartNum.substring(8,9))) {
                macros.put("BSP_CFG_MCU_PART_FUNCTION", partFunctionTypes[i][1]);
                break;
            }
        }
        
        
        /* Device MemSize */
        String[][] memSizeTypes = {
            {"K","0x14"},
            {"F","0xF"}, 
            {"E","0xE"},
            {"A","0xA"},
	};
        
        for(int i = 0; i < memSizeTypes.length; i++) {
            // "K" maps to "0x14", while F, E and A map to the same hex digit. A part number
            // shorter than eight characters would already have thrown at the index-8 read.
            if(memSizeTypes[i][0].equals(targetPartNum.substring(7,8))) {
                macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", memSizeTypes[i][1]);
                break;
            }
        }
        
        
        
        /* Device Group */
        macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");  
        macros.put("BSP_CFG_MCU_PART_SERIES", "0x0"); 

        /* Device MemType */
        macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");   
			
    }
    
    
}
