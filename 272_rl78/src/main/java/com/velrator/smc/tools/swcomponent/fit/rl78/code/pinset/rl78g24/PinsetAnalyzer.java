/*
 * Generates C register-setting lines for a single pin from the parsed pin-setting XML data.
 * initialAnalyzer must run first. It loads the PinSettingInformation and stores the project's pin
 * count and ROM size, which every later condition check compares against. getPinsettingCode picks
 * the first item whose Id, port pin and Condition all match. It splits the port name into a port
 * number and a bit number, then appends a comment line followed by one line for each register
 * attribute that has a value. getTscapDischargeCode returns a fixed block that does not depend on
 * the loaded data.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g24;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;

import java.util.Locale;

/**
 * This class makes the pin setting code for RL78_G24 device
 * 
 * 
 */
public class PinsetAnalyzer implements IPinsetAnalyzer {

	/**
	 * Stays null until initialAnalyzer runs, and getPinsettingCode dereferences it without a
	 * check.
	 */
	private PinSettingInformation pinSettingInformation;

	/**
	 * Kept as text so it can be compared with each comma-separated token of a "PinCount = "
	 * condition; romSize is compared the same way with "Rom = " tokens.
	 */
	private String pinCount;

	private String romSize;

	private static String comment = "/* Set pinName pin */";

	private static String replacer = "pinName";

	private static String space = "    ";

	private static String enter = "\r";

	/**
	 * An attribute holding this value is treated exactly like a missing attribute, so getPinCode
	 * emits nothing for that register.
	 */
	private static String empty = "-";

	private static String orequals = " |= ";

	private static String andequals = " &= ";

	private static String zero = "0";

	private static String prefix = "0x";

	/**
	 * Generated lines end with a bare carriage return, while tscapCode ends its lines with "\r\n".
	 */
	private static String postfix = "U;\r";

	private static String tscapDischarge = "/* TSCAP discharge process */";

	private static String lowout = "/* Low output */";

	private static String tscapCode = "P3 &= 0xFEU;\r\n" +
			"    PM3 &= 0xFEU;\r\n" +
			"    BSP_NOP();\r\n" +
			"    BSP_NOP();\r\n" +
			"    BSP_NOP();\r\n";

	public PinsetAnalyzer() {
	}

	/**
	 * The first discharge statement takes its indent from the appended space, while the later
	 * statements carry their own four-space indent inside tscapCode.
	 */
	public StringBuilder getTscapDischargeCode() {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(space).append(tscapDischarge).append(enter)
				.append(space).append(lowout).append(enter).append(space)
				.append(tscapCode);
		return sBuilder;
	}

	/**
	 * initial the analyzer
	 * 
	 * @param project
	 */
	@Override
	public void initialAnalyzer(ISMCProject project) {
		this.pinSettingInformation = (PinSettingInformation) PinSettingInfoService
				.getPinSettingInformation(project);
		this.pinCount = String
				.valueOf(PinSettingInfoService.getPinCount(project));
		this.romSize = String.valueOf(PinSettingInfoService
				.getRomSize(project));

	}

	/**
	 * get the pinsetting code
	 * 
	 * @param pinName
	 *            , port pin
	 * @return result
	 */
	@Override
	public String getPinsettingCode(String pinName, String pinPort) {
		// The first item that matches wins. A matched "TSCAP" item still yields null, and null is
		// also returned when no item matches.
		for (PinSettingInformation.PinSettingItem pinSettingItem : pinSettingInformation
				.getPinSettingItem()) {
			if (pinName.equals(pinSettingItem.getId())
					&& analysisPinSettingItem(pinSettingItem)
					&& pinPort.equals(pinSettingItem.getPortPin())) {
				if (pinName.equals("TSCAP")) {
					return null;
				} else {
					return analysisPinItemCode(pinSettingItem, pinName);
				}
			}
		}
		return null;
	}

	/**
	 * analysis create the code
	 * 
	 * @param pinSettingItem
	 *            , pinName
	 * @return result
	 */
	private String analysisPinItemCode(PinSettingInformation.PinSettingItem pinSettingItem,
			String pinName) {
		// Every "P" is removed from the port pin, then the text is split into port and bit. For
		// example, "P27" becomes port "2" and bit "7", and "P120" becomes port "12" and bit "0".
		String pxx = pinSettingItem.getPortPin().replace("P", "");
		String px;
		String xx;
		if (pxx.length() > 2) {
			px = pxx.substring(0, 2);
			xx = pxx.substring(2, 3);
		} else {
			px = pxx.substring(0, 1);
			xx = pxx.substring(1, 2);
		}
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(space);
		getComment(pinName, sBuilder);
		getPinCode(sBuilder, px, xx, pinSettingItem);
		return sBuilder.toString();
	}

