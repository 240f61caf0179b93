/*
 * Analyzes pin sets only for the RL78F23 and RL78F24 platform groups. It builds C statements that
 * clear or set bits in port registers, using the register name plus a channel taken from the port
 * name. isSupport stores the project's pin information entry, and getHeaderComment reads it later,
 * so isSupport must run first. A port name such as "P120" is split into a channel ("12", the
 * characters between the first and last) and a bit number (0, the last character).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78f23f24.pinsetprovider;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.List;
import java.util.Locale;

/**
 * A pinset analyzer for F23F24
 */
public class F23F24PinsetAnalyzer extends AbstractPinsetAnalyzer {
	/*
	 * Pin information entry of the project, set by isSupport.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;

	/**
	 * The platform is read first and the pin information entry is stored next, even when the group
	 * check then fails. The method returns true only for the group "RL78F23" or "RL78F24".
	 */
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service
						.getServiceEntry(project);
				IPlatform plt = entry.getPlatform();
				return plt;
			}

		};
		IPlatform platform = getPlatform.run();
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {

			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();

		if (!"RL78F23".equals(platform.getGroup())
				&& !"RL78F24".equals(platform.getGroup())) {
			return false;
		}

		return true;
	}

	private String getRealRegisterName(String registerName, String portName) {
		return registerName + getRegisterChannel(portName);
	}

	/**
	 * Builds an AND mask from the complement of the low byte. For port "P12", register "PM" and
	 * value 0x04, the name is "PM1" and ~0x04 & 0xFF is 0xFB, giving "PM1 &= 0xFBU;". A value of 0
	 * gives "".
	 */
	public String getRegisterValueAndText(String portName, String registername,
			int value) {
		if (value == 0) {
			return "";
		}

		String realName = getRealRegisterName(registername, portName);
		int bitNum = getBitNum(value);
		// For values from 0xF0 up, the complement has a single hex digit, so a "0" is added: 0xF0
		// gives "0x0FU".
		if (bitNum != -1 && value >= 0xF0) {
			return realName + " &= 0x0"
					+ Integer.toHexString(~value & 0xFF).toUpperCase(Locale.ENGLISH) + "U;";
		}
		return realName + " &= 0x"
				+ Integer.toHexString(~value & 0xFF).toUpperCase(Locale.ENGLISH) + "U;";
	}

	/**
	 * Builds an OR statement. For port "P03", register "PU" and value 0x08, it returns "PU0 |=
	 * 0x08U;", padding values up to 0x0F to two digits. It returns "" for 0 or when no bit in the
	 * low byte is set.
	 */
	public String getRegisterValueOrText(String portName, String registername,
			int value) {
		if (value == 0) {
			return "";
		}
		String realName = getRealRegisterName(registername, portName);
		int bitNum = getBitNum(value);
		if (bitNum != -1 && value <= 0x0F) {
			return realName + " |= 0x0" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;";
		} else if (bitNum != -1 && value > 0X0F) {
			return realName + " |= 0x" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;";
		}
		return "";
	}

	public String getRegisterChannel(String portName) {
		return portName.substring(1, portName.length() - 1);
	}

	public int getRegisterBitNum(String portName) {
		return Integer.parseInt(portName.substring(portName.length() - 1));
	}

	/**
	 * get bit position from bit basis value
	 * 
	 * @param value
	 * @return bit position of given value, and analyse bit value from LSB to
	 *         MSB
	 */
	private int getBitNum(int value) {
		// Returns the index of the lowest set bit among the low eight bits: 0x0C gives 2, and
		// 0x100 gives -1.
		int num = 0;
		int newnum = value;
		while (num < 8) {
			if (newnum % 2 == 1) {
				return num;
			}
			newnum = newnum / 2;
			num++;
		}
		return -1;
	}

	/**
	 * The order in which registers are handled, with "#" between the names.
	 */
	public String getRegisterSequence() {

		return "POM#PMC#P#PIM#PM";
	}

	public String getRegisterValueText(String portName, String regisername,
			String value) {

		return null;
	}

	@Override
	protected String getHeaderComment(List<String> pinsetnames) {
		if ((pinsetnames == null) || pinsetnames.isEmpty()) {
			return super.getHeaderComment(pinsetnames);
		}
		// Each pin resolves to its port function: the pin itself when it is a port or has no
		// allocation, otherwise the port function of its allocation. Pins not found are skipped.
		for (String pinname : pinsetnames) {
			IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
			IPinFunction portFunc = null;
			if (pinFunc != null) {
				if (pinFunc.isPort() || pinFunc.getAllocate() == null) {
					portFunc = pinFunc;
				} else {
					portFunc = pinFunc.getAllocate().getPortFunction();
				}
			}
			if (portFunc != null) {
				// The header comment is dropped ("") as soon as any pin matches one of the listed
				// name-fragment and port pairs, for example a name containing "PCLBUZ" on P140 or
				// "SCK01" on P14. Matching uses contains, so a fragment inside a longer name also
				// counts.
				if (pinname.contains("PCLBUZ")
						&& portFunc.getName().equals("P140")) {
					return "";
				} else if (!(pinname.contains("SCK01")
						|| pinname.contains("SCL01")
						|| pinname.contains("TO06")
						|| pinname.contains("TRDIOC0"))
						|| !portFunc.getName().equals("P14")) {
					if (!(pinname.contains("SO01") || pinname.contains("TO07")
							|| pinname.contains("TO06")
							|| pinname.contains("TRDIOD0")
							|| pinname.contains("SCK10") || pinname
								.contains("LTXD1"))
							|| !portFunc.getName().equals("P120")) {
						if (!(pinname.contains("TO01")
								|| pinname.contains("TRDIOD1") || pinname
									.contains("SNZOUT0"))
								|| !portFunc.getName().equals("P30")) {
							if (!(pinname.contains("SO10")
									|| pinname.contains("TO11")
									|| pinname.contains("TRDIOD0")
									|| pinname.contains("TXD1") || pinname
										.contains("SNZOUT3"))
									|| !portFunc.getName().equals("P12")) {
								if (!(pinname.contains("SCK10")
										|| pinname.contains("TO13")
										|| pinname.contains("TRJO0")
										|| pinname.contains("SCL10")
										|| pinname.contains("LTXD1") || pinname
											.contains("CTXD0"))
										|| !portFunc.getName().equals("P10")) {
									// Reached only when this pin matches no pair, so the loop
									// moves on. Only after every pin passes this way is the base
									// comment returned.
									continue;
								} else {
									return "";
								}
							} else {
								return "";
							}
						} else {
							return "";
						}
					} else {
						return "";
					}

				} else {
					return "";
				}
			}
		}
		return super.getHeaderComment(pinsetnames);
	}

}
