/*
 * Fills the macro map with device constants taken from fixed character positions in the target
 * part number. The last two characters select the package value, the character at index 8 selects
 * the version value, and the character at index 7 is copied directly into the memory-size value.
 * Each table lookup stops at its first matching row, and a code with no matching row leaves that
 * key unchanged.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX23EB BSP custom mapping */
public class RX23EBBSPMap extends AbstractBSPMap {
	
    /** This function is mapping BSP values such as Part Number */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        /* Device Package */
        String[][] packageTypes = {
            {"FP","0x0"},
            {"BS","0x1"},
            {"FM","0x2"}, 
            {"FL","0x6"},
            {"FN","0x7"},
            {"NF","0x8"}, 
	};
        
        // For example, a part number ending in "FM" stops at the third row and writes "0x2".
        for(int i = 0; i < packageTypes.length; i++) {
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        
        /* Device Version */
        String[][] chipVersionTypes = {
            {"B","0xB"},
            {"J","0x13"}, 
            {"K","0x14"},
	    {"L","0x15"},
	    {"M","0x16"},
	    {"N","0x17"},
        };
        
        for(int i = 0; i < chipVersionTypes.length; i++) {
            // substring(8,9) needs at least nine characters, so shorter part numbers throw here.
            if(chipVersionTypes[i][0].equals(targetPartNum.substring(8,9))) {
                macros.put("BSP_CFG_MCU_PART_VERSION", chipVersionTypes[i][1]);
                break;
            }
        }
        
        /* Device MemSize */
        String deviceEnumTemp = "0x" + targetPartNum.charAt(7);
        // No table guards this value: any character is copied, so '5' at index 7 gives "0x5".
        macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", deviceEnumTemp);
        
        /* Device MemType */
        macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");  
			
    }
    
}
