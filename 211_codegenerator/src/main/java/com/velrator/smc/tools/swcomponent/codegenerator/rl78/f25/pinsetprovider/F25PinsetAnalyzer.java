/*
 * Turns RL78F25 port settings into C register statements and decides when the pin set header
 * comment is left empty. isSupport checks the platform group and also caches the project's pin
 * information entry. getHeaderComment later reads that entry, so isSupport must run for a project
 * first. Register names are formed from a base name plus the port's channel digits. The AND and OR
 * builders each write one assignment with a two-digit hex constant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetprovider;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.List;
import java.util.Locale;

/**
 * 
 * @ingroup SWComponentF25CodeGenerator
 */
public class F25PinsetAnalyzer extends AbstractPinsetAnalyzer {

	/**
	 * Set only by isSupport and null until then. It is stored before the group check, so it is set
	 * even for other platforms.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;

	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();
	
		return "RL78F25".equals(PlatformUtility.getPlatform(project).getGroup());
	}

	/**
	 * Appends the port's channel digits to the base name, e.g. "PM" with port "P120" gives "PM12".
	 */
	private String getRealRegisterName(String registerName, String portName) {
		return (registerName + getRegisterChannel(portName));
	}

	// TODO need consider if there is more than one value
	@Override
	public String getRegisterValueAndText(String portName, String registername, int value) {
		// A zero mask produces no statement.
		if (value == 0)
			return "";
		String realName = getRealRegisterName(registername, portName);
		int bitNum = getBitNum(value);
		if (bitNum != -1) {
			// When bits 4 to 7 are all cleared, the complement is below 0x10 and toHexString
			// writes one digit, so a 0 is added: 0xF0 gives ~0xF0 & 0xFF = 0x0F and "PM12 &=
			// 0x0FU;".
			if (value >= 0xF0) {
				return realName + " &= 0x0" + Integer.toHexString(~value & 0xFF).toUpperCase(Locale.ENGLISH) + "U;";
			} else {
				return realName + " &= 0x" + Integer.toHexString(~value & 0xFF).toUpperCase(Locale.ENGLISH) + "U;";
			}
		}
		// Reached when none of bits 0 to 7 is set, e.g. 0x100, which yields "&= 0xFFU;".
		return realName + " &= 0x" + Integer.toHexString(~value & 0xFF).toUpperCase(Locale.ENGLISH) + "U;";
	}

	@Override
	public String getRegisterValueOrText(String portName, String registername, int value) {
		if (value == 0)
			return "";
		String realName = getRealRegisterName(registername, portName);
		int bitNum = getBitNum(value);
		// Values up to 0x0F get a leading 0, e.g. 4 for register "P" on port P120 gives "P12 |=
		// 0x04U;".
		if ((bitNum != -1) && (value <= 0x0F)) {
			return realName + " |= 0x0" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;";
		}
		if ((bitNum != -1) && (value > 0x0F)) {
			return realName + " |= 0x" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;";
		}
		// Reached only when none of bits 0 to 7 is set, e.g. 0x100.
		return "";
	}

	/**
	 * Drops the leading letter and the last digit, so the name needs at least two characters.
	 */
	public String getRegisterChannel(String portName) {
		// eg: P120
		return portName.substring(1, portName.length() - 1);
	}

	/**
	 * The last character is the bit number, e.g. "P120" gives 0. A non-digit throws
	 * NumberFormatException.
	 */
	public int getRegisterBitNum(String portName) {
		// eg: P120
		return Integer.parseInt(portName.substring(portName.length() - 1));
	}

	/**
	 * Returns the index of the lowest set bit among bits 0 to 7, or -1 when none is set. For 0x0C,
	 * 12 and 6 are even and 3 is odd, so the result is 2.
	 */
	private int getBitNum(int value) {
		int newnum = value;
		for (int i = 0; i < 8; i++) {
			if ((newnum % 2) == 1)
				return i;
			newnum = newnum / 2;
		}
		return -1;
	}
	
	@Override
	public String getRegisterSequence() {
		return "POM#PMC#TSPMC#P#PU#PIM#PM";
	}

	@Override
	public String getRegisterValueText(String portName, String regisername, String value) {
		return null;
	}
	
	@Override
	protected String getHeaderComment(List<String> pinsetnames) {
		
			// A null or empty list goes straight to the superclass.
			if (pinsetnames != null && !pinsetnames.isEmpty()) {
					for (String pinname : pinsetnames) {
						IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
						IPinFunction portFunc = null;
						if (pinFunc != null) {
							// A non-port function with an allocation is mapped to its allocated
							// port's function. Otherwise the function counts as the port itself.
							// An unknown pin name leaves portFunc null, so that name is skipped.
							if(!pinFunc.isPort() && pinFunc.getAllocate() != null) {
								portFunc = pinFunc.getAllocate().getPortFunction();
							}else {
								portFunc = pinFunc;
							}
						}
						if(portFunc != null) {
							// The first match returns an empty comment at once, without checking
							// later names. Port names are compared exactly, so "P14" does not
							// match "P140".
							if(pinname.contains("PCLBUZ")&& portFunc.getName().equals("P140")){
								return "";
							}
							if((pinname.contains("SCK01")||pinname.contains("SCL01")||pinname.contains("TO06")||pinname.contains("TRDIOC0")) && portFunc.getName().equals("P14")){
								return "";
							}
							if((pinname.contains("SO01")||pinname.contains("TO07")||pinname.contains("TRDIOD0")||
								pinname.contains("SCK10")||pinname.contains("LTXD1")||pinname.contains("TO13"))&& portFunc.getName().equals("P120")){
								return "";
							}
							if((pinname.contains("TO01")||pinname.contains("TRDIOD1")||pinname.contains("SNZOUT0")) && portFunc.getName().equals("P30")){
								return "";
							}
							if((pinname.contains("SO10")||pinname.contains("TO11")||pinname.contains("TRDIOD0")||
								pinname.contains("TXD1")||pinname.contains("SNZOUT3")) && portFunc.getName().equals("P12")){
								return "";
							}
							if((pinname.contains("SCK10")||pinname.contains("TO13")||pinname.contains("TRJO0")||
								pinname.contains("SCL10")||pinname.contains("LTXD1")||pinname.contains("CTXD0")) && portFunc.getName().equals("P10")){
								return "";
							}
						
					}
				}
		}
             return super.getHeaderComment(pinsetnames);
	}
}
