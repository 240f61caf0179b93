/*
 * Derives package, encryption and memory-size macros from a part number, plus fixed group, series
 * and memory-type macros. The package and memory-size lookups share targetValue, and each writes
 * only when a row matched. The encryption flag is written on every call.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX71M BSP custom mapping */
public class RX71MBSPMap extends AbstractBSPMap {
	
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
				{"LJ","0xA"}
		};
		// Only L, J, G and F at index 7 are accepted, mapping to 0x15, 0x13, 0x10 and 0xF.
		String[][] memsizeTypes = {
                                {"L","0x15"},
                                {"J","0x13"},
                                {"G","0x10"},
                                {"F","0xF"}
                };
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
		// Only H or G at index 8 set "true"; every other character gives "false".
		if("H".equals(encBit) || "G".equals(encBit)) {
			macros.put("BSP_CFG_MCU_PART_ENCRYPTION_INCLUDED", "true");
		} else {
			macros.put("BSP_CFG_MCU_PART_ENCRYPTION_INCLUDED", "false");
		}
				
		/* Device MemSize */
		targetValue = null;
		// targetValue was reset just above, so a package match cannot be written as the memory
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
