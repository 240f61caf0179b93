package com.velrator.smc.tools.swcomponent.codegenerator.rx231.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

/**
 * @brief----- RX231 PIN set code analyzer.
 * */
public class RX231PinsetAnalyzer extends AbstractPinsetAnalyzer
{
    /**
     * @brief----RegisterChannel method to get a register channel from the port
     *               name.
     * @param portName
     *              [in] - The port name. 'PB0' -> 'B'
     * @return String Register channel.
     */
	public String getRegisterChannel(String portName)
	{
		// Takes only the single character after the first, so 'PB0' gives 'B'. A name shorter than
		// two characters throws StringIndexOutOfBoundsException.
		return portName.substring(1, 2);
	}

    /**
     * @brief The method to get bit num from port name.
     * @param portName
     *              - The port name.
     * @return int -  bit num, or -1 if the port name has none.
     */
	public int getRegisterBitNum(String portName)
	{
		int bitnum;
		try
		{
			// Everything after the second character is parsed, so 'PB0' gives 0. An empty or
			// non-numeric suffix throws NumberFormatException and the method returns -1.
			return  Integer.parseInt(portName.substring(2));
		}
		catch(NumberFormatException e)
		{
			// Has no bit num
			bitnum = -1;
		}
		return bitnum;
	}

    /**
     * @brief getRegisterValueText method to get a register value text based on
     *        the port name, register name and register value.
     * @param portName
     *              [in] - [String] The port name.
     * @param registerName
     *              [in] - [String] The register name.
     * @param value
     *              [in] - [String] The Register value.
     * @return String The register value text.
     */
	public String getRegisterValueText(String portName, String registerName,
    		String value)
    {
    	String strResult = "";
    	// The name is matched by substring, so any register name containing "MPC" qualifies. Any
    	// other name yields an empty string.
    	if (registerName.contains("MPC"))
    	{
    		strResult = "MPC." + portName + "PFS.BYTE = 0x"
    				+ value + "U;";
    	}
    	return strResult;
	}

    /**
     * @brief getRegisterValueAndText method to get a register value and text
     *        based on the port name, register name and register value.
     * @param portName
     *             [in] - [String] The port name.
     * @param registerName
     *             [in] - [String] The register name.
     * @param value
     *             [in] - [int] The Register value.
     * @return String The register value and text.
     */
    public String getRegisterValueAndText(String portName, String registerName,
    		int value)
    {
    	String strResult = "";
    	// For values 0 to 255, subtracting from 255 gives the byte's complement, so the generated
    	// "&=" clears exactly the bits set in value. For example, 0x04 becomes 0xFB.
    	String strValue = String.format(REGVALUE_FORMAT, (255 - value)) + "U;";

    	String strPortName = "PORT" + getRegisterChannel(portName);
    	// The order of these checks matters. "PODR" also contains "ODR", so the ODR check must
    	// stay last. A name matching none of them yields an empty string.
    	if(registerName.contains("PODR"))
    	{
    		strResult = strPortName + ".PODR.BYTE &= " + strValue;
    	}
    	else if(registerName.contains("PCR"))
    	{
    		strResult = strPortName + ".PCR.BYTE &= " + strValue;
    	}
    	else if(registerName.contains("PIDR"))
    	{
    		strResult = strPortName + ".PIDR.BYTE &= " + strValue;
    	}
    	else if(registerName.contains("PDR"))
    	{
    		strResult = strPortName + ".PDR.BYTE &= " + strValue;
    	}
    	else if(registerName.contains("PMR"))
    	{
    		strResult = strPortName + ".PMR.BYTE &= " + strValue;
    	}
    	else if(registerName.contains("ODR"))
    	{
    		strResult = getODREvaluationAndText(portName);
    	}
    	return strResult;
    }

    /**
     * @brief getRegisterValueOrText method to get a register value or text
     *        based on the port name, register name and register value.
     * @param portName
     *             [in] - [String] The port name.
     * @param registerName
     *             [in] - [String] The register name.
     * @param value
     *             [in] - [int] The Register value.
     * @return String The register value or text.
     */
    public String getRegisterValueOrText(String portName, String registerName,
    		int value)
    {
    	String strResult = "";

    	// The value is written unchanged, so "|=" sets its bits. Because %02X is only a minimum
    	// width, values above 255 print more than two digits.
    	String strValue = String.format(REGVALUE_FORMAT, (value)) + "U;";
    	String strPortName = "PORT" + getRegisterChannel(portName);
    	if(registerName.contains("PODR"))
    	{
    		strResult = strPortName + ".PODR.BYTE |= " + strValue;
    	}
    	else if(registerName.contains("PCR"))
    	{
    		strResult = strPortName + ".PCR.BYTE |= " + strValue;
    	}
    	else if(registerName.contains("PIDR"))
    	{
    		strResult = strPortName + ".PIDR.BYTE |= " + strValue;
    	}
    	else if(registerName.contains("PDR"))
    	{
    		strResult = strPortName + ".PDR.BYTE |= " + strValue;
    	}
    	else if(registerName.contains("PMR"))
    	{
    		strResult = strPortName + ".PMR.BYTE |= " + strValue;
    	}
    	else if(registerName.contains("ODR"))
    	{
    		strResult = getODREvaluationOrText(portName);
    	}
    	return strResult;
    }

