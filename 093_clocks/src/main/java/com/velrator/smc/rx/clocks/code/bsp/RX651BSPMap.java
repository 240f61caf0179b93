/*
 * Derives package, encryption and memory-size macros for a part number, plus fixed group, series
 * and memory-type macros; RX65NBSPMap inherits this mapping unchanged. Both tables are built first
 * and then scanned using one shared targetValue, which is reset between lookups and written only
 * on a match. The encryption flag is written on every call.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX651 BSP custom mapping */
public class RX651BSPMap extends AbstractBSPMap {
	
	/** This function is mapping BSP values such as Part Number */
	@Override
	public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
		
		/* Device Package */
		String[][] packageTypes = {
				{"FC","0x0"},
				{"BG","0x1"},
				{"LC","0x2"},
				{"FB","0x3"},
				{"LK","0x4"},
				{"FP","0x5"},
				{"FM","0x8"},
				{"LJ","0xA"},
				{"BP","0xC"}
		};
		// Only 4, 7, 9, C and E at index 7 are recognised, each mapping to the same hex digit.
		String[][] memsizeTypes = {
                                {"4","0x4"},
                                {"7","0x7"},
                                {"9","0x9"},
                                {"C","0xC"},
                                {"E","0xE"}
                };
		// Stays null when the last two characters match no row, so the package key is not written.
		String targetValue= null;
		for(String[] value:packageTypes) {
			if(value[0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
				targetValue = value[1];
				break;
			}
			
		}
		
		if(targetValue != null) {
			macros.put("BSP_CFG_MCU_PART_PACKAGE", targetValue);		
		}

		/* Device Encryption */
		String encBit = targetPartNum.substring(8,9);
		// Letters E, F or H at index 8 give "true"; any other character gives "false".
		if("E".equals(encBit) || "F".equals(encBit) || "H".equals(encBit)) {
			macros.put("BSP_CFG_MCU_PART_ENCRYPTION_INCLUDED", "true");
		} else {
			macros.put("BSP_CFG_MCU_PART_ENCRYPTION_INCLUDED", "false");
		}
				
		/* Device MemSize */
		targetValue = null;
		// targetValue was cleared just above, so a package match cannot be written as the memory
		// size.
		for(String[] value:memsizeTypes) {
			if(value[0].equals(targetPartNum.substring(7,8))) {
				targetValue = value[1];
				break;
			}
			
		}
		
		if(targetValue != null) {
			macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", targetValue);		
		}
		
		/* Device Group */
		macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");  
		macros.put("BSP_CFG_MCU_PART_SERIES", "0x0"); 

                /* Device MemType */
                macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");  
				
	}

        
        
	
}
