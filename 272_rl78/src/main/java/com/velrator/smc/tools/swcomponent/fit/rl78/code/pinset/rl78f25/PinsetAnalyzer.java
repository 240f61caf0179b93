package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f25;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f25.PinSettingInformation.PinSettingItem;

import java.util.Locale;

public class PinsetAnalyzer implements IPinsetAnalyzer {

	private PinSettingInformation pinSettingInformation;
	private String pinCount;
	private String romSize;
	private static String comment = "/* Set pinName pin */";
	private static String replacer = "pinName";
	private static String space = "    ";
	private static String enter = "\r";
	/**
	 * Register values equal to this marker are skipped, just like absent attributes.
	 */
	private static String empty = "-";
	private static String orequals = " |= ";
	private static String andequals = " &= ";
	private static String zero = "0";
	private static String prefix = "0x";
	private static String postfix = "U;\r";

	@Override
	public void initialAnalyzer(ISMCProject smcProject) {
		pinSettingInformation = (PinSettingInformation) PinSettingInfoService
				.getPinSettingInformation(smcProject);
		pinCount = String.valueOf(PinSettingInfoService.getPinCount(smcProject));
		romSize = String.valueOf(PinSettingInfoService.getRomSize(smcProject));
	}

	@Override
	public String getPinsettingCode(String pinName, String port) {
		// Items are scanned in list order and the first full match wins; returns null when nothing
		// matches or initialAnalyzer has not set a table that contains a match.
		for (PinSettingItem pinSettingItem : pinSettingInformation
				.getPinSettingItem()) {
			if (pinName.equals(pinSettingItem.getId())
					&& analysisPinSettingItem(pinSettingItem)
					&& (port.equals(pinSettingItem.getPortPin()))) {
				// A matched TSCAP item yields null, the same result as no match.
				if (pinName.equals("TSCAP")) {
					return null;
				} else {
					return analysisPinItemCode(pinSettingItem, pinName);
				}
			}
		}
		return null;
	}

	private String analysisPinItemCode(PinSettingItem pinSettingItem,
			String pinName) {

		String port = null;
		String bit = null;

		// port pin "Pxy" / "Pxxy": register number followed by one bit digit
		String str = pinSettingItem.getPortPin().replace("P", "");
		// Every "P" is removed first, so "P130" gives port "13" and bit "0", while "P12" gives
		// port "1" and bit "2".
		if (str.length() > 2) {
			port = str.substring(0, 2);
			bit = str.substring(2, 3);
		} else {
			port = str.substring(0, 1);
			bit = str.substring(1, 2);
		}

		StringBuilder sb = new StringBuilder(space);
		getComment(pinName, sb);
		getPinCode(sb, port, bit, pinSettingItem);

		return sb.toString();
	}

	private void getPinCode(StringBuilder sb, String port, String bit,
			PinSettingItem pinSettingItem) {

		// Registers are written in this fixed order; an item that sets several of them gives one
		// line each, in this order.
		if (pinSettingItem.getPom() != null
				&& !empty.equals(pinSettingItem.getPom())) {
			getCode(sb, port, bit, "POM", pinSettingItem.getPom());
		}
		if (pinSettingItem.getPmc() != null
				&& !empty.equals(pinSettingItem.getPmc())) {
			getCode(sb, port, bit, "PMC", pinSettingItem.getPmc());
		}
		if (pinSettingItem.getP() != null
				&& !empty.equals(pinSettingItem.getP())) {
			getCode(sb, port, bit, "P", pinSettingItem.getP());
		}
		if (pinSettingItem.getPim() != null
				&& !empty.equals(pinSettingItem.getPim())) {
			getCode(sb, port, bit, "PIM", pinSettingItem.getPim());
		}
		if (pinSettingItem.getTspmc() != null
				&& !empty.equals(pinSettingItem.getTspmc())) {
			getCode(sb, port, bit, "TSPMC", pinSettingItem.getTspmc());
		}
		if (pinSettingItem.getPithl() != null
				&& !empty.equals(pinSettingItem.getPithl())) {
			getCode(sb, port, bit, "PITHL", pinSettingItem.getPithl());
		}
		if (pinSettingItem.getPm() != null
				&& !empty.equals(pinSettingItem.getPm())) {
			getCode(sb, port, bit, "PM", pinSettingItem.getPm());
		}

	}

	private void getCode(StringBuilder sb, String port, String bit,
			String registerName, String registerBit) {

		String temp = "";

		// Bit must be a digit string, or Integer.valueOf throws; b is the one-bit mask, e.g. bit
		// "2" gives 4.
		int b = (int) Math.pow(2, Integer.valueOf(bit));
		// Only the value "0" clears the bit; any other value sets it.
		if (zero.equals(registerBit)) {
			if (b < 240) {
				// Clear mask is the low byte of the inverted bit, e.g. b=4 gives "0xFBU;"; for
				// bits 0 to 7 this is always two hex digits.
				temp = prefix
						+ Integer.toHexString(~b & 0xff).toUpperCase(
								Locale.ENGLISH) + postfix;
				sb.append(space).append(registerName).append(port)
						.append(andequals).append(temp);
			} else if (b >= 240) {
				temp = prefix
						+ "0"
						+ Integer.toHexString(~b & 0xff).toUpperCase(
								Locale.ENGLISH) + postfix;
				sb.append(space).append(registerName).append(port)
						.append(andequals).append(temp);
			}

		} else {
			// Pads single-digit hex so masks stay two digits, e.g. b=4 gives "0x04U;" and b=32
			// gives "0x20U;".
			if (b <= 0x0f) {
				temp = prefix
						+ "0"
						+ Integer.toHexString(b)
								.toUpperCase(Locale.ENGLISH) + postfix;
			} else if (b > 0x0f) {
				temp = prefix
						+ Integer.toHexString(b)
								.toUpperCase(Locale.ENGLISH) + postfix;
			}
			sb.append(space).append(registerName).append(port)
					.append(orequals).append(temp);
		}
	}

	private void getComment(String pinName, StringBuilder sb) {
		sb.append(comment.replace(replacer, pinName)).append(enter);
	}

	private boolean analysisPinSettingItem(PinSettingItem pinSettingItem) {
		if (pinSettingItem.getCondition() != null
				&& !pinSettingItem.getCondition().isEmpty()) {
			// "PinCount = 48,64##Rom = 128" splits into a pin-count part and a ROM part; parts
			// beyond the second are ignored.
			String condition[] = pinSettingItem.getCondition().split("##");
			if (condition.length == 1) {
				return analysisPinCount(condition[0]);
			} else {
				if (analysisPinCount(condition[0])
						&& analysisRom(condition[1])) {
					return true;
				}
				return false;
			}
		}
		// Items without a condition apply to every device.
		return true;

	}

	private boolean analysisPinCount(String str) {
		if (str.startsWith("PinCount = ")) {
			String pinCounts[] = str.replace("PinCount = ", "").split(",");
			for (String count : pinCounts) {
				// Comparison is an exact string match, so spaces after the commas would prevent a
				// match.
				if (count.equals(pinCount)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	private boolean analysisRom(String str) {
		if (str.startsWith("Rom = ")) {
			String romSizes[] = str.replace("Rom = ", "").split(",");
			for (String size : romSizes) {
				if (size.equals(romSize)) {
					return true;
				}
			}
			return false;
		}
		// Unlike the pin-count check, a second part without the "Rom = " prefix does not reject
		// the item.
		return true;
	}

}