	/**
	 * append the register setting code based on the pin setting item
	 * 
	 * @param px
	 *            ,xx and pin setting information
	 */
	private void getPinCode(StringBuilder sBuilder, String px, String xx,
			PinSettingInformation.PinSettingItem pinSettingItem) {
		// The registers are emitted in a fixed order: POM, the PMC group, CCDE, the CCS registers,
		// P, PU, PIM and finally PM.
		if (pinSettingItem.getPOM() != null
				&& !empty.equals(pinSettingItem.getPOM()))
			getCode(sBuilder, px, xx, "POM", pinSettingItem.getPOM());
		if (pinSettingItem.getPMCA() != null
				&& !empty.equals(pinSettingItem.getPMCA()))
			getCode(sBuilder, px, xx, "PMCA", pinSettingItem.getPMCA());
		if (pinSettingItem.getPMCT() != null
				&& !empty.equals(pinSettingItem.getPMCT()))
			getCode(sBuilder, px, xx, "PMCT", pinSettingItem.getPMCT());
		if (pinSettingItem.getPMCE() != null
				&& !empty.equals(pinSettingItem.getPMCE()))
			getCode(sBuilder, px, xx, "PMCE", pinSettingItem.getPMCE());
		if (pinSettingItem.getCCDE() != null
				&& !empty.equals(pinSettingItem.getCCDE()))
			getFixValueCode(sBuilder, "CCDE", pinSettingItem.getCCDE());
		if (pinSettingItem.getCCS0() != null
				&& !empty.equals(pinSettingItem.getCCS0()))
			getFixValueCode(sBuilder, "CCS0", pinSettingItem.getCCS0());
		if (pinSettingItem.getCCS4() != null
				&& !empty.equals(pinSettingItem.getCCS4()))
			getFixValueCode(sBuilder, "CCS4", pinSettingItem.getCCS4());
		if (pinSettingItem.getCCS5() != null
				&& !empty.equals(pinSettingItem.getCCS5()))
			getFixValueCode(sBuilder, "CCS5", pinSettingItem.getCCS5());
		if (pinSettingItem.getCCS6() != null
				&& !empty.equals(pinSettingItem.getCCS6()))
			getFixValueCode(sBuilder, "CCS6", pinSettingItem.getCCS6());
		if (pinSettingItem.getCCS7() != null
				&& !empty.equals(pinSettingItem.getCCS7()))
			getFixValueCode(sBuilder, "CCS7", pinSettingItem.getCCS7());
		if (pinSettingItem.getP() != null
				&& !empty.equals(pinSettingItem.getP()))
			getCode(sBuilder, px, xx, "P", pinSettingItem.getP());
		if (pinSettingItem.getPU() != null
				&& !empty.equals(pinSettingItem.getPU()))
			getCode(sBuilder, px, xx, "PU", pinSettingItem.getPU());
		if (pinSettingItem.getPIM() != null
				&& !empty.equals(pinSettingItem.getPIM()))
			getCode(sBuilder, px, xx, "PIM", pinSettingItem.getPIM());
		if (pinSettingItem.getPM() != null
				&& !empty.equals(pinSettingItem.getPM())) {
			getCode(sBuilder, px, xx, "PM", pinSettingItem.getPM());
		}
	}

	/**
	 * get the fix value code
	 * 
	 * @param sBuilder
	 *            ,register name , value
	 */
	private void getFixValueCode(StringBuilder sBuilder, String registername,
			String value) {
		// CCS registers are assigned the whole value directly. For CCDE, a value containing "#" is
		// cleared with &= after its first character is dropped, so "#01" gives "CCDE &= 0x01U;".
		// Any other CCDE value is ORed in.
		if (registername.contains("PFOE")) {
			sBuilder.append(space).append(registername).append(orequals)
					.append(prefix).append(value).append(postfix);
		}
		if (registername.contains("CCS")) {
			sBuilder.append(space).append(registername).append(" = ")
					.append(prefix).append(value).append(postfix);
		}
		if (registername.contains("PTDC") || registername.contains("CCDE")) {
			if (value.contains("#")) {
				sBuilder.append(space).append(registername).append(andequals)
						.append(prefix).append(value.substring(1))
						.append(postfix);
			} else {
				sBuilder.append(space).append(registername).append(orequals)
						.append(prefix).append(value).append(postfix);
			}
		}
	}

