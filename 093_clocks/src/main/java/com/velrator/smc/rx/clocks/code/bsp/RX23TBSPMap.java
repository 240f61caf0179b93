/*
 * Writes package and memory-size macros, plus group, series and memory type fixed at "0x0". The
 * package comes from the last two characters and is adjusted when the characters at indices 5 and
 * 6 read "3T". The memory size comes from the character at index 7. A lookup with no matching row
 * writes nothing, and RX24TBSPMap and RX24UBSPMap inherit this mapping unchanged.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX23T BSP custom mapping */
public class RX23TBSPMap extends AbstractBSPMap {
	
    /** This function is mapping BSP values such as Part Number */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        /* Device Package */
        String[][] packageTypes = {
            {"FB","0x3"},
            {"FP","0x5"}, 
            {"FF","0x2"},
            {"FN","0x7"},
            {"FM","0x8"},
	    {"FD","0xB"},
	    {"FL","0x6"},
	    {"FK","0x1"}
        };
        
        // Device Package
        String deviceEnumTemp = targetPartNum.substring(5,7);
        // The table is rebuilt on every call, so changing row 4 ("FM") affects only this call:
        // with "3T" at indices 5 and 6, an "FM" ending writes "0x2" instead of "0x8".
        if("3T".equals(deviceEnumTemp)){
            packageTypes[4][1] = "0x2";
        } 
        
        for(int i = 0; i < packageTypes.length; i++) {
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        
        /* Device MemSize */
        String[][] memSizeTypes = {
            {"E","0xE"},
            {"C","0xC"}, 
            {"B","0xB"},
	    {"A","0xA"},
	    {"8","0x8"},
	    {"5","0x5"},
	    {"3","0x3"},
        };
        
        for(int i = 0; i < memSizeTypes.length; i++) {
            // This needs at least eight characters; for example, 'C' at index 7 writes "0xC".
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
