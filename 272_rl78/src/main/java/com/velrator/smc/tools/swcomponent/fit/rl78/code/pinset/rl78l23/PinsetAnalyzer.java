package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78l23;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78l23.PinSettingInformation.PinSettingItem;

import java.util.Locale;

/**
 * Pin setting analysis class corresponding to RL78/L23.
 *
 */
public class PinsetAnalyzer implements IPinsetAnalyzer {

	/**
	 * Generated setting information.
	 */
	private PinSettingInformation pinSettingInformation;

	/**
	 * PIN Count information.
	 */
	private String pinCount;

	/**
	 * Rom size information.
	 */
	private String romSize;

	/**
	 * Pin setting comments.
	 */
	private static String comment = "/* Set pinName pin */";

	/**
	 * Pin name substitution.
	 */
	private static String replacer = "pinName";

	/**
	 * Four blanks.
	 */
	private static String space = "    ";

	/**
	 * Carriage return.
	 */
	private static String enter = "\r";

	/**
	 * Place to-be- filled -.
	 */
	private static String empty = "-";

	/**
	 * | =.
	 */
	private static String orequals = " |= ";

	/**
	 * & =.
	 */
	private static String andequals = " &= ";

	/**
	 * number 0.
	 */
	private static String zero = "0";

	/**
	 * 0 x.
	 */
	private static String prefix = "0x";

	/**
	 * 0 x0.
	 */
	private static String prefix0 = "0x0";

	/**
	 * U.
	 */
	private static String postfix = "U;" + enter;

	/**
	 * TSCAP discharge handling comments.
	 */
	private static String tscapDischarge = "/* TSCAP discharge process */";

	/**
	 * Low output comments.
	 */
	private static String lowout = "/* Low output */";

	/**
	 * TSCAP fixed code.
	 */
	private static String tscapCode = "P3 &= 0xFEU;\r\n" + "    PM3 &= 0xFEU;\r\n"
			+ "    BSP_NOP();\r\n" + "    BSP_NOP();\r\n" + "    BSP_NOP();\r\n";

	/**
	 * Get TSCAP settings.
	 */
	public StringBuilder getTscapDischargeCode() {
		// Only the first line takes its indent from space. The later lines of tscapCode carry
		// their own four blanks and "\r\n" endings.
		StringBuilder sBuilder = new StringBuilder();

		sBuilder.append(space).append(tscapDischarge).append(enter).append(space).append(lowout).append(enter)
				.append(space).append(tscapCode);
		return sBuilder;
	}

	/**
	 * Initialize analyzer.
	 *
	 * @param project
	 *            Specified SMC project.
	 */
	@Override
    public void initialAnalyzer(ISMCProject project) {
		// initialAnalyzer must run before getPinsettingCode, which dereferences this field. The
		// cast throws ClassCastException if the service returns another IPinsettingInfo type.
		pinSettingInformation = (PinSettingInformation) PinSettingInfoService
				.getPinSettingInformation(project);
		// Pin count and ROM size are stored as strings because conditions compare them with
		// String.equals against comma-separated tokens.
		pinCount = String.valueOf(PinSettingInfoService.getPinCount(project));
		romSize = String.valueOf(PinSettingInfoService.getRomSize(project));
	}

	/**
	 * Get pin setting code
	 *
	 * @param pinName
	 *            Specified pin name.
	 * @param pinPort
	 *            Specified pin port.
	 * @return
	 *            Pin setting code.
	 */
	@Override
    public String getPinsettingCode(String pinName, String pinPort) {
		// Items are scanned in list order and the first match wins, so later duplicates with the
		// same Id and portPin are never used.
		for (PinSettingItem item : pinSettingInformation.getPinSettingItem()) {
			// TSCAP is excluded here, and its code comes only from getTscapDischargeCode. A null
			// pinName or pinPort throws NullPointerException.
			if (pinName.equals(item.getId()) && analysisPinSettingItem(item) && pinPort.equals(item.getPortPin())
					&& !pinName.equals("TSCAP")) {
				return analysisPinItemCode(item, pinName);
			}
		}
		// Null means no item matched the name, port and conditions.
		return null;
	}

