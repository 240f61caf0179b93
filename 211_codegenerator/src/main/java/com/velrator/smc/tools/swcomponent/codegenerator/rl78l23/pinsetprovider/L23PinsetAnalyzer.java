/*
 * Turns register names and value text from pin-setting data into assignment text for the RL78L23
 * group, such as "PM1 &= 0xFBU;". Each method picks a format by testing whether the register name
 * contains a known token. The bit helpers getBitNum and setBitRecord convert between a bit index
 * and its one-bit mask. Port names of the form letter, channel, bit are split into a register
 * channel and a bit number. Unknown register names give null; values that need no change give an
 * empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

public class L23PinsetAnalyzer extends AbstractPinsetAnalyzer{

	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}			
		};
		
		IPlatform platform = getPlatform.run();
		
		// Only an exact group match counts, so other RL78 groups fall through to other analyzers.
		return "RL78L23".equals(platform.getGroup());
	}
	
	private String getRealRegisterName(String registerName,String portName)
	{
		// For example, registerName "PM" and portName "P12" give channel "1", so the result is
		// "PM1".
		return registerName+getRegisterChannel(portName);
	}
	@Override
	public String getRegisterValueText(String portName, String registername,
			String value) {

		// The checks use contains and the first match wins, so "PFOE0" and "PFOE1" both land here
		// and the value text is appended unchanged as hex digits.
		if(registername.contains("PFOE")){
			return registername + " |= 0x" + value + "U;";
		}
		
		if(registername.contains("CCS")){
			return registername + " = 0x" + value + "U;";
		}
		
		if(registername.contains("PTDC") || registername.contains("CCDE")){
			// A '#' marks a clear mask: the first character is dropped, so "#FE" gives "PTDC &=
			// 0xFEU;"; otherwise the value is OR'd in.
			if(value.contains("#")){
				return registername + " &= 0x" + value.substring(1) + "U;";
			}else{
				return  registername + " |= 0x" + value + "U;";
			}
		}
		
		if(registername.contains("PFSEG")){
			int bitValue = 0;
			// The value has the form suffix_bit_flag, for example "2_5_1": realName becomes
			// "PFSEG2", bitValue is 1<<5 = 0x20, and flag "1" gives "PFSEG2 |= 0x20U;".
			String[] list = value.split("_");
			String realName = registername + list[0];
		
			bitValue = setBitRecord(Integer.parseInt(list[1]));	
			if(list[2].equals("0")){
				if(bitValue == 0){
					return "";
				}
				else{
					// Clearing writes the 8-bit complement, for example bit 5 gives ~0x20 & 0xff =
					// 0xDF, so the text is "&= 0xDFU;".
					return realName + " &= 0x" + Integer.toHexString(~bitValue & 0xff).toUpperCase(Locale.ENGLISH) + "U;";
				}
			}else if(list[2].equals("1")){
				if(bitValue != 0){
				// Bits 0 to 3 give a single hex digit, so "0x0" pads it to two digits; bit 3 gives
				// "|= 0x08U;".
				return Integer.parseInt(list[1])<4 ? 
						realName + " |= 0x0" + Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH) + "U;":
						realName + " |= 0x" + Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH) + "U;";
				}
				else
					{return "";}
				}
			// Reached when the flag is neither "0" nor "1".
			return null;
					
			}
		
			if(registername.contains("ISCLCD")){
				int bitValue = 0;
				// The value has the form bit_flag with no register suffix. For example, "1_0"
				// gives "ISCLCD &= 0xFDU;". Any flag other than "0" sets the bit.
				String[] list = value.split("_");
				bitValue = setBitRecord(Integer.parseInt(list[0]));
			if(list[1].equals("0")){
				if(bitValue==0){
					return "";
				}				
				return registername + " &= 0x" + Integer.toHexString(~bitValue & 0xff).toUpperCase(Locale.ENGLISH) + "U;";			
			}
			else{		
				if(bitValue != 0){
				return Integer.parseInt(list[0])<4 ? 
						registername + " |= 0x0" + Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH) + "U;":
						registername + " |= 0x" + Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH) + "U;";
				}
				else
					return "";
				}
		}
			
		// No known token matched the register name.
		return null;
	}

	@Override
	public String getRegisterValueAndText(String portName, String registername,
			int value) {
		// A zero mask means nothing to clear, so no text is produced.
		if (value == 0) return "";
		String realName = getRealRegisterName(registername, portName);
		int bitNum = getBitNum(value);	
		// The value is the set of bits to clear, and the text holds its 8-bit complement. For
		// example, 0x04 gives 0xFB. When value is 0xF0 or more and has a low bit set, the
		// complement fits in one hex digit and the "0x0" branch pads it: 0xF0 gives "0x0F".
		if (bitNum == -1 || value < 0xF0) {
			return realName + " &= 0x" + Integer.toHexString(~value & 0xff).toUpperCase(Locale.ENGLISH) + "U;";
		}
		else
		{
			return realName + " &= 0x0" + Integer.toHexString(~value & 0xff).toUpperCase(Locale.ENGLISH) + "U;";
		}
	}
	
	@Override
	public String getRegisterValueOrText(String portName, String registername,
			int value) {
		if (value == 0) return "";
		String realName = getRealRegisterName(registername, portName);
		int bitNum = getBitNum(value);	
		// The mask is written as two hex digits, so 0x04 gives "|= 0x04U;" and 0x20 gives "|=
		// 0x20U;".
		if (bitNum != -1 && value <= 0x0F) {
			return realName + " |= 0x0" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;";
		}
		
		if (bitNum != -1 && value > 0x0F) {
			return realName + " |= 0x" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;";
		}
		
		// Reached when none of the low eight bits is set, for example 0x100.
		return "";
	}

	@Override
	public String getRegisterChannel(String portName) {
		// Drops the leading letter and the trailing bit digit, so "P12" gives "1" and "P130" gives
		// "13".
		return portName.substring(1,portName.length()-1);
	}

	@Override
	public int getRegisterBitNum(String portName) {
		// The last character is the bit number, so "P12" gives 2; a non-digit there throws
		// NumberFormatException.
		return Integer.parseInt(portName.substring(portName.length()-1));
	}

	/**
	 * Finds the index of the lowest set bit among bits 0 to 7 by shifting right one place per
	 * loop, so 0x0C gives 2 and any value with none of these bits set gives -1.
	 */
	private int getBitNum(int value)
	{
		int newnum = value;
		for (int i = 0; i < 8; i++) {
			if (newnum % 2 == 1) {
				return i;
			}
			newnum /= 2;
		}
		return -1;
	}

	/**
	 * For example, bit 5 gives 0x20.
	 */
	private int setBitRecord(int bitNum){
		int bitRecord = 0;
		bitRecord |= 1 << bitNum;
		return bitRecord;
	}
	
		
	@Override
	public String getRegisterSequence() {
		
		// Holds 19 register names separated by '#', and includes every name that
		// L23PinsetProvider.getPinsetValue can emit.
		return "PFSEG#ISCLCD#POM#PMCA#PMCT#PMCE#PFOE0#PFOE1#CCDE#CCS0#CCS4#CCS5#CCS6#CCS7#PTDC#P#PU#PIM#PM";
	}	
}
