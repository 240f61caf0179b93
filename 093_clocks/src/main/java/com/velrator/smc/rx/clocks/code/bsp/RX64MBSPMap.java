/*
 * Derives package, encryption and memory-size macros from a part number, plus fixed group, series
 * and memory-type macros. The package and memory-size lookups go through a temporary value that is
 * written only when a row matched, so an unknown code leaves the existing map entry alone. The
 * encryption flag, by contrast, is written as "true" or "false" on every call.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX64M BSP custom mapping */
public class RX64MBSPMap extends AbstractBSPMap {
	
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
				{"LA","0x6"},
				{"JA","0x7"},
				{"LJ","0xA"},
				{"FN","0xB"},
				{"FM","0x0"},
				{"FK","0x1"},
				{"FL","0x3"},
				{"NE","0x4"}
		};
				
		// Several codes share a value; for example, both "FC" and "FM" give "0x0". The first
		// matching row wins.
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
		// Letters E, F, G or H at index 8 set the flag to "true"; any other character gives
		// "false".
		if("E".equals(encBit) || "F".equals(encBit) || "H".equals(encBit) || "G".equals(encBit)) {
			macros.put("BSP_CFG_MCU_PART_ENCRYPTION_INCLUDED", "true");
		} else {
			macros.put("BSP_CFG_MCU_PART_ENCRYPTION_INCLUDED", "false");
		}
				
		/* Device MemSize */
		String[][] memsizeTypes = {
				{"4","0x4"},
				{"7","0x7"},
				{"9","0x9"},
				{"C","0xC"},
				{"E","0xE"},
				{"L","0x15"},
				{"J","0x13"},
				{"G","0x10"},
				{"F","0xF"},
				{"8","0x8"},
				{"7","0x7"},
				{"6","0x6"},
				{"5","0x5"},
				{"3","0x3"}
                };
		// This reset is needed so that a package match is not written again as the memory size
		// when no memory-size row matches.
		targetValue = null;
		for(String[] value:memsizeTypes) {
			// For example, 'L' at index 7 gives "0x15" and 'G' gives "0x10".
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
