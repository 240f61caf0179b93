package com.velrator.smc.tools.swcomponent.codegenerator.rx140.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

/**
 * @brief This class inherits from the "AbstractPinsetAnalyzer" class.
 * Pin connection related.
 */
public class RX140PinsetAnalyzer extends AbstractPinsetAnalyzer
{

    /** @brief Two-digit hexadecimal format string */
    private static final String REGVALUE_FORMAT = "0x%02X";
    
    /**
     * Override isSupport method of AbstractPinsetAnalyzer. Use for supporting
     * RX140 device.
     * 
     * @param project
     *            ISMCProject
     * @return ret
     *            True if the project's platform group is RX140 else False
     */
    @Override
    public boolean isSupport(ISMCProject project)
    {
        // Create object ServiceReader of class IPlatformService name
        // getPlatform
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class)
        {
            /**
             * @{ Argument setting
             * @arg service IPlatformService :Returns a reference to the object
             * implementing the specified service.
             */
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                /**
                 * Use to get the service entry of the project
                 */
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                /**
                 * Use to get platform
                 */
                return entry.getPlatform();
            }
        };
        // The group string is compared against the literal, so a null group yields false instead
        // of an exception, and only the exact group "RX140" is accepted.
        IPlatform platform = getPlatform.run();
        return "RX140".equals(platform.getGroup());
    }

    /**
     * @see getRegisterChannel
     * @brief get Register Channel from port name.
     * @param Port name
     * @return Channel
     */
    @Override
    public String getRegisterChannel( String portName )
    {
        /*
         * ex. [portName]P02 -> [Channel]0
         */
        return portName.substring(1, 2);
    }
    
    /**
     * @see getRegisterBitNum
     * @brief Get Register Bit Num from port name.
     * @param portName
     * @return Bit Num, or -1 if it cannot be parsed
     */
    @Override
    public int getRegisterBitNum( String portName )
    {
        /**
         * ex. [portName]P02 -> [BitNum]2
         */
        try
        {
            // Everything after the second character is parsed, so "P02" gives 2, "P17" gives 7,
            // and "P0" parses an empty string and falls into the catch.
            return Integer.parseInt(portName.substring(2));
        }
        catch (NumberFormatException e)
        {
            // Callers must cope with -1. The ODR helpers send it into the ODR0 branch, where 2^-2
            // truncates to 0.
            return -1;
        }
    }
        
    /**
     * @see getRegisterValueText
     * @brief Get Register Text from port name, register name and value
     * @param portname
     * @param registername
     * @param value
     * @return Register Text
     */
    @Override
    public String getRegisterValueText(String portName, String registerName,
            String value)
    {
        // Any register name without "MPC" leaves this empty.
        String strResult = new String("");
        /**
         * @{ Check the contents of registername
         * @arg[in] registername :Input register name
         * @return strResult :Evaluation formula
         */
        if (registerName.contains("MPC"))
        {
            // value is inserted verbatim after "0x", so it must already be bare hex digits. For
            // example, P02 with "80" gives "MPC.P02PFS.BYTE = 0x80U;".
            strResult = "MPC." + portName + "PFS.BYTE = 0x" + value + "U;";
        }
        return strResult;
    }

    /**
     * getRegisterValueAndText
     * 
     * @param portName
     * @param registerName
     * @param value
     * @return strResult
     */
    @Override
    public String getRegisterValueAndText(String portName,
            String registerName, int value)
    {
        // Stays empty when no branch matches. The mask is the 8-bit complement, for example 0x02
        // becoming 0xFD. Only values 0-255 keep it within two hex digits.
        String strResult = new String("");
        // ex.[value]0x02 -> 0xFDU;
        String strValue = String.format(REGVALUE_FORMAT, 255 - value) + "U;";
        /**
         * ex.[portName]P01 -> [strPortName]PORT0
         */
        String strPortName = "PORT" + getRegisterChannel(portName);
        // Matching is by substring and "PODR" contains "ODR", so the PODR test must come before
        // the ODR test. Otherwise PODR names would go to the ODR helper.
        if (registerName.contains("PODR"))
        {
            strResult = strPortName + ".PODR.BYTE &= " + strValue;
        }
        else if (registerName.contains("PCR"))
        {
            strResult = strPortName + ".PCR.BYTE &= " + strValue;
        }
        else if (registerName.contains("PIDR"))
        {
            strResult = strPortName + ".PIDR.BYTE &= " + strValue;
        }
        else if (registerName.contains("PDR"))
        {
            strResult = strPortName + ".PDR.BYTE &= " + strValue;
        }
        else if (registerName.contains("PMR"))
        {
            strResult = strPortName + ".PMR.BYTE &= " + strValue;
        }
        else if (registerName.contains("ODR"))
        {
            // For ODR the value argument is ignored, and the mask comes from the pin's bit number
            // instead.
            strResult = getODREvaluationAndText(portName);
        }

        // Empty string when the register name matches none of the branches.
        return strResult;
    }

    /**
     * @see getRegisterValueOrText
     * @brief get Register Value Or Text
     * @param portName
     * @param registerName
     * @param value
     */
    @Override
    public String getRegisterValueOrText(String portName,
            String registerName, int value)
    {
        // Stays empty when no branch matches. The value is printed unchanged, for example 2 giving
        // "0x02U;".
        String strResult = new String("");
        // ex.[value]0x02 -> 0x02U;
        String strValue = String.format(REGVALUE_FORMAT, value) + "U;";
        /**
         * ex.[portName]P01 -> [strPortName]PORT0
         */
        String strPortName = "PORT" + getRegisterChannel(portName);
        /**
         * @{ Return Value Text
         * @arg
         * strResult
         * @return :Evaluation formula
         */
        if (registerName.contains("PODR"))
        {
            // PODR is tested before ODR for the same substring reason as in the AND variant.
            strResult = strPortName + ".PODR.BYTE |= " + strValue;
        }
        else if (registerName.contains("PCR"))
        {
            strResult = strPortName + ".PCR.BYTE |= " + strValue;
        }
        else if (registerName.contains("PIDR"))
        {
            strResult = strPortName + ".PIDR.BYTE |= " + strValue;
        }
        else if (registerName.contains("PDR"))
        {
            strResult = strPortName + ".PDR.BYTE |= " + strValue;
        }
        else if (registerName.contains("PMR"))
        {
            strResult = strPortName + ".PMR.BYTE |= " + strValue;
        }
        else if (registerName.contains("ODR"))
        {
            // The value argument is ignored here too, and the ODR bit is derived from the port
            // name.
            strResult = getODREvaluationOrText(portName);
        }

        return strResult;
    }

    /**
     * @brief get ODR ->value =2 ^number
     * @param portName
     * @return Enter value
     */
    private String getODREvaluationOrText(String portName)
    {
        // Each pin owns two ODR bits, so pin n sets bit 2n of ODR0 for n 0-3, or bit 2(n-4) of
        // ODR1 for n 4-7. For example, P06 gives 2^4 = 16 and "PORT0.ODR1.BYTE |= 0x10U;".
        String strResult;
        /**
         * ex.[portName]P01 -> [strPortName]PORT0
         */
        String strPortName = "PORT" + getRegisterChannel(portName);
        /**
         * Get Bit Num from port name
         */
        int bitNum = getRegisterBitNum(portName);
        /**
         * Bits 0-3 are set in ODR0, bits 4-7 in ODR1 (two register bits per pin)
         */
        if (bitNum < 4)
        {
            /**
             * regValue = 2 ^ (bitNum * 2)
             */
            int regValue = (int) (Math.pow(2.0,
                    bitNum * 2.0));
            /**
             * ex.[bitNum]1 -> [strValue]0x04U;
             */
            String strValue = String.format(REGVALUE_FORMAT,
                    regValue) + "U;";
            // Bit numbers 0-3 give 0x01, 0x04, 0x10 or 0x40. Pow of small integer exponents is
            // exact, so the int cast loses nothing.
            strResult = strPortName + ".ODR0.BYTE |= " + strValue;

        }
        else
        {
            /**
             * regValue = 2 ^ ((bitNum - 4) * 2)
             */
            int regValue = (int) (Math.pow(2.0, (bitNum - 4)
                    * 2.0));
            /**
             * ex.[bitNum]5 -> [strValue]0x04U;
             */
            String strValue = String.format(REGVALUE_FORMAT,
                    regValue) + "U;";
            // Only bit numbers 4-7 keep regValue within a byte. Bit number 8 would give 0x100.
            strResult = strPortName + ".ODR1.BYTE |= " + strValue;
        }
        return strResult;
    }
    
    /**
     * @brief Get And Text To Set ODR
     * @param portName
     * @return evaluation
     */
    private String getODREvaluationAndText(String portName)
    {
        /**
         * ex.[portName]P01 -> [strPortName]PORT0
         */
        String strPortName = "PORT" + getRegisterChannel(portName);

        /**
         * Get Bit Num from port name
         */
        int bitNum = getRegisterBitNum(portName);

        // The same bit selection as the OR variant, inverted to clear one bit. For example, P05
        // gives 255 - 4 = 0xFB on ODR1.
        String strResult;
        /**
         * Bits 0-3 are set in ODR0, bits 4-7 in ODR1 (two register bits per pin)
         */
        if (bitNum < 4)
        {
            /**
             * regValue = 2 ^ (bitNum * 2)
             */
            int regValue = (int) (Math.pow(2.0, bitNum * 2.0));
            /**
             * ex.[bitNum]1 -> [strValue]0xFBU;
             */
            String strValue = String.format(REGVALUE_FORMAT,
                    255 - regValue) + "U;";
            strResult = strPortName + ".ODR0.BYTE &= " + strValue;
        }
        else
        {
            /**
             * regValue = 2 ^ ((bitNum - 4) * 2)
             */
            int regValue = (int) (Math.pow(2.0, (bitNum - 4)
                    * 2.0));
            /**
             * ex.[bitNum]5 -> [strValue]0xFBU;
             */
            String strValue = String.format(REGVALUE_FORMAT,
                    255 - regValue) + "U;";
            strResult = strPortName + ".ODR1.BYTE &= " + strValue;
        }

        return strResult;
    }
    
    /**
     * @brief override getHeaderComment.(overwrite new value in AbstractPinsetAnalyzer)
     * Get header comment by pinsetnames
     * @param pinsetnames
     * List port pin name.(ImportInformation.UsingPinLine)
     * @return strHeaderComment: header comment
     */
    @Override
    protected String getHeaderComment(List<String> pinsetnames)
    {
        // Lines are always joined with "\r\n", whatever the platform.
        String pinnamesequent;

        /**
         * if the empty line property is set, add an empty line before the comment
         */
        if (getEmptyLinePinProperty())
        {
            pinnamesequent = "\r\n" + "\r\n" + pinSetAlignment + "/* Set ";
        }
        /**
         * otherwise only start a new line
         */
        else
        {
            pinnamesequent = "\r\n" + pinSetAlignment + "/* Set ";
        }

        /**
         * Append pin name
         */
        if (!pinsetnames.isEmpty())
        {
            for(String pinname : pinsetnames)
            {
                pinnamesequent = pinnamesequent.concat(pinname + ", ");
            }
            pinnamesequent = pinnamesequent.substring(0, pinnamesequent.length() - 2);
        }
        return pinnamesequent.concat(" pin */");

    }
}
