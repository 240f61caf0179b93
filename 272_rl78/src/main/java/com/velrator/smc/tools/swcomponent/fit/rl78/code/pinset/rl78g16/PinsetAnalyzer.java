/*
 * Turns one pin's entry in the project's pin setting information into C register statements.
 * initialAnalyzer must run first, because getPinsettingCode reads the loaded settings.
 * getPinsettingCode picks the first item that matches the pin, port pin and device condition. The
 * port pin is then split into register and bit numbers, and a comment line is built followed by
 * one statement per field that is set.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g16;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g16.PinSettingInformation.PinSettingItem;

import java.util.Locale;

public class PinsetAnalyzer implements IPinsetAnalyzer {

    private PinSettingInformation pinSettingInformation;
    private String pinCount;
    private String romSize;
	
	/**
	 * "pinName" here is replaced by the pin id, and each statement ends with postfix, so lines are
	 * separated by a bare carriage return.
	 */
	private static String comment = "/* Set pinName pin */";
	private static String replacer = "pinName";
	private static String space = "    ";
	private static String enter = "\r";
	private static String empty = "-";
	private static String orequals = " |= ";
	private static String andequals = " &= ";
	private static String zero = "0";
	private static String prefix = "0x";
	private static String postfix = "U;\r";
    
	/**
     * Loads the pin setting information, pin count and ROM size of the project.
     */
    public void initialAnalyzer(ISMCProject project) {
        this.pinSettingInformation =
            (PinSettingInformation) PinSettingInfoService.getPinSettingInformation(project);
        // Kept as strings because analysisPinCount and analysisRom compare them as text against
        // the values listed in a condition.
        this.pinCount = String.valueOf(PinSettingInfoService.getPinCount(project));
        this.romSize = String.valueOf(PinSettingInfoService.getRomSize(project));   
    }
   

    @Override
	public String getPinsettingCode(String pin, String pinport) {
        // Items are checked in list order and the first match wins; TSCAP never yields code, and
        // null means nothing matched.
        for (PinSettingItem item : pinSettingInformation.getPinSettingItem()) {
            if (pin.equals(item.getId()) && analysisPinSettingItem(item) && pinport.equals(item.getPortPin()) && !("TSCAP").equals(pin)) {
            	return analysisPinItemCode(item, pin);
            }	
        }		
		return null;
	}

	private String analysisPinItemCode(PinSettingItem item, String pin) {
		// Every "P" is removed; a three-digit rest gives a two-digit register, e.g. "P123" gives
		// register "12", bit "3", while "P12" gives register "1", bit "2".
		String portPin = item.getPortPin().replace("P", "");
		String registerNum = "";
		String bitNum = "";
    	if (portPin.length() > 2) {
    		registerNum = portPin.substring(0,2);
    		bitNum = portPin.substring(2, 3);
    	} else { 
    		registerNum = portPin.substring(0,1);
    		bitNum = portPin.substring(1, 2);
    	}
    	
    	StringBuilder builder = new StringBuilder(space);
    	getComment(pin, builder);
    	getPinCode(builder, registerNum, bitNum, item);
		return builder.toString();
	}


	private void getPinCode(StringBuilder builder, String registerNum, String bitNum, PinSettingItem item) {
		// Fields that are absent or equal to "-" are skipped; the rest are emitted in the order
		// POM, PMC, P, PU, PM, TSSEL0, TSSEL1.
		if (item.getPOM() != null && !empty.equals(item.getPOM())) {
			getCode(builder, registerNum, bitNum, "POM", item.getPOM());
		}
		if (item.getPMC() != null && !empty.equals(item.getPMC())) {
			getCode(builder, registerNum, bitNum, "PMC", item.getPMC());
		}
		
		if (item.getP() != null && !empty.equals(item.getP())) {
			getCode(builder, registerNum, bitNum, "P", item.getP());
		}
		
		if (item.getPU() != null && !empty.equals(item.getPU())) {
			getCode(builder, registerNum, bitNum, "PU", item.getPU());
		}
		
		if (item.getPM() != null && !empty.equals(item.getPM())) {
			getCode(builder, registerNum, bitNum, "PM", item.getPM());
		}
		
		if (item.getTSSEL0() != null && !empty.equals(item.getTSSEL0())) {
			getFixValueCode(builder, "TSSEL0", item.getTSSEL0());
		}
		if (item.getTSSEL1() != null && !empty.equals(item.getTSSEL1())) {
			getFixValueCode(builder, "TSSEL1", item.getTSSEL1());
		}
	}


	private void getFixValueCode(StringBuilder builder, String registername, String value) {
		if (registername.contains("TSSEL0") || registername.contains("TSSEL1")) {
			// A value containing "#" loses its first character and is ANDed, e.g. "#FE" gives
			// "TSSEL0 &= 0xFEU;"; otherwise the value is ORed in as given.
			if (value.contains("#")) {
				builder.append(space).append(registername).append(andequals).append(prefix).append(value.substring(1)).append(postfix);
			} else {
				builder.append(space).append(registername).append(orequals).append(prefix).append(value).append(postfix);
			}
		}
	}


	private void getCode (StringBuilder builder, String registerNum, String bitNum, String registerName, String bitValue) {
		// The mask is 2 to the power bitNum; a value of "0" clears that bit and any other value
		// sets it.
		int value = (int) Math.pow(2, Integer.valueOf(bitNum));
		String valueString = "";
		if (zero.equals(bitValue)) {
			if (value < 240) {
				// Clearing bit 3 gives mask 8, and ~8 & 0xff is F7, so the statement is "PM1 &=
				// 0xF7U;" for register "1".
				valueString = prefix + Integer.toHexString(~value & 0xff).toUpperCase(Locale.ENGLISH) +  postfix;
				builder.append(space).append(registerName).append(registerNum).append(andequals).append(valueString);
			} else if (value >= 240) {
				valueString = prefix + "0" + Integer.toHexString(~value & 0xff).toUpperCase(Locale.ENGLISH) +  postfix;
				builder.append(space).append(registerName).append(registerNum).append(andequals).append(valueString);
			}
			
		} else {
			// Masks up to 15 are padded to two hex digits: bit 3 gives "0x08U;", and bit 5 gives
			// "0x20U;".
			if (value <= 15) {
				valueString = prefix + "0" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) +  postfix;
			} else if (value > 15) {
				valueString = prefix + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) +  postfix;
			}
			builder.append(space).append(registerName).append(registerNum).append(orequals).append(valueString);
		}	
	}


	private void getComment(String pin, StringBuilder builder) {
		builder.append(comment.replace(replacer, pin)).append(enter);
	}
	

    /**
     * Checks the item's condition ("PinCount = ...##Rom = ...") against the project's pin count and ROM size.
     *
     * @param item
     */
	private boolean analysisPinSettingItem(PinSettingItem item) {
		// An item without a condition applies to every device; with "##", the pin-count part and
		// the ROM part must both match, and any later parts are ignored.
		if (item.getCondition() != null && !item.getCondition().isEmpty()) {
			String[] conditions = item.getCondition().split("##");
			if (conditions.length == 1) {
				return analysisPinCount(conditions[0]);
			} else {
				if (analysisPinCount(conditions[0]) && analysisRom(conditions[1])) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			return true;
		}
	}
	

    private boolean analysisPinCount(String pincounts) {
    	if (pincounts.startsWith("PinCount = ")) {
    		// Values are split on "," and compared exactly, so "PinCount = 48,64" matches "64",
    		// but a space after a comma prevents a match.
    		String[] pincount = pincounts.replace("PinCount = ", "").split(",");
    		for (String item : pincount) {
    			if (item.equals(pinCount)) {
    				return true;
    			}
    		}
    		return false;
    	}
    	return false;
    }
    
    
    private boolean analysisRom(String roms){
    	// A part lacking the "Rom = " prefix rejects the item.
    	if (roms.startsWith("Rom = ")) {
    		String[] rom = roms.replace("Rom = ", "").split(",");
    		for (String item : rom) {
    			if (item.equals(romSize)) {
    				return true;
    			}
    		}
    		return false;
    	}
    	return false;
    }


}
