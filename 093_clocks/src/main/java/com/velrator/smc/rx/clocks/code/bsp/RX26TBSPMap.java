/*
 * Maps a part number to package, function and memory-size macros by table lookups at fixed
 * character positions, then sets the memory type to "0x0". No group or series keys are written.
 * Each lookup takes the first matching row and writes nothing when no row matches.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

/** This class is for RX26T BSP custom mapping */
public class RX26TBSPMap extends AbstractBSPMap {
	
    /**
     * The part number must have at least nine characters. An eight-character input writes the
     * package and then throws at substring(8,9) before the function and memory-size macros are
     * set.
     */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        // Device Package
        String[][] packageTypes = {
            {"FP","0x0"},
            {"FN","0x1"}, 
            {"FM","0x8"}, 
	    {"FL","0x6"},
	    {"ND","0x5"},
	    {"NE","0x7"},
	    {"NH","0x9"},
        };
        for(int i = 0; i < packageTypes.length; i++) {
            // Compares the last two characters; for example, an "NE" ending writes "0x7".
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        //  Device Part Number
        String[][] partNumTypes = {
            {"A","0xA"},
            {"B","0xB"},
            {"C","0xC"},
	    {"D","0xD"},
        };
        
        for(int i = 0; i < partNumTypes.length; i++) {
            // Letters A to D at index 8 map to 0xA to 0xD under the function key.
            if(partNumTypes[i][0].equals(targetPartNum.substring(8,9))) {
                macros.put("BSP_CFG_MCU_PART_FUNCTION", partNumTypes[i][1]);
                break;
            }
        }
        
        // Device MemSize
        String[][] memSizeTypes = {
            {"F","0xF"},
            {"B","0xB"},
            {"A","0xA"},
	    {"9","0x9"},
	    {"8","0x8"},
        };
        
        for(int i = 0; i < memSizeTypes.length; i++) {
            // Only F, B, A, 9 or 8 at index 7 are recognised; any other character leaves the
            // memory-size key as it was.
            if(memSizeTypes[i][0].equals(targetPartNum.substring(7,8))) {
                macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", memSizeTypes[i][1]);
                break;
            }
        }

        // Device MemType
        macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");
        
    }	
        
   
    
}
