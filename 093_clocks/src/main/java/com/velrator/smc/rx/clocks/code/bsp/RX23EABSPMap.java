package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX23EA BSP custom mapping */
public class RX23EABSPMap extends AbstractBSPMap {
	
    /** This function is mapping BSP values such as Part Number */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        /* Device Package */
        String[][] packageTypes = {
            {"FL","0x6"},
            {"NF","0x8"}, 
	};
        
        // The package code comes from the last two characters of the part number; a suffix not in
        // the table writes nothing, leaving any value already in the map.
        for(int i = 0; i < packageTypes.length; i++) {
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        
        /* Device Part Number */
        String deviceEnumTemp = (targetPartNum.charAt(8)=='A')? "0xA" : "0x1C";
        // Only 'A' at index 8 gives 0xA; every other character gives 0x1C.
        macros.put("BSP_CFG_MCU_PART_VERSION", deviceEnumTemp);
        
        /* Device MemSize */
        deviceEnumTemp = "0x" + targetPartNum.charAt(7);
        macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", deviceEnumTemp);
        
        /* Device Group */
        macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");  
        macros.put("BSP_CFG_MCU_PART_SERIES", "0x0"); 

        /* Device MemType */
        macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");  
			
    }
    
}
