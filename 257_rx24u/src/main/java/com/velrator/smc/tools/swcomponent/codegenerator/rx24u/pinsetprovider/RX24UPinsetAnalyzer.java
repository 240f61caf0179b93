/*
 * Turns RX24U pin names and register values into lines of C register-assignment text. A pin name
 * such as "P12" is split into the port character "1" (getRegisterChannel) and the bit number 2
 * (getRegisterBitNum). The AND and OR builders use these parts to name the PORTn register and, for
 * ODR, to choose the ODR0 or ODR1 byte and the pin's two-bit field. getHeaderComment builds the
 * comment placed before a group of pin settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx24u.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

public class RX24UPinsetAnalyzer extends AbstractPinsetAnalyzer {
	/**
	 * Gives 0x followed by at least two upper-case hex digits, so 251 becomes "0xFB".
	 */
	private static final String REGVALUE_FORMAT = "0x%02X";
	
	public boolean isSupport(final ISMCProject project) {
	    ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
	      protected IPlatform operation(IPlatformService service) {
	        IPlatformServiceEntry entry = service.getServiceEntry(project);
	        return entry.getPlatform();
	      }
	    };
	    IPlatform platform = getPlatform.run();
	    return ("RX24U".equals(platform.getGroup()));		
	}

	
	@Override
	public String getRegisterChannel(String portName) {
		// Takes the single character after the leading letter, so "P12" gives "1"; a name shorter
		// than two characters throws.
		return portName.substring(1, 2);
	}

	@Override
	public int getRegisterBitNum(String portName) {
		try {
			// Everything after the second character is the bit number, so "P12" gives 2; a
			// non-numeric tail gives -1.
			return Integer.parseInt(portName.substring(2));
		} catch (NumberFormatException e) {
			return -1;
		}		
	}

	@Override
	public String getRegisterValueText(String portName, String registerName, String value) {
		String strResult = "";
		if (registerName.contains("MPC")) {
			// The value is inserted unchanged after "0x", so it must already be hex text: value
			// "04" for P12 gives "MPC.P12PFS.BYTE = 0x04U;". Register names without "MPC" give "".
			strResult = "MPC." + portName + "PFS.BYTE = 0x" + value + "U;";
		}		
		return strResult;
	}

	@Override
	public String getRegisterValueAndText(String portName, String registerName, int value) {
		String strResult = "";
		// The mask is the byte complement of value, so value 4 (bit 2) gives "0xFBU;" and the AND
		// clears only that bit; values outside 0..255 do not give a two-digit byte.
		String strValue = String.format(REGVALUE_FORMAT, (255 - value)) + "U;";
		String strPortName = "PORT" + getRegisterChannel(portName);
		// parse register value
		if (registerName.contains("PODR")) {
			strResult = strPortName + ".PODR.BYTE &= " + strValue;
		} else if (registerName.contains("PCR")) {
			strResult = strPortName + ".PCR.BYTE &= " + strValue;
		} else if (registerName.contains("PIDR")) {
			strResult = strPortName + ".PIDR.BYTE &= " + strValue;
		} else if (registerName.contains("PDR")) {
			strResult = strPortName + ".PDR.BYTE &= " + strValue;
		} else if (registerName.contains("PMR")) {
			strResult = strPortName + ".PMR.BYTE &= " + strValue;
		} else if (registerName.contains("ODR")) {
			// Reached only after the PODR test fails, because "PODR" also contains "ODR"; the ODR
			// mask comes from the pin's bit number, and value is not used.
			strResult = getODREvaluationAndText(portName);
		}
		return strResult;
	}

	@Override
	public String getRegisterValueOrText(String portName, String registerName, int value) {
		String strResult = "";
		String strValue = String.format(REGVALUE_FORMAT, value) + "U;";
		String strPortName = "PORT" + getRegisterChannel(portName);
		// parse register value
		if (registerName.contains("PODR")) {
			strResult = strPortName + ".PODR.BYTE |= " + strValue;
		} else if (registerName.contains("PCR")) {
			strResult = strPortName + ".PCR.BYTE |= " + strValue;
		} else if (registerName.contains("PIDR")) {
			strResult = strPortName + ".PIDR.BYTE |= " + strValue;
		} else if (registerName.contains("PDR")) {
			strResult = strPortName + ".PDR.BYTE |= " + strValue;
		} else if (registerName.contains("PMR")) {
			strResult = strPortName + ".PMR.BYTE |= " + strValue;
		} else if (registerName.contains("ODR")) {
			strResult = getODREvaluationOrText(portName);
		}
		return strResult;
	}

	private String getODREvaluationOrText(String portName) {
		String strPortName = "PORT" + getRegisterChannel(portName);
		int bitNum = getRegisterBitNum(portName);
		String strResult;
		// Each pin owns a two-bit field: bits 0-3 map to ODR0 and bits 4-7 to ODR1, with the field
		// starting at bit 2*(bitNum mod 4). For example, bitNum 5 gives 2^2 = 4, so "ODR1.BYTE |=
		// 0x04U;", and bitNum 3 gives 0x40 in ODR0. A bitNum of -1 takes this branch and yields
		// 0x00.
		if (bitNum < 4) {
			// ODR0 register
			int regVal = (int) Math.pow(2, (double) bitNum*2);
			String strValue = String.format(REGVALUE_FORMAT, regVal) + "U;";
			strResult = strPortName + ".ODR0.BYTE |= " + strValue;
		} else {
			// ODR1 register
			int regVal = (int) Math.pow(2, (double) (bitNum-4)*2);
			String strValue = String.format(REGVALUE_FORMAT, regVal) + "U;";
			strResult = strPortName + ".ODR1.BYTE |= " + strValue;
		}
		return strResult;		
	}
	
	private String getODREvaluationAndText(String portName) {
		String strPortName = "PORT" + getRegisterChannel(portName);
		int bitNum = getRegisterBitNum(portName);
		String strResult;
		// Uses the same field position as the OR form but writes its complement: bitNum 5 gives
		// 255 - 4 = 0xFB on ODR1, which clears only the low bit of that pin's field.
		if (bitNum < 4) {
			// ODR0 register
			int regVal = (int) Math.pow(2, (double) bitNum*2);
			String strValue = String.format(REGVALUE_FORMAT, (255-regVal)) + "U;";
			strResult = strPortName + ".ODR0.BYTE &= " + strValue;
		} else {
			// ODR1 register
			int regVal = (int) Math.pow(2, (double) (bitNum-4)*2);
			String strValue = String.format(REGVALUE_FORMAT, (255-regVal)) + "U;";
			strResult = strPortName + ".ODR1.BYTE &= " + strValue;
		}
		return strResult;		
	}	
		
	@Override
	protected String getHeaderComment(List<String> pinsetnames) {
		String pinnamesequent;
		if(getEmptyLinePinProperty()) {
			pinnamesequent = "\r\n" +
					"\r\n"+pinSetAlignment+"/* Set ";
		} else {
			pinnamesequent = "\r\n" +
					pinSetAlignment+"/* Set ";
		}
		if(!pinsetnames.isEmpty()){
			for(String pinname : pinsetnames) {
				pinnamesequent = pinnamesequent.concat(pinname+", ");
			}
			pinnamesequent = pinnamesequent.substring(0, pinnamesequent.length()-2);
		}
		return pinnamesequent.concat(" pin */");
	}

}
