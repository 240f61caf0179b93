package com.velrator.smc.tools.swcomponent.codegenerator.rx111.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

/**
 * Pin setting code text generator for RX111/RX110.
 */
public class RX111PinsetAnalyzer extends AbstractPinsetAnalyzer {

	/** The Constant REGVALUE format for HEX(0x00 ~ 0xFF) */
	private static final String REGVALUE_FORMAT = "0x%02X";

	/**
	 * {@inheritDoc}
	 */
	public boolean isSupport(ISMCProject project) {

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
		// Only the RX111 and RX110 groups are handled by this analyzer.
		if (!"RX111".equals(platform.getGroup())
				&& !"RX110".equals(platform
						.getGroup())) {
			return false;
		}
		return true;
	}

	/**
	 * This method is used to cut out the port channel from the port name.
	 * 
	 * @param portName
	 *            The port name.
	 * @return The port channel.
	 */
	public String getRegisterChannel(String portName) {

		// Returns the single character after the port prefix, e.g. "P14" gives "1". A name shorter
		// than two characters throws StringIndexOutOfBoundsException.
		return portName.substring(1, 2);
	}

	/**
	 * This method is used to cut out the bit number from the port name.
	 * 
	 * @param portName
	 *            The port name.
	 * @return The bit number, or -1 if it cannot be parsed.
	 */
	public int getRegisterBitNum(String portName) {

		int bitNum = -1;

		try {
			// Everything after the channel character is the bit, e.g. "P14" gives 4. A name of
			// exactly two characters parses "" and yields -1.
			bitNum = Integer.parseInt(portName.substring(2));
		} catch (NumberFormatException e) {
			return bitNum;
		}

		return bitNum;
	}

	public String getRegisterValueText(String portName, String registerName,
			String value) {

		String strResult = ""; //$NON-NLS-1$
		if (registerName.contains("MPC")) {
			// The value is inserted after "0x" as given, so it must already be hex digits without
			// a prefix. Registers other than MPC produce an empty string.
			strResult = "MPC." + portName+ "PFS.BYTE = 0x" + value + "U;"; 
		}

		return strResult;
	}

	/**
	 * Emits an AND statement that clears the bits in value, e.g. value 0x0C gives "&= 0xF3U;".
	 * Value is expected within 0x00 to 0xFF.
	 */
	public String getRegisterValueAndText(String portName, String registerName,
			int value) {
		String strResult = ""; //$NON-NLS-1$

		// Mask that clears the given bits.
		String strValue = String.format(REGVALUE_FORMAT, 0xFF - value) + "U;";

		String strPortName = "PORT" + getRegisterChannel(portName);

		// PODR must be tested before ODR because "PODR" contains "ODR". Unknown register names
		// give an empty string.
		if (registerName.contains("PODR")) {
			strResult = strPortName + ".PODR.BYTE &=" + " " + strValue;
		} else if (registerName.contains("PCR")) {
			strResult = strPortName + ".PCR.BYTE &=" + " " + strValue;
		} else if (registerName.contains("PIDR")) {
			strResult = strPortName + ".PIDR.BYTE &=" + " " + strValue;
		} else if (registerName.contains("PDR")) {
			strResult = strPortName + ".PDR.BYTE &=" + " " + strValue;
		} else if (registerName.contains("PMR")) {
			strResult = strPortName + ".PMR.BYTE &=" + " " + strValue;
		} else if (registerName.contains("ODR")) {

			// ODR value is calculated from the port bit number.
			strResult = getODREvaluationAndText(portName);
		}

		return strResult;
	}

