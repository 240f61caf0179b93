/*
 * Maps a part number to package, function and memory-size macros by table lookup, then sets group,
 * series and memory type to "0x0". RX66NBSPMap and RX72NBSPMap inherit this mapping unchanged.
 * Each lookup stops at its first matching row and leaves its key unchanged when no row matches.
 * The part number needs at least nine characters for the index-8 read.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX72M BSP custom mapping */
public class RX72MBSPMap extends AbstractBSPMap {
	
    /** This function is mapping BSP values such as Part Number */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        /* Device Package */
        String[][] packageTypes = {
            {"FC","0x0"},
            {"BG","0x1"},
            {"BD","0x2"}, 
            {"FB","0x3"},
            {"LK","0x4"},
	    {"FP","0x5"},
	};
        
        
        for(int i = 0; i < packageTypes.length; i++) {
            // Compares the last two characters; for example, a "BD" ending writes "0x2".
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        
        /* Device Part Function */
        String[][] partFunctionTypes = {
            {"D","0xD"},
            {"H","0x11"}, 
	};
        
        for(int i = 0; i < partFunctionTypes.length; i++) {
            // Only D ("0xD") and H ("0x11") at index 8 produce a function value.
            if(partFunctionTypes[i][0].equals(targetPartNum.substring(8,9))) {
                macros.put("BSP_CFG_MCU_PART_FUNCTION", partFunctionTypes[i][1]);
                break;
            }
        }
        
        /* Device MemSize */
        String[][] memSizeTypes = {
            {"D","0xD"},
            {"N","0x17"}
	};
        
        for(int i = 0; i < memSizeTypes.length; i++) {
            // Only D ("0xD") and N ("0x17") at index 7 produce a memory-size value.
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
