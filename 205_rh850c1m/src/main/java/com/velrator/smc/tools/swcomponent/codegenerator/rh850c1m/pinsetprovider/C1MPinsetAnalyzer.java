/*
 * Turns a pin's register setting into lines of C source for RH850C1MA2 projects, the only group
 * isSupport accepts. Only the four-argument getRegisterValueText does real work: it derives a
 * register name from the port name, then emits either one analog-input assignment or a sequence of
 * mask, bit, OR and mode lines; the other text methods return an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Map;

public class C1MPinsetAnalyzer extends AbstractPinsetAnalyzer {
	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service
						.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		return "RH850C1MA2".equals(platform.getGroup());
	}

	/**
	 * Example: registerName "PCR" with portName "P10_3" gives channel "10" and bit 3, so the
	 * result is PORT.PCR10_3.UINT32.
	 */
	private String getRealRegisterName(String registerName, String portName) {
		String portBitNum = Integer.toString(getRegisterBitNum(portName));
		return "PORT." + registerName + getRegisterChannel(portName) + "_"
				+ portBitNum + ".UINT32";
	}

	@Override
	public String getRegisterValueText(String portName, String registername,
			String value) {
		return "";
	}

	@Override
	public String getRegisterValueText(String portName, String registername,
			String value, Map<String, String> regBitsValue) {
		StringBuilder pinset = new StringBuilder();
		String align = "    ";
		// A null or empty value produces no code for this pin.
		if (value == null || value.isEmpty()) {
			return pinset.toString();
		}
		String realName = getRealRegisterName(registername, portName);

		// An analog-input value replaces the register in one assignment and skips every line
		// below.
		if (value.contains("_PCR_ANALOG_INPUT")) {
			pinset.append(align + realName + " = _PCR_ANALOG_INPUT;\r\n");
		} else {
			pinset.append(realName + " = (" + realName
					+ " & _PCR_DEFAULT_VALUE) | _PCR_SET_PM;\r\n");
			getRegisterBitSettingCode(pinset, align, realName, "PDSC",
					regBitsValue);
			getRegisterBitSettingCode(pinset, align, realName, "PUCC",
					regBitsValue);
			pinset.append(align + realName + " |= " + value + ";\r\n");
			// This line has no line break; each optional line below starts with one, so this
			// branch's text never ends with a break.
			pinset.append(align + realName + " |= _PCR_SET_PMC;");
			if(value.contains("_PCR_ALT_OUT")){
				pinset.append("\r\n"+align + realName + " &= _PCR_CLEAR_PM;\r\n");
				pinset.append(align + realName + " &= _PCR_ALT_OUT_SETTING;");
			}
			if(value.contains("_PCR_DIRECT_ALT_MODE")){
				pinset.append("\r\n"+align + realName + " &= _PCR_DIRECT_ALT_MODE_SETTING;");
			}
		}
		return pinset.toString();
	}

	private void getRegisterBitSettingCode(StringBuilder pinset, String align,
			String realName, String regBitName,
			Map<String, String> regBitsValue) {
		if (regBitsValue == null) {
			return;
		}
		String regBitValue = regBitsValue.get(regBitName);
		if (regBitValue != null) {
			// Exactly "0" emits an AND with the CLEAR macro, and any other string an OR with the
			// SET macro; for PDSC, "0" gives "&= _PCR_CLEAR_PDSC". A key missing from the map
			// emits nothing.
			String operChar = regBitValue.equals("0") ? " &= " : " |= ";
			String code = regBitValue.equals("0") ? "_PCR_CLEAR_" + regBitName
					: "_PCR_SET_" + regBitName;
			pinset.append(align + realName + operChar + code + ";\n");
		}
	}

	@Override
	public String getRegisterValueAndText(String portName,
			String registername, int value) {
		return "";
	}

	@Override
	public String getRegisterValueOrText(String portName,
			String registername, int value) {
		return "";
	}
	
	/**
	 * 
	 * @param portName portChannel_bitNum
	 * @return channel
	 */
	@Override
	public String getRegisterChannel(String portName) {
		// Takes the text after the first 'P' up to the underscore, so "P10_3" gives "10"; with no
		// underscore after at least one character, null is returned.
		String pinChannel = portName.substring(portName.indexOf('P') + 1);
		int p = pinChannel.indexOf('_');
		if (p > 0) {
			return pinChannel.substring(0, p);
		}
		return null;
	}
	
	/**
	 * 
	 * @param portName portChannel_bitNum
	 * @return bitNum
	 */
	@Override
	public int getRegisterBitNum(String portName) {
		// Uses the same split but parses the part after the underscore, so "P10_3" gives 3; no
		// underscore gives -1, and a non-numeric tail throws NumberFormatException.
		String pinChannel = portName.substring(portName.indexOf('P') + 1);
		int p = pinChannel.indexOf('_');
		if (p > 0) {
			return Integer.parseInt(pinChannel.substring(p + 1));
		}
		return -1;
	}
}
