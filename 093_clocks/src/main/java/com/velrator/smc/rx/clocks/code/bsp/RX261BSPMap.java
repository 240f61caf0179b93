package com.velrator.smc.rx.clocks.code.bsp;

import com.velrator.smc.content.Global;

import java.util.Map;

/** This class is for RX261 BSP custom mapping */
public class RX261BSPMap extends AbstractBSPMap {
	
    /** This function is mapping BSP values such as Part Number */
    @Override
    public void updateDeviceValues(Map<String, String> macros, String targetPartNum){
        
        // Device Package
        String[][] packageTypes = {
            {"FP","0x0"},
            {"FN","0x1"}, 
            {"FM","0x8"}, 
	    {"FL","0x6"},
	    {"NE","0x7"},
        };
        // Package from the last two characters; an unmatched suffix adds no entry.
        for(int i = 0; i < packageTypes.length; i++) {
            if(packageTypes[i][0].equals(targetPartNum.substring(targetPartNum.length()-2))) {
                macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTypes[i][1]);
                break;
            }
        }
        
        // Device Part Number
        String[][] partNumTypes = {
            {"A","0xA"},
            {"B","0xB"},
        };
        
        // Only A or B at index 8 set the version; other letters leave it unset.
        for(int i = 0; i < partNumTypes.length; i++) {
            if(partNumTypes[i][0].equals(targetPartNum.substring(8,9))) {
                macros.put("BSP_CFG_MCU_PART_VERSION", partNumTypes[i][1]);
                break;
            }
        }
        
        // Device MemSize
        String[][] memSizeTypes = {
            {"8","0x8"},
            {"7","0x7"},
            {"6","0x6"},
        };
        
        for(int i = 0; i < memSizeTypes.length; i++) {
            if(memSizeTypes[i][0].equals(targetPartNum.substring(7,8))) {
                macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", memSizeTypes[i][1]);
                break;
            }
        }

        // Device MemType
        macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");
        
    }	
        
    /** This function is mapping OFS values such as OFS1 */
    @Override
    public void updateOFSValues(Map<String, String> macros, Map<String, Global> globalVarsInfo, boolean clearHOCOEN){
      
        // Runs first, so the OFS1 value read below is the one present after the base mapping.
        super.updateOFSValues(macros, globalVarsInfo, clearHOCOEN);
        
        //Register Value: the fifth hex digit of OFS1 is replaced by the HOCOFQ value
	String ofs1Value = macros.get("OFS1_HOCOFQ");
        // The entry must be "0x" followed by at least eight hex digits; a missing entry makes
        // replace throw NullPointerException.
        String ofs1RegreValue = macros.get("BSP_CFG_OFS1_REG_VALUE").replace("0x","");	
        // Digit 4 (counting from 0) is swapped for HOCOFQ and anything past digit 7 is dropped,
        // e.g. FFFFFFFF with HOCOFQ A gives FFFFAFFF.
        ofs1RegreValue = ofs1RegreValue.substring(0,4) + ofs1Value + ofs1RegreValue.substring(5,8);
        macros.put("BSP_CFG_OFS1_REG_VALUE","0x" + ofs1RegreValue);
    }
    
}
