package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f24;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f24.PinSettingInformation.PinSettingItem;

import java.util.Locale;

/**
 * Turns the PinSettingItem entries of a project into C register statements for one pin, keeping
 * only items whose condition matches the project's pin count and ROM size.
 */
public class PinsetAnalyzer implements IPinsetAnalyzer {


	private PinSettingInformation pinSettingInformation;
	private String pinCount;
	private String romSize;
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
	private static String tscapDischarge = "/* TSCAP discharge process */";
	private static String lowout = "/* Low output */";
	private static String tscapCode = "P3 &= 0xFEU;\r\n" + 
			"    PM3 &= 0xFEU;\r\n" + 
			"    BSP_NOP();\r\n" + 
			"    BSP_NOP();\r\n" + 
			"    BSP_NOP();\r\n";



	/**
	 * The lines of tscapCode after the first carry their own indentation and end with \r\n, while
	 * the surrounding lines end with \r only.
	 */
	public StringBuilder getTscapDischargeCode() {
		StringBuilder sBuilder = new StringBuilder();
                sBuilder.append(space).append(tscapDischarge).append(enter)
                .append(space).append(lowout).append(enter)
                .append(space).append(tscapCode);
		return sBuilder;

	}

	/**
	 * Gets PinSettingInformation instance from ISMCProject.<br />
	 * Gets PinCount proterty value from ISMCProject.<br />
	 * Gets RomSize proterty value from ISMCProject.<br />
	 */
	@Override
	public void initialAnalyzer(ISMCProject project) {
		// This must run before getPinsettingCode, because pinSettingInformation is null until
		// then. Pin count and ROM size are kept as strings because conditions are compared as
		// text.
		pinSettingInformation = (PinSettingInformation) PinSettingInfoService
				.getPinSettingInformation(project);
		pinCount = String.valueOf(PinSettingInfoService.getPinCount(project));
		romSize = String.valueOf(PinSettingInfoService.getRomSize(project));
	}

	/**
	 * This method gets the pin setting code by pin name and pin port.<br />
	 */
	@Override
	public String getPinsettingCode(String pinName, String pinPort) {
		// Items are scanned in document order, and the first one matching name, condition and port
		// wins. The method returns null when nothing matches.
		for (PinSettingItem item : pinSettingInformation.getPinSettingItem()) {
			// gets the PinSettingItem which fitted <portPin ID>
			if ((pinName.equals(item.getId())) && (analysisPinSettingItem(item)) ) {
				// TSCAP never yields code here. Its discharge sequence comes from
				// getTscapDischargeCode instead.
				if (pinPort.equals(item.getPortPin()) && !pinName.equals("TSCAP")) {
					return analysisPinItemCode(item, pinName);
				}
			}
		}
		return null;
	}

	/**
	 * This method generates the <pin setting code> based on the argument.<br />
	 * @param pinSettingItem the pin setting information.
	 * @param pinName the pin name that added the <pin setting code>
	 * @return pin setting code
	 */
	private String analysisPinItemCode(PinSettingItem pinSettingItem,
			String pinName) {
		String port = "";
		String bitNO = "";
		// analyze the pin port which is set for getting the pin setting code.
		String portPin = pinSettingItem.getPortPin().replace("P", "");
		if (portPin.length() > 2) {
			port = portPin.substring(0, 2);
			bitNO = portPin.substring(2, 3);
		} else {
			port = portPin.substring(0, 1);
			bitNO = portPin.substring(1, 2);
		}
		// generate the pin setting code from pinSettingItem
		StringBuilder sBuilder = new StringBuilder(space);
		getComment(pinName, sBuilder);
		getPinCode(sBuilder, port, bitNO, pinSettingItem);
		return sBuilder.toString();
	}

	/**
	 * Gets pin code by argument.<br />
	 * @param sBuilder the original pin code String. Later add a pin code each time.
	 * @param port the register number part of the port Number
	 * @param bitNO the bit number part of the port Number
	 * @param pinSettingItem the pin setting information
	 */
	private void getPinCode(StringBuilder sBuilder, String port, String bitNO,
			PinSettingItem pinSettingItem) {
		// gets "POM" pin registry code
		if (pinSettingItem.getPOM() != null && ! empty.equals(pinSettingItem.getPOM())) {
			// Statements are emitted in the fixed order POM, PMC, P, PU, PIM, PM. A null or "-"
			// attribute emits nothing for that register.
			getCode(sBuilder, port, bitNO, "POM", pinSettingItem.getPOM());
		}
		// gets "PMC" pin registry code
		if (pinSettingItem.getPMC() != null && ! empty.equals(pinSettingItem.getPMC())) {
			getCode(sBuilder, port, bitNO, "PMC", pinSettingItem.getPMC());
		}
		// gets "P" pin registry code
		if (pinSettingItem.getP() != null && ! empty.equals(pinSettingItem.getP())) {
			getCode(sBuilder, port, bitNO, "P", pinSettingItem.getP());
		}
		// gets "PU" pin registry code
		if (pinSettingItem.getPU() != null && ! empty.equals(pinSettingItem.getPU())) {
			getCode(sBuilder, port, bitNO, "PU", pinSettingItem.getPU());
		}
		// gets "PIM" pin registry code
		if (pinSettingItem.getPIM() != null && !empty.equals(pinSettingItem.getPIM())) {
                        getCode(sBuilder, port, bitNO, "PIM", pinSettingItem.getPIM());
                }
		// gets "PM" pin registry code
		if (pinSettingItem.getPM() != null && !empty.equals(pinSettingItem.getPM())) {
			getCode(sBuilder, port, bitNO, "PM", pinSettingItem.getPM());
		}

	}

