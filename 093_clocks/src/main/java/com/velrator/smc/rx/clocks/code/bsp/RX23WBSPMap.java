package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX23W BSP custom mapping */
public class RX23WBSPMap extends AbstractBSPMap {
	
    /** This function is mapping BSP values such as Part Number */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        /* Device Package */
        String[][] packageTypes = {
            {"BL","0xD"},
            {"NG","0xE"}, 
            {"LN","0xF"},
	};
        
        // Package from the last two characters; no match writes nothing.
        for(int i = 0; i < packageTypes.length; i++) {
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        
        /* Device Part Number */
        String deviceEnumTemp =  "0x" + targetPartNum.charAt(8);
        // Index 8 is copied without a check, e.g. 'B' becomes "0xB". The part number needs at
        // least nine characters or charAt throws.
        macros.put("BSP_CFG_MCU_PART_VERSION", deviceEnumTemp);
        
        /* Device MemSize */
        deviceEnumTemp = "0x" + targetPartNum.charAt(7);
        // Memory size likewise comes straight from index 7.
        macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", deviceEnumTemp);
        
        /* Device Group */
        macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");  
        macros.put("BSP_CFG_MCU_PART_SERIES", "0x0"); 

        /* Device MemType */
        macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0"); 

			
    }
    
}
