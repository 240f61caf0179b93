/*
 * Turns a matching pin-setting entry into C register statements for one pin. initialAnalyzer must
 * run first: it loads the parsed PinSettingInformation and stores the project's pin count and ROM
 * size as strings for the Condition filter. getPinsettingCode picks the first item whose Id,
 * Condition and port pin match. It splits the port pin into register number and bit, then emits a
 * comment line and one &= or |= statement per register. The TSCAP pin never gets code this way;
 * its fixed block comes from getTscapDischargeCode.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f23;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f23.PinSettingInformation.PinSettingItem;

import java.util.Locale;

public class PinsetAnalyzer implements IPinsetAnalyzer{

	private PinSettingInformation pinSettingInformation;
	private String pinCount;
	private String romSize;
	
	/**
	 * getComment swaps the pinName token in this template for the actual pin name.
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
	private static String postfix = "U;"+"\r";
	
	private static String tscapDischarge = "/* TSCAP discharge process */";
	private static String lowout = "/* Low output */";
	private static String tscapCode = "P3 &= 0xFEU;"+"\r\n"+
									 "    PM3 &= 0xFEU;"+"\r\n"+
									 "    BSP_NOP();"+"\r\n"+
									 "    BSP_NOP();"+"\r\n"+
									 "    BSP_NOP();"+"\r\n";

	public PinsetAnalyzer() {
	}
	/**
	 * Each call builds a fresh block. The appended space indents only the first line of tscapCode,
	 * whose later lines carry their own four spaces.
	 */
	public StringBuilder getTscapDischargeCode() {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(space).append(tscapDischarge).append(enter)
		.append(space).append(lowout).append(enter)
		.append(space).append(tscapCode);
		return sBuilder;
	}


	public void initialAnalyzer(ISMCProject project) {
		pinSettingInformation = (PinSettingInformation) PinSettingInfoService.getPinSettingInformation(project);
		pinCount = String.valueOf(PinSettingInfoService.getPinCount(project));
		romSize = String.valueOf(PinSettingInfoService.getRomSize(project));
	}
	
	/**
	 * Returns null when no item matches on Id, Condition and port. It also returns null for TSCAP,
	 * because that pin is skipped even when an item matches.
	 */
	public String getPinsettingCode(String pinName,String pinPort) {
		for (PinSettingItem pinSettingItem : pinSettingInformation.getPinSettingItem()) {
			if(pinName.equals(pinSettingItem.getId())){
				if(analysisPinSettingItem(pinSettingItem)){
					if(pinPort.equals(pinSettingItem.getPortPin())){
						if(!pinName.equals("TSCAP")){
							String pinItemCode = analysisPinItemCode(pinSettingItem,pinName);
							return pinItemCode;
						}
					}
				}
			}
		}
		return null;
	}

	private String analysisPinItemCode(PinSettingItem pinSettingItem,String pinName) {
		// Example: "P147" becomes "147", giving register "14" and bit "7"; "P12" becomes "12",
		// giving register "1" and bit "2".
		String pinPort = pinSettingItem.getPortPin().replace("P", ""); //P access register,bit
		String accessRegister = null;;  //access register
		String accessBit = null;;  //access bit
		if(pinPort.length() > 2){
			accessRegister = pinPort.substring(0, 2);
			accessBit = pinPort.substring(2, 3);
		}else{
			accessRegister = pinPort.substring(0, 1);
			accessBit = pinPort.substring(1, 2);
		}
		StringBuilder sBuilder = new StringBuilder(space);
		getComment(pinName, sBuilder);  //Comment code
		getPinCode(sBuilder, accessRegister, accessBit, pinSettingItem);  // Pin setting code
		return sBuilder.toString();
	}

	private void getPinCode(StringBuilder sBuilder, String accessRegister, String accessBit,
			PinSettingItem pinSettingItem) {
		// Statements come out in the order POM, PMC, P, PU, PIM, PM. An item with none of these
		// set yields only the comment line.
		if(pinSettingItem.getPOM() != null && !empty.equals(pinSettingItem.getPOM())){
			getCode(sBuilder, accessRegister, accessBit, "POM", pinSettingItem.getPOM());
		}
		
		if(pinSettingItem.getPMC() != null && !empty.equals(pinSettingItem.getPMC())){
			getCode(sBuilder, accessRegister, accessBit, "PMC", pinSettingItem.getPMC());
		}
		
		if(pinSettingItem.getP() != null && !empty.equals(pinSettingItem.getP())){
			getCode(sBuilder, accessRegister, accessBit, "P", pinSettingItem.getP());
		}
		if(pinSettingItem.getPU() != null && !empty.equals(pinSettingItem.getPU())){
			getCode(sBuilder, accessRegister, accessBit, "PU", pinSettingItem.getPU());
		}
		if(pinSettingItem.getPIM() != null && !empty.equals(pinSettingItem.getPIM())){
			getCode(sBuilder, accessRegister, accessBit, "PIM", pinSettingItem.getPIM());
		}
		
		if(pinSettingItem.getPM() != null && !empty.equals(pinSettingItem.getPM())){
			getCode(sBuilder, accessRegister, accessBit, "PM", pinSettingItem.getPM());
		}

		
	}

	private void getCode(StringBuilder sBuilder, String accessRegister, String accessBit,String register,String value) {
		// The bit digit becomes a one-bit mask, so bit 3 gives 8. A non-digit bit makes
		// Integer.valueOf throw NumberFormatException.
		double num2 = Math.pow(2,Integer.valueOf(accessBit));
		int num =(int)num2;
		String hcode = "";
		// "0" clears the bit. For bit 3, ~8 & 0xFF is 0xF7, so register PM with number 14 gives "
		// PM14 &= 0xF7U;". Masks for bits 0 to 7 stay at or below 128, so they take this first
		// branch.
		if(zero.equals(value)){
			if(num < 16*15){
				String ncode = Integer.toHexString(~num&0xFF);
				hcode = prefix + ncode.toUpperCase(Locale.ENGLISH) + postfix;
				sBuilder.append(space).append(register).append(accessRegister).append(andequals).append(hcode);
			}else if(num >= 15*16){
				hcode = prefix + "0" +Integer.toHexString(~num&0xFF).toUpperCase(Locale.ENGLISH) + postfix;
				sBuilder.append(space).append(register).append(accessRegister).append(andequals).append(hcode);
			}
		}else{
			// Any other value sets the bit. Masks up to 15 get a padding zero, so bit 2 gives
			// 0x04U, while bit 5 gives 0x20U with no padding.
			if(num <= 15){
				hcode = prefix + "0" + Integer.toHexString(num).toUpperCase(Locale.ENGLISH) + postfix;
			}else if(num > 15){
				hcode = prefix + Integer.toHexString(num).toUpperCase(Locale.ENGLISH) + postfix;
			}
			sBuilder.append(space).append(register).append(accessRegister).append(orequals).append(hcode);
		}
	}
	
	private void getComment(String pinName, StringBuilder sBuilder) {
		sBuilder.append( comment.replace(replacer, pinName) ).append(enter);
	}
	
	
	private boolean analysisPinSettingItem(PinSettingItem pinSettingItem){
		// A non-empty Condition is split on "##". With one part, only the pin-count list is
		// checked. With more parts, the first is checked as pin count and the second as ROM, and
		// the rest are ignored.
		if(pinSettingItem.getCondition() != null && !pinSettingItem.getCondition().isEmpty() ){
			String[] split = pinSettingItem.getCondition().split("##");
			if(split.length == 1){
				return analysisPinCount(split[0]);
			}else{
				if(analysisPinCount(split[0]) && analysisRom(split[1])){
					return true;
				}
			}
		}else{
			return true;
		}
		return false;
	}

	
	private boolean analysisPinCount(String pincounts){
		if(pincounts.startsWith("PinCount = ")){
			// Example: "PinCount = 48,64" matches when pinCount is "64". Entries are compared as
			// exact strings without trimming, and text that lacks the exact prefix fails.
			String[] split2 = pincounts.replace("PinCount = ", "").split(",");
			for (String string : split2) {
				if(string.equals(pinCount)){
					return true;
				}
			}
			return false;
		}else{
			return false;
		}
	}
	
	private boolean analysisRom(String roms){
		// Same rule as the pin-count check, applied to the "Rom = " prefix and the stored romSize
		// string.
		if(roms.startsWith("Rom = ")){
			String[] split2 = roms.replace("Rom = ", "").split(",");
			for (String string : split2) {
				if(string.equals(romSize)){
					return true;
				}
			}
			return false;
		}else{
			return false;
		}
	}

}