	/**
	 * Emits an OR statement that sets the bits in value, e.g. value 0x0C gives "|= 0x0CU;".
	 */
	public String getRegisterValueOrText(String portName, String registerName,
			int value) {

		String strResult = ""; //$NON-NLS-1$

		String strValue = String.format(REGVALUE_FORMAT, value) + "U;";

		String strPortName = "PORT" + getRegisterChannel(portName);

		if (registerName.contains("PODR")) {
			strResult = strPortName + ".PODR.BYTE |=" + " " + strValue;
		} else if (registerName.contains("PCR")) {
			strResult = strPortName + ".PCR.BYTE |=" + " " + strValue;
		} else if (registerName.contains("PIDR")) {
			strResult = strPortName + ".PIDR.BYTE |=" + " " + strValue;
		} else if (registerName.contains("PDR")) {
			strResult = strPortName + ".PDR.BYTE |=" + " " + strValue;
		} else if (registerName.contains("PMR")) {
			strResult = strPortName + ".PMR.BYTE |=" + " " + strValue;
		} else if (registerName.contains("ODR")) {

			// ODR value is calculated from the port bit number.
			strResult = getODREvaluationOrText(portName);
		}

		return strResult;
	}

	/**
	 * This method is for "odr" register "or operation".
	 * 
	 * 
	 * @return The formatted register "or operation" text.
	 */
	private String getODREvaluationOrText(String portName) {

		String strPortName = "PORT" + getRegisterChannel(portName);
		int bitNum = getRegisterBitNum(portName);

		String strResult;

		// ODR uses two bits per pin, with bits 0 to 3 in ODR0 and 4 to 7 in ODR1. Only the low bit
		// of each pair is set, e.g. bit 5 gives 0x04 in ODR1. An unparsed bit of -1 gives 0.25,
		// cast to 0, so ODR0 gets "|= 0x00U;".
		if (bitNum < 4) {
			int regVal = (int) Math.pow(2, bitNum * 2);
			String strValue = String.format(REGVALUE_FORMAT, regVal) + "U;";
			strResult = strPortName + ".ODR0.BYTE |=" + " " + strValue;
		} else {
			int regVal = (int) Math.pow(2, (bitNum - 4) * 2);
			String strValue = String.format(REGVALUE_FORMAT, regVal) + "U;";
			strResult = strPortName + ".ODR1.BYTE |=" + " " + strValue;
		}

		return strResult;
	}

	/**
	 * This method is for "odr" register "and operation".
	 * 
	 * 
	 * @return The formatted register "and operation" text.
	 */
	private String getODREvaluationAndText(String portName) {

		String strPortName = "PORT" + getRegisterChannel(portName);
		int bitNum = getRegisterBitNum(portName);

		String strResult;

		if (bitNum < 4) {
			// Clears the low bit of the pin's pair, e.g. bit 2 gives 0x10 and the mask is 0xEF.
			int regVal = (int) Math.pow(2, bitNum * 2);
			String strValue = String.format(REGVALUE_FORMAT, (0xFF - regVal))
					+ "U;";

			strResult = strPortName + ".ODR0.BYTE &=" + " " + strValue;
		} else {
			int regVal = (int) Math.pow(2, (bitNum - 4) * 2);
			String strValue = String.format(REGVALUE_FORMAT, (0xFF - regVal))
					+ "U;";

			strResult = strPortName + ".ODR1.BYTE &=" + " " + strValue;
		}

		return strResult;
	}

	/**
	 * This method is used to get the head comment. We can create the comment
	 * content by the given's pin name list, then return the formatted comment
	 * string.
	 * 
	 * @param pinsetnames
	 *            The pin name list.
	 * @return The formatted string of header comment.
	 */
	protected String getHeaderComment(List<String> pinsetnames) {

		String pinnamesequent;

		// Adds one extra CRLF blank line before the comment when the empty-line property is set.
		if (getEmptyLinePinProperty()) {
			pinnamesequent = "\r\n"
					+ "\r\n"
					+ pinSetAlignment + "/* Set ";
		} else {
			pinnamesequent = "\r\n" + pinSetAlignment
					+ "/* Set ";
		}

		if (!pinsetnames.isEmpty()) {
			for (String pinname : pinsetnames) {
				pinnamesequent += pinname + ", ";
			}
			pinnamesequent = pinnamesequent.substring(0,
					pinnamesequent.length() - 2);
		}

		return pinnamesequent + " pin */"; //$NON-NLS-1$
	}
}