	/**
	 * get the code as the pin setting
	 * 
	 * @param sBuilder
	 *            , xx, px,bitvalue,registerName
	 */
	private void getCode(StringBuilder sBuilder, String px, String xx,
			String registerName, String bitValue) {
		// The bit mask is 2 to the power of the bit number, so bit 7 gives 128 and bit 0 gives 1.
		int tempBeforeCode = (int) Math.pow(2, Integer.valueOf(xx));
		int tempAfteCode;
		String code = "";
		// The value "0" clears the bit by ANDing with the inverted low byte. Bit 7 gives ~128 &
		// 0xff = 0x7F, producing "P2 &= 0x7FU;", and bit 0 gives "0xFEU".
		if (zero.equals(bitValue)) {
			if (tempBeforeCode < 240) {
				tempAfteCode = ~tempBeforeCode & 0xff;
				code = prefix
						+ Integer.toHexString(tempAfteCode).toUpperCase(
								Locale.ENGLISH) + postfix;
				sBuilder.append(space).append(registerName).append(px)
						.append(andequals).append(code);
			} else if (tempBeforeCode >= 240) {
				tempAfteCode = ~tempBeforeCode & 0xff;
				code = prefix
						+ "0"
						+ Integer.toHexString(tempAfteCode).toUpperCase(
								Locale.ENGLISH) + postfix;
				sBuilder.append(space).append(registerName).append(px)
						.append(andequals).append(code);
			}

		} else {
			// Any value other than "0" sets the bit. Masks up to 15 get a leading zero, so bit 2
			// gives "0x04U" while bit 7 gives "0x80U".
			if (tempBeforeCode <= 15) {
				code = prefix
						+ "0"
						+ Integer.toHexString(tempBeforeCode).toUpperCase(
								Locale.ENGLISH) + postfix;
			} else if (tempBeforeCode > 15) {
				code = prefix
						+ Integer.toHexString(tempBeforeCode).toUpperCase(
								Locale.ENGLISH) + postfix;
			}
			sBuilder.append(space).append(registerName).append(px)
					.append(orequals).append(code);
		}
	}

	/**
	 * get the comment line for the pin, like "Set P27 pin"
	 */
	private void getComment(String pinName, StringBuilder sBuilder) {

		sBuilder.append(comment.replace(replacer, pinName)).append(enter);
	}

	/**
	 * get the pin setting based on the pin setting file
	 * 
	 * @param pinSettingItem
	 * @return result
	 */
	private boolean analysisPinSettingItem(
			PinSettingInformation.PinSettingItem pinSettingItem) {
		boolean result = false;
		if (pinSettingItem.getCondition() == null
				|| pinSettingItem.getCondition().isEmpty()) {
			result = true;
		} else {
			// A condition such as "PinCount = 48,64##Rom = 128" is split on "##". With one part
			// only the pin count is checked. With two or more parts, both the pin count and the
			// ROM must match, and any parts after the second are ignored.
			String[] conditions = pinSettingItem.getCondition().split("##");
			if (conditions.length == 1) {
				result = analysisPinCount(conditions[0]);
			} else {
				if (analysisPinCount(conditions[0]) == true
						&& analysisRom(conditions[1]) == true) {
					result = true;
				} else {
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * get the pin count condition
	 * 
	 * @param pincounts
	 * @return result
	 */
	private boolean analysisPinCount(String pincounts) {
		boolean result = false;
		if (pincounts.startsWith("PinCount = ")) {
			pincounts = pincounts.replace("PinCount = ", "");
			String[] pincount = pincounts.split(",");
			for (String item : pincount) {
				// Tokens are compared exactly and are not trimmed, so "48, 64" yields " 64", which
				// never matches "64".
				if (item.equals(pinCount)) {
					result = true;
					break;
				}
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * check rom condition; the item matches only when the rom size is listed
	 * 
	 * @param roms
	 * @return result
	 */
	private boolean analysisRom(String roms) {
		boolean result = false;
		if (roms.startsWith("Rom = ")) {
			roms = roms.replace("Rom = ", "");
			String[] rom = roms.split(",");
			for (String item : rom) {
				if (item.equals(romSize)) {
					result = true;
					break;
				}
			}
		} else {
			// A second condition part that does not start with "Rom = " places no ROM restriction
			// on the item.
			result = true;
		}
		return result;
	}

}