	/**
	 * Analyze I/O port code
	 *
	 * @param item
	 *            See here for import data.
	 * @param pinName
	 *            Specified pin name.
	 * @return
	 *            Analyzing results (pin setting code).
	 */
	private String analysisPinItemCode(PinSettingItem item, String pinName) {
		String registerNum;
		String bitNum;
		// replace removes every "P", not only the leading one.
		String portNumber = item.getPortPin().replace("P", "");
		// Three or more digits means a two-digit register, so "125" gives register "12" and bit
		// "5". Only one bit digit is ever taken.
		if (portNumber.length() > 2) {
			registerNum = portNumber.substring(0, 2);
			bitNum = portNumber.substring(2, 3);
		} else {
			registerNum = portNumber.substring(0, 1);
			bitNum = portNumber.substring(1, 2);
		}
		StringBuilder builder = new StringBuilder(space);
		getComment(pinName, builder);
		getPinCode(builder, registerNum, bitNum, item);
		return builder.toString();
	}

	/**
	 * Various pin code settings.
	 *
	 * @param builder
	 *            Pin setting code information.
	 * @param registerNum
	 *            Register number.
	 * @param bitNum
	 *            Register setting value.
	 * @param item
	 *            See here for import data.
	 */
	private void getPinCode(StringBuilder builder, String registerNum, String bitNum, PinSettingItem item) {
		// The order of these checks is the order of the generated statements: PFSEG, ISCLCD, POM,
		// PMCA, PMCT, PMCE, PFOE0, PFOE1, CCDE, CCS0 to CCS7, PTDC, P, PU, PIM and finally PM.
		// Reordering them changes the output.
		if (item.getPFSEG() != null && !empty.equals(item.getPFSEG())) {
			getFixValueCode(builder, "PFSEG", item.getPFSEG());
		}
		if (item.getISCLCD() != null && !empty.equals(item.getISCLCD())) {
			getFixValueCode(builder, "ISCLCD", item.getISCLCD());
		}
		if (item.getPOM() != null && !empty.equals(item.getPOM())) {
			getCode(builder, registerNum, bitNum, "POM", item.getPOM());
		}
		if (item.getPMCA() != null && !empty.equals(item.getPMCA())) {
			getCode(builder, registerNum, bitNum, "PMCA", item.getPMCA());
		}
		if (item.getPMCT() != null && !empty.equals(item.getPMCT())) {
			getCode(builder, registerNum, bitNum, "PMCT", item.getPMCT());
		}
		if (item.getPMCE() != null && !empty.equals(item.getPMCE())) {
			getCode(builder, registerNum, bitNum, "PMCE", item.getPMCE());
		}
		if (item.getPFOE0() != null && !empty.equals(item.getPFOE0())) {
			getFixValueCode(builder, "PFOE0", item.getPFOE0());
		}
		if (item.getPFOE1() != null && !empty.equals(item.getPFOE1())) {
			getFixValueCode(builder, "PFOE1", item.getPFOE1());
		}
		if (item.getCCDE() != null && !empty.equals(item.getCCDE())) {
			getFixValueCode(builder, "CCDE", item.getCCDE());
		}
		if (item.getCCS0() != null && !empty.equals(item.getCCS0())) {
			getFixValueCode(builder, "CCS0", item.getCCS0());
		}
		if (item.getCCS4() != null && !empty.equals(item.getCCS4())) {
			getFixValueCode(builder, "CCS4", item.getCCS4());
		}
		if (item.getCCS5() != null && !empty.equals(item.getCCS5())) {
			getFixValueCode(builder, "CCS5", item.getCCS5());
		}
		if (item.getCCS6() != null && !empty.equals(item.getCCS6())) {
			getFixValueCode(builder, "CCS6", item.getCCS6());
		}
		if (item.getCCS7() != null && !empty.equals(item.getCCS7())) {
			getFixValueCode(builder, "CCS7", item.getCCS7());
		}
		if (item.getPTDC() != null && !empty.equals(item.getPTDC())) {
			getFixValueCode(builder, "PTDC", item.getPTDC());
		}
		if (item.getP() != null && !empty.equals(item.getP())) {
			getCode(builder, registerNum, bitNum, "P", item.getP());
		}
		if (item.getPU() != null && !empty.equals(item.getPU())) {
			getCode(builder, registerNum, bitNum, "PU", item.getPU());
		}
		if (item.getPIM() != null && !empty.equals(item.getPIM())) {
			getCode(builder, registerNum, bitNum, "PIM", item.getPIM());
		}

		if (item.getPM() != null && !empty.equals(item.getPM())) {
			getCode(builder, registerNum, bitNum, "PM", item.getPM());
		}
	}

