/*
 * Supplies the text of interrupt_vector definitions for the RI600V4 RTOS configuration. A static
 * map ties each of three interrupt names to a template with a %s slot for the vector number.
 * getInterruptList exposes the names, and getInterrupt fills the matching template. getRemovedCode
 * returns a fixed commented-out block with the platform's line endings, and isRI600v4Selected
 * tests an RTOS type by its string form. All state is static and is filled once when the class
 * loads.
 */
package com.velrator.smc.ui.pgsupport.setting.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RI600TaskUtil {
	
	/**
	 * HashMap keeps no key order, so getInterruptList may return the three names in any order.
	 */
	private static Map<String, String> interruptMap = new HashMap<String, String>();
	private static final String CMI1_INTERRUPT = "CMI1";
	private static final String CMI2_INTERRUPT = "CMI2";
	private static final String CMI3_INTERRUPT = "CMI3";
	private static final String CMT1_INTERRUPT_VECTOR = 
			"// Interrupt Handler Definition for \"Taking in trace chart by software trace mode\"\n" +
			"//  Please remove the commnets when \"Taking in trace chart by software trace mode\" is selected.\n" +
			"interrupt_vector[%s]{        // CMT CH1\n" +
			"    os_int          = NO;\n" +
			"//  entry_address   = cmt1_isr();\t                // in r_cmt_rx/src/r_cmt_rx.c\n" +
			"    entry_address   = _RIUSR_trcSW_interrupt();\t\t// trace chart by software trace mode in trcSW_cmt.src\n" +
			"//  entry_address   = _RIUSR_trcLONG_interrupt();\t// long-statistics by software trace mode in trcLONG_cmt.src\n" +
			"};";
	private static final String CMT2_INTERRUPT_VECTOR = 
			"interrupt_vector[%s]{\t\t// BSP mapped CMT CH2 for RX64M & RX71M\n" +
			"    os_int          = YES;\n" +
			"    entry_address   = cmt2_isr();\t\t// in r_cmt_rx/src/r_cmt_rx.c\n" +
			"};"; 
	private static final String CMT3_INTERRUPT_VECTOR = 
			"interrupt_vector[%s]{\t\t// BSP mapped CMT CH3 for RX64M & RX71M\n" +
			"    os_int          = YES;\n" +
			"    entry_address   = cmt3_isr();\t\t// in r_cmt_rx/src/r_cmt_rx.c\n" +
			"};";

	private static final String REMOVED_CODE = "\n"
			+ "// Interrupt Handler Definition for \"Taking in trace chart by software trace mode\"\n"
			+ "//  Please remove the commnets when \"Taking in trace chart by software trace mode\" is selected.\n"
			+ "// interrupt_vector[29]{\t\t// CMT CH1\n"
			+ "//     os_int          = NO;\n"
			+ "//     entry_address   = _RIUSR_trcSW_interrupt();\t\t// in trcSW_cmt.src\n"
			+ "// };\n"
			+ "\n"
			+ "// Interrupt Handler Definition for \"Taking in long-statistics by software trace mode\"\n"
			+ "//  Please remove the commnets when \"Taking in long-statistics by software trace mode\" is selected.\n"
			+ "// interrupt_vector[29]{\t\t// CMT CH1\n"
			+ "//     os_int          = NO;\n"
			+ "//     entry_address   = _RIUSR_trcLONG_interrupt();\t// in trcLONG_cmt.src\n"
			+ "// };\n";

	static {
		interruptMap.put(CMI1_INTERRUPT, CMT1_INTERRUPT_VECTOR);
		interruptMap.put(CMI2_INTERRUPT, CMT2_INTERRUPT_VECTOR);
		interruptMap.put(CMI3_INTERRUPT, CMT3_INTERRUPT_VECTOR);
	}
	
	private RI600TaskUtil() {
		
	}
	
	public static List<String> getInterruptList(){
		return new ArrayList<String>(interruptMap.keySet());
	}
	
	public static String getInterrupt(String interruptName, String vectorNumber) {
		// An unknown name makes the map return null, and String.format then throws
		// NullPointerException. Example: ("CMI2", "29") gives the CMT2 template starting
		// "interrupt_vector[29]{".
		return String.format(interruptMap.get(interruptName), vectorNumber);
	}
	
	public static String getRemovedCode() {
		// The regex "\\n" matches each newline character, so on Windows every line break becomes
		// "\r\n".
		return REMOVED_CODE.replaceAll("\\n", System.lineSeparator());
	}
	
	public static boolean isRI600v4Selected(Object rtosType) {
		// The match ignores case on toString(), so "ri600v4" also counts; a null type gives false.
		if(null != rtosType 
				&& "RI600V4".equalsIgnoreCase(rtosType.toString())) {
			return true;
		}
		return false;
	}

}
