/*
 * Turns a register name, a port pin name and a bit mask into C statements that clear or set one
 * bit. Whether the register name starts with J decides the JTAG or PORT prefix and the matching
 * macros. Port pin names are split at the letter P and the underscore into a channel and a bit
 * number. The analyzer is offered only for projects whose platform group equals one fixed string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

public class F1KHPinsetAnalyzer extends AbstractPinsetAnalyzer {

	/**
	 * Looks up the project's platform through the platform service and compares its group with the
	 * literal; calling equals on the literal gives false rather than an exception when the group
	 * is null.
	 */
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();

		return "RH850F1KHD8".equals(platform.getGroup());
	}

	/**
	 * Joins the prefix, the register name and the channel: PM with port P10_3 gives PORT.PM10, and
	 * JPM with JP0_5 gives JTAG.JPM0.
	 */
	private String getRealRegisterName(String registerName, String portName) {
		if (registerName.startsWith("J")) {
			return "JTAG." + registerName + getRegisterChannel(portName);
		} else {
			return "PORT." + registerName + getRegisterChannel(portName);
		}

	}

	@Override
	public String getRegisterValueText(String portName, String registername,
			String value) {
		return null;
	}

	/**
	 * Only the lowest set bit of value is used: PMC with P10_3 and value 12 (binary 1100) gives
	 * PORT.PMC10 &= _PORT_CLEAR_BIT2; and a value of zero gives an empty string.
	 */
	@Override
	public String getRegisterValueAndText(String portName,
			String registername, int value) {
		if (value == 0)
			return "";
		String realName = getRealRegisterName(registername, portName);
		int bitNum = this.getBitNum(value);
		String macroDef;
		if (bitNum != -1) {
			macroDef = "_PORT_CLEAR_BIT";
			if (registername.startsWith("J")) {
				macroDef = "_JPORT_CLEAR_BIT";
			}
			return realName + " &= " + macroDef + Integer.toString(bitNum) + ";";
		}
		return "";
	}

	@Override
	public String getRegisterValueOrText(String portName,
			String registername, int value) {
		if (value != 0) {
			String realName = getRealRegisterName(registername, portName);
			int bitNum = getBitNum(value);
			String macroDef;
			if (bitNum != -1) {
				macroDef = "_PORT_SET_BIT";
				if (registername.startsWith("J")) {
					macroDef = "_JPORT_SET_BIT";
				}
				return realName + " |= " + macroDef + Integer.toString(bitNum)
						+ ";";
			}
		}
		return "";
	}

	@Override
	public String getRegisterChannel(String portName) {
		// Everything after the first P is kept, so P10_3 leaves 10_3, and the part before the
		// underscore, 10, is the channel; with no underscore, or one directly after P, the result
		// is null.
		String pinChannel = portName.substring(portName.indexOf('P') + 1);
		int p = pinChannel.indexOf('_');
		if (p > 0) {
			return pinChannel.substring(0, p);
		}
		return null;
	}

	@Override
	public int getRegisterBitNum(String portName) {
		// The digits after the underscore are parsed, so P10_3 gives 3; a non-numeric tail throws
		// NumberFormatException, and no underscore gives -1.
		String pinChannel = portName.substring(portName.indexOf('P') + 1);
		int p = pinChannel.indexOf('_');
		int nBitNum;
		if (p > 0) {
			nBitNum = Integer.parseInt(pinChannel.substring(p + 1));
			return nBitNum;
		}
		return -1;
	}

	/**
	 * Returns the index of the lowest bit set to '1', or -1 if none is found.
	 */
	private int getBitNum(int value) {
		// Halves the value until the low bit is 1: 12 becomes 6, then 3, which is odd, so the
		// result is 2. Zero runs all 32 rounds and yields -1.
		int newnum = value;
		for (int i = 0; i < 32; i++) {
			if ((newnum % 2 == 1)) {
				return i;
			}
			newnum /= 2;
		}
		return -1;
	}

	@Override
	protected String getHeaderComment(List<String> pinsetnames) {
		// An empty string is returned as soon as any name pairs CSI with SC or SO, or RIIC with
		// SCL or SDA; a null, empty or non-matching list falls back to the inherited header.
		if (pinsetnames == null || pinsetnames.isEmpty()) {
			return super.getHeaderComment(pinsetnames);
		}
		
		for (String pinname : pinsetnames) {
			if (pinname.contains("CSI")) {
				if (pinname.contains("SC") || pinname.contains("SO")) {
					return "";
				}
			}
			
			if (pinname.contains("RIIC")) {
				if (pinname.contains("SCL") || pinname.contains("SDA")) {
					return "";
				}
			}
		}
		
		return super.getHeaderComment(pinsetnames);
	}

}