	/**
	 * Get register setting unique values
	 *
	 * @param builder
	 *            Pin setting code information.
	 * @param registername
	 *            Names of registers, such as PFOE0, CCDE, etc.
	 * @param value
	 *            Settings that need to be written to the register.
	 */
	private void getFixValueCode(StringBuilder builder, String registername, String value) {
		// Matching is by substring, so PFOE0 and PFOE1 share a branch, as do CCS0 to CCS7. Each
		// name passed from getPinCode reaches exactly one branch.
		if (registername.contains("PFOE")) {
			builder.append(space).append(registername).append(orequals).append(prefix).append(value).append(postfix);
		}

		if (registername.contains("CCS")) {
			builder.append(space).append(registername).append(" = ").append(prefix).append(value).append(postfix);
		}

		if (registername.contains("PTDC") || registername.contains("CCDE")) {
			if (value.contains("#")) {
				builder.append(space).append(registername).append(andequals).append(prefix)
						.append(value.substring(1)).append(postfix);
			} else {
				builder.append(space).append(registername).append(orequals).append(prefix).append(value)
						.append(postfix);
			}
		}
		if (registername.contains("PFSEG")) {
			// list[1] and, for PFSEG, list[2] must exist. A value with fewer "_" parts throws
			// ArrayIndexOutOfBoundsException.
			String[] list = value.split("_");
			String realName = registername + list[0];
			int bitValue = setBitRecord(Integer.parseInt(list[1]));

			if ("0".equals(list[2])) {
				if (bitValue == 0) {
					return;
				}
				// The mask is limited to one byte, so bit 3 gives ~0x08 & 0xFF = 0xF7.
				builder.append(space).append(realName).append(andequals).append(prefix)
						.append(Integer.toHexString(~bitValue & 0xFF).toUpperCase(Locale.ENGLISH)).append(postfix);
			} else if ("1".equals(list[2]) && bitValue != 0) {
				// Bits 0 to 3 give a single hex digit, so "0x0" pads it to two digits, as in bit 2
				// giving "0x04U".
				if (Integer.parseInt(list[1]) < 4) {
					builder.append(space).append(realName).append(orequals).append(prefix0)
							.append(Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH)).append(postfix);
				} else {

					builder.append(space).append(realName).append(orequals).append(prefix)
							.append(Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH)).append(postfix);
				}
			}
		}
		if (registername.contains("ISCLCD")) {
			String[] list = value.split("_");
			int bitValue = setBitRecord(Integer.parseInt(list[0]));

			if ("0".equals(list[1])) {
				if (bitValue == 0) {
					return;
				}

				builder.append(space).append(registername).append(andequals).append(prefix)
						.append(Integer.toHexString(~bitValue & 0xFF).toUpperCase(Locale.ENGLISH)).append(postfix);
			} else if (bitValue != 0) {
				if (Integer.parseInt(list[0]) < 4) {
					builder.append(space).append(registername).append(orequals).append(prefix0)
							.append(Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH)).append(postfix);
				} else {
					builder.append(space).append(registername).append(orequals).append(prefix)
							.append(Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH)).append(postfix);
				}
			}
		}
	}

	/**
	 * Register setting normal value
	 *
	 * @param builder
	 *            Pin setting code information.
	 * @param registerNum
	 *            Register number.
	 * @param bitNum
	 *            Register setting value.
	 * @param registerName
	 *            Register name, such as P, PU, PIM, PM.
	 * @param bitValue
	 *            Register setting value.
	 */
	private void getCode(StringBuilder builder, String registerNum, String bitNum, String registerName,
			String bitValue) {
		// Integer.valueOf throws NumberFormatException if bitNum is not a number. Bit 5 gives
		// value 32.
		int value = (int) Math.pow(2, Integer.valueOf(bitNum));
		String valueString = "";
		// Only the exact string "0" clears the bit. Every other value sets it.
		if (zero.equals(bitValue)) {
			if (value < 240) {
				valueString = prefix + Integer.toHexString(~value & 0xFF).toUpperCase(Locale.ENGLISH) + postfix;
				builder.append(space).append(registerName).append(registerNum).append(andequals).append(valueString);
			} else if (value >= 240) {
				valueString = prefix + "0" + Integer.toHexString(~value & 0xFF).toUpperCase(Locale.ENGLISH) + postfix;
				builder.append(space).append(registerName).append(registerNum).append(andequals).append(valueString);
			}

		} else {
			// Values up to 15 are padded to two hex digits, so bit 2 gives "P3 |= 0x04U;".
			if (value <= 15) {
				valueString = prefix + "0" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + postfix;
			} else if (value > 15) {
				valueString = prefix + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + postfix;
			}
			builder.append(space).append(registerName).append(registerNum).append(orequals).append(valueString);
		}
	}

	/**
	 * Settings Notes contents.
	 *
	 * @param pinName
	 *            Specified pin name.
	 * @param builder
	 *            Pin setting code information.
	 */
	private void getComment(String pinName, StringBuilder builder) {
		builder.append(comment.replace(replacer, pinName)).append(enter);
	}

	/**
	 * Analysis pin settings.
	 *
	 * @param item
	 *            See here for import data.
	 * @return
	 *            True, no condition. False, Other conditions are not met.
	 */
	private boolean analysisPinSettingItem(PinSettingItem item) {
		if (item.getCondition() == null || item.getCondition().isEmpty()) {
			return true;
		} else {
			// Only the first two "##" parts are used, and the first must be the pin-count test.
			// For example, "PinCount = 64##Rom = 128" requires both to match.
			String[] conditions = item.getCondition().split("##");
			if (conditions.length == 1) {
				return analysisPinCount(conditions[0]);
			} else if (analysisPinCount(conditions[0]) && analysisRom(conditions[1])) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * PIN Count condition.
	 *
	 * @param pincounts
	 *            PIN count data.
	 *
	 * @return
	 *            True, the condition is established. False, not established.
	 */
	private boolean analysisPinCount(String pincounts) {
		if (pincounts.startsWith("PinCount = ")) {
			// Tokens must match exactly, so "64, 80" fails for 80 because of the leading space.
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

	/**
	 * ROM When the size condition is satisfied, analysis processing is performed.
	 *
	 * @param roms
	 *            Rom data.
	 *
	 * @return
	 *            True, the condition is established. False, not established.
	 */
	private boolean analysisRom(String roms) {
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

	/**
	 * Set some bits.
	 *
	 * @param bitNum
	 *            Number of bits to be set 1.
	 *
	 * @return
	 *            Bit settings.
	 */
	private int setBitRecord(int bitNum) {
		int bitRecord = 0;
		// The result is a single-bit mask, so bitNum 5 gives 0x20.
		bitRecord |= 1 << bitNum;

		return bitRecord;
	}
}