	/**
	 * Gets one line of pin code by argument.<br />
	 * @param sBuilder the original pin code String. Later add a pin code each time.
	 * @param port the register number part of the port Number
	 * @param bitNO the bit number part of the port Number
	 * @param portName the item name such "POM"
	 * @param value the item value of XML
	 */
	private void getCode(StringBuilder sBuilder, String port, String bitNO,
			String portName, String value) {
		// bitNO is a single digit, so i is the bit mask 2^bit. A value of "0" clears that bit with
		// &= and the inverted low byte, e.g. bit 0 on port 3 with register PM gives "PM3 &=
		// 0xFEU;". Any other value sets the bit with |=, e.g. bit 2 gives "|= 0x04U;".
		int i = (int) Math.pow(2.0, Integer.valueOf(bitNO));
		String itemValue = "";
		if (zero.equals(value)) {
			if (i < 240) {
				itemValue = prefix
						+ Integer.toHexString(~i & 0xff)
								.toUpperCase(Locale.ENGLISH) + postfix;
				sBuilder.append(space).append(portName).append(port)
						.append(andequals).append(itemValue);
			} else if (i >= 240) {
				itemValue = prefix + "0"
						+ Integer.toHexString(~i & 0xff)
								.toUpperCase(Locale.ENGLISH) + postfix;
				sBuilder.append(space).append(portName).append(port)
						.append(andequals).append(itemValue);
			}
		} else {
			// Masks up to 15 get a leading zero so the constant always has two hex digits, e.g.
			// bit 3 gives 0x08U rather than 0x8U.
			if (i <= 15) {
				itemValue = prefix + "0"
						+ Integer.toHexString(i)
								.toUpperCase(Locale.ENGLISH) + postfix;
			} else if (i > 15) {
				itemValue = prefix
						+ Integer.toHexString(i)
								.toUpperCase(Locale.ENGLISH) + postfix;
			}
			sBuilder.append(space).append(portName).append(port)
					.append(orequals).append(itemValue);
		}
	}

	/**
	 * Gets comment of pin setting code<br />
	 * @param pinName the pin name
	 * @param sBuilder pin code
	 */
	private void getComment(String pinName, StringBuilder sBuilder) {
		// The "pinName" placeholder in the comment template is replaced by the actual pin name.
		sBuilder.append(comment.replace(replacer, pinName)).append(enter);
	}



	/**
	 * This method analysis condition of each pin setting.<br />
         * If the pin has no condition, then it returns true.<br />
         * Otherwise the PinCount condition and, if present, the Rom condition must both match.<br />
	 * 
	 * @param pinSettingItem a pin information
	 * @return a boolean value set for whether to refer the pin
	 */
	private boolean analysisPinSettingItem(PinSettingItem pinSettingItem) {
		// The condition has the form "PinCount = a,b", optionally followed by "##Rom = x,y".
		// Anything after a second "##" is ignored. A null or empty condition accepts the item.
		if (pinSettingItem.getCondition() != null) {
			if (!pinSettingItem.getCondition().isEmpty()) {
				String[] conditions = pinSettingItem.getCondition().split(
						"##");
				if (conditions.length == 1) {
					return analysisPinCount(conditions[0]);
				} else if(analysisPinCount(conditions[0])
						&& analysisRom(conditions[1])){
					return true;
				}
				return false;
			}
		}
                //condition is null or empty, returns true.
		return true;
	}

	/**
	 * Analysis condition<br />
	 * @param pincounts rule of PinCount in PinSettingItem
	 * @return return a boolean value which indicates whether designated pin contains the pincount
	 */
	private boolean analysisPinCount(String pincounts) {
		// Matching is exact text. The prefix must include the spaces around "=", and list entries
		// are not trimmed, so "48, 64" does not match a pin count of 64. A condition without the
		// prefix rejects the item.
		if (pincounts.startsWith("PinCount = ")) {
			pincounts = pincounts.replace("PinCount = ", "");
			String[] pincount = pincounts.split(",");
			for (String item : pincount) {
				if (item.equals(pinCount)) {
					return true;
				} 
			}
			return false;
		}
		return false;
	}

	/**
	 * Analysis condition<br />
	 * @param roms rule of ROM in PinSettingItem
	 * @return return a boolean value which indicates whether designated pin contains the rom
	 */
	private boolean analysisRom(String roms) {
		// Same rules as analysisPinCount, compared against the ROM size string.
		if (roms.startsWith("Rom = ")) {
			roms = roms.replace("Rom = ", "");
			String[] rom = roms.split(",");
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
