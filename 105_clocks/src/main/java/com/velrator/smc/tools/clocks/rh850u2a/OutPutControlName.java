/*
 * Maps output ids to display labels for the clock view. Each label is built from a peripheral
 * prefix, the shared Messages.clockString text and the signal name in parentheses. The class
 * cannot be instantiated, and it holds one static map that outPutName fills on its first call.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

import java.util.HashMap;
import java.util.Map;

public final class OutPutControlName {
	private OutPutControlName(){
		
	}
	
	/**
	 * Shared by all calls; it stays empty until the first outPutName call fills it.
	 */
	private static Map<String, String> idNameMap = new HashMap<String, String>();
	
	/**
	 * Returns the display name of the given output id.
	 * 
	 * @return Name
	 */
	public static String outPutName(String id) {
		// An empty map is taken to mean the map is not yet filled, so the entries are written once
		// and later calls only look up.
		if (idNameMap.isEmpty()) {
			idNameMap.put("taujoutput", "TAUJ " + Messages.clockString + "(CLKA_TAUJ)");
			idNameMap.put("clkwdtoutput", "WDTBn " + Messages.clockString + "(CLK_WDT)");
			idNameMap.put("lpsoutput" , "LPS " + Messages.clockString + "(CLKA_LPS)");
			idNameMap.put("clkawdtoutput", "WDTB4 " + Messages.clockString + "(CLKA_WDT)");
			idNameMap.put("clkartcaoutput", "RTCA " + Messages.clockString + "(CLKA_RTCA)");
			idNameMap.put("clkarlinoutput", "RLIN  " + Messages.clockString + "(CLK_RLIN)");
			idNameMap.put("rscanoutput", "RS-CANFD(v4) " + Messages.clockString + "(CLK_RCANOSC)");
		   	idNameMap.put("uhsboutput", "UHSB " + Messages.clockString + "(CLK_UHSB)");
		   	idNameMap.put("mspicoutput", "MSPI " + Messages.clockString + "(CLK_MSPI)");
		   	idNameMap.put("clkadcoutput", "ADCJn " + Messages.clockString + "(CLK_ADC)");
		   	
		   	idNameMap.put("cpuoutput", "CPU " + Messages.clockString + "(CLK_CPU)");
		   	idNameMap.put("sbusoutput", "SBUS " + Messages.clockString + "(CLK_SBUS)");
		   	idNameMap.put("hbusoutput", "HBUS " + Messages.clockString + "(CLK_HBUS)");
		   	
		    idNameMap.put("clkaadcoutput", "ADCJ2  " + Messages.clockString + "(CLKA_ADC)");
			
		   	idNameMap.put("fout0output" , "FOUT0 " + Messages.clockString + "(EXTCLK0O)");
		    idNameMap.put("fout1output" , "FOUT1 " + Messages.clockString + "(EXTCLK1O)");
		      
		    idNameMap.put("hsboutput", "HSB " + Messages.clockString + "(CLK_HSB)");
			idNameMap.put("lsboutput", "LSB " + Messages.clockString + "(CLK_LSB)");
		}
		
		// Returns null for any id not listed above. For example, "cpuoutput" gives "CPU " followed
		// by Messages.clockString and "(CLK_CPU)".
		return idNameMap.get(id);
		
	}

}