    /**
     * @brief getODREvaluationOrText method to get a ODR register value and
     *        register text based on the port name.
     * @param portName
     *             [in] - [String] The port name.
     * @return String The register value and register text of ODR.
     */
	private String getODREvaluationOrText(String portName)
	{
		String strResult = "";
	   	String strPortName = "PORT" + getRegisterChannel(portName);
		int bitNum = getRegisterBitNum(portName);
		// Each pin has two bits in ODR. Pins 0 to 3 use ODR0 and pins 4 to 7 use ODR1, and the
		// mask is the low bit of the pin's pair. For example, pin 2 gives 2^4 = 0x10.
		if(bitNum < 4)
		{
			int regVal = (int)Math.pow(2, bitNum*2);
	    	String strValue = String.format(REGVALUE_FORMAT, regVal) + "U;";
	    	strResult = strPortName + ".ODR0.BYTE |= " + strValue;
		}
		else
		{
			// The pin number is shifted into ODR1's range first, so pin 5 gives 2^((5-4)*2) =
			// 0x04.
			int regVal = (int)Math.pow(2, (bitNum-4)*2);
	    	String strValue = String.format(REGVALUE_FORMAT, regVal) + "U;";
	    	strResult = strPortName + ".ODR1.BYTE |= " + strValue;
		}
		return strResult;
	}

    /**
     * @brief getODREvaluationAndText method to get a ODR register value and
     *        register text based on the port name.
     * @param portName
     *             [in] - [String] The port name.
     * @return String The register value and register text of ODR.
     */
	private String getODREvaluationAndText(String portName)
	{
		String strResult = "";
	   	String strPortName = "PORT" + getRegisterChannel(portName);
		int bitNum = getRegisterBitNum(portName);
		if(bitNum < 4)
		{
			int regVal = (int)Math.pow(2, bitNum*2);
	    	// The mask is complemented so "&=" clears only this pin's bit. For example, pin 6
	    	// gives 0x10, which becomes 0xEF.
	    	String strValue = String.format(REGVALUE_FORMAT, (255 - regVal)) + "U;";
	    	strResult = strPortName + ".ODR0.BYTE &= " + strValue;
		}
		else
		{
			int regVal = (int)Math.pow(2, (bitNum-4)*2);
	    	String strValue = String.format(REGVALUE_FORMAT, (255 - regVal)) + "U;";
	    	strResult = strPortName + ".ODR1.BYTE &= " + strValue;
		}
		return strResult;
	}

    /**
     * @brief get header comment for PinSetProvider
     * @param pinsetnames
     *             pin set names
     * @return string for generating code
     */
	@Override
	protected String getHeaderComment(List<String> pinsetnames) {
		String pinnamesequent;
		// Has an empty line before header comment line, unless it is the first
		// line.
		if(getEmptyLinePinProperty())
		{
			// The text uses "\r\n" line endings and starts with the pinSetAlignment prefix.
			pinnamesequent = "\r\n\r\n" + String.valueOf(pinSetAlignment) + "/* Set ";
		}
		else
		{
			pinnamesequent = "\r\n" + String.valueOf(pinSetAlignment) + "/* Set ";
		}
		if(!pinsetnames.isEmpty())
		{
			for(String pinname : pinsetnames)
			{
				pinnamesequent = pinnamesequent.concat(pinname+", ");
			}
			pinnamesequent = pinnamesequent.substring(0, pinnamesequent.length()-2);
		}
		pinnamesequent = pinnamesequent.concat(" pin */");
		return pinnamesequent;
	}

	@Override
	public boolean isSupport(ISMCProject project)
    {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new
				ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
		{
				protected IPlatform operation(IPlatformService service)
				{
					IPlatformServiceEntry entry = service.getServiceEntry(project);
					return entry.getPlatform();
				}
		};
		IPlatform platform = getPlatform.run();

		// Only the RX231 and RX230 groups are supported.
		if (!"RX231".equals(platform.getGroup()) &&
			 !"RX230".equals(platform.getGroup()))
		{
			return false;
		}
		return true;
    }

	/**
	 * Pads to at least two uppercase hex digits, so 5 becomes "0x05".
	 */
	private static final String REGVALUE_FORMAT = "0x%02X";
}
