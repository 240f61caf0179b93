/*
 * Turns one pin's register setting into C source lines for generated initialisation code, and
 * accepts only projects whose platform group is one of two hard-coded names. Port names are parsed
 * from the text after the first 'P' and split at '_' into a channel and a bit number. These pick
 * the register lvalue and, for plain ports, the bit written to the write-enable register.
 * getRegisterValueText wraps the register writes in protection unlock and relock lines only when
 * the port name starts with neither 'J' nor 'A' and the channel falls in a mapped range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Analyzer pin set for RH850U2B.
 * 
 */
public class U2BPinsetAnalyzer extends AbstractPinsetAnalyzer
{

    /**
     * Fetches the project's platform through the platform service and compares its group name; any
     * other group gives false.
     */
    @Override
    public boolean isSupport(final ISMCProject project)
    {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class)
        {
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();

            }
        };

        IPlatform platform = getPlatform.run();
        if ("RH850U2B6".equals(platform.getGroup()))
        {
            return true;
        }
        else if ("RH850U2B10".equals(platform.getGroup()))
        {
            return true;
        }

        return false;
    }

    /**
     * Builds the C lvalue from module, register name, channel, '_', bit number and the 32-bit
     * view; e.g. register PCR with port P20_3 gives PORT0.PCR20_3.UINT32. A register name starting
     * with 'J' selects the JPORT0 module, any other name PORT0.
     */
    private String getRealRegisterName(String registerName, String portName)
    {
        String portBitNum = Integer.toString(getRegisterBitNum(portName));
        if (registerName.startsWith("J"))
        {
            return "JPORT0." + registerName + this.getRegisterChannel(portName) + "_"
                    + portBitNum + ".UINT32";
        }
        else if (registerName.startsWith("A"))
        {
            return "PORT0." + registerName + this.getRegisterChannel(portName) + "_"
                    + portBitNum + ".UINT32";
        }
        else
        {
            return "PORT0." + registerName + this.getRegisterChannel(portName) + "_"
                    + portBitNum + ".UINT32";
        }
    }

    /**
     * This method and getRegisterValueOrText always return an empty string.
     */
    @Override
    public String getRegisterValueAndText(String portName, String registername, int value)
    {
        return ""; //$NON-NLS-1$
    }

    @Override
    public String getRegisterValueOrText(String portName, String registername, int value)
    {
        return ""; //$NON-NLS-1$
    }

    @Override
    public String getRegisterValueText(String portName, String registername, String value)
    {
        StringBuilder pinset = new StringBuilder();
        String align = "    ";
        // A null or empty value means nothing to write, so the empty builder is returned before
        // the port name is parsed.
        if ((value == null) || value.isEmpty())
        {
            return pinset.toString();
        }
        
        String channel = this.getRegisterChannel(portName);
        // Precondition: the port name carries a numeric channel before an underscore, as in P20_3.
        int channelNum = Integer.parseInt(channel);
        int shiftNum =-1;
        // Maps the channel to a bit position in the write-enable register; e.g. channel 20 lies in
        // 16..27, so shiftNum is 20 - 11 = 9 and SETBIT(9U) is emitted. Channels above 34 and
        // ports not starting with 'P' keep -1, which skips the protection lines.
        if(portName.startsWith("P"))
        {
            if (channelNum <= 2)
            {
                shiftNum = channelNum;
            }
            else if (channelNum > 2 && channelNum <= 15)
            {
                shiftNum = channelNum - 7;
            }
            else if (channelNum > 15 && channelNum <= 27)
            {
                shiftNum = channelNum - 11;
            }
            else if (channelNum > 27 && channelNum <= 34)
            {
                shiftNum = channelNum - 13;
            }
        }

        // Unlock sequence: the protection key register is written first, then this channel's bit
        // is set in the write-enable register, before the configuration register is touched.
        if (!portName.startsWith("J") && !portName.startsWith("A") && (shiftNum != -1))
        {
            pinset.append("PORT0.PKCPROT.UINT32 = _WRITE_PROTECT_ENABLE;\n");
            pinset.append(align + "PORT0.PWE.UINT32 = ").append("SETBIT(" + String.valueOf(shiftNum) + "U)")
                    .append(";\n");
        }

        String realName = getRealRegisterName(registername, portName);
        // An analog-input value replaces the whole register with the analog constant instead of
        // the read-modify-write sequence below.
        if (value.contains("_PCR_ANALOG_INPUT"))
        {
            pinset.append(align + realName + " = " + "_PCR_ANALOG_INPUT" + ";\n");
        }
        else
        {
            // For J ports no unlock lines precede this one, so it is written without the indent
            // that later lines carry.
            if (portName.startsWith("J"))
            {
                pinset.append(realName + " = " + "(" + realName + " & " + "_PCR_DEFAULT_VALUE)"
                        + " | " + "_PCR_SET_PM" + ";\n");
            }
            else
            {
                pinset.append(align + realName + " = " + "(" + realName + " & " + "_PCR_DEFAULT_VALUE)"
                        + " | " + "_PCR_SET_PM" + ";\n");
            }
            
            // The value's bits are ORed in, then the mode constant; the AND masks below are
            // applied last, so they override bits set here.
            pinset.append(align + realName + " |= " + value + ";\n");
            pinset.append(align + realName + " |= " + "_PCR_SET_PMC" + ";\n");

            // A value containing both the alternative-output and the direct-alternative marker
            // gets both sets of AND masks.
            if (value.contains("_PCR_ALT_OUT"))
            {
                pinset.append(align + realName + " &= " + "_PCR_CLEAR_PM" + ";\n");
                pinset.append(align + realName + " &= " + "_PCR_ALT_OUT_SETTING" + ";\n");
            }
            if (value.contains("_PCR_DIRECT_ALT_MODE"))
            {
                pinset.append(align + realName + " &= " + "_PCR_DIRECT_ALT_MODE_SETTING" + ";\n");
            }
        }
        
        // Relock uses exactly the unlock condition, so the lock lines are emitted in pairs or not
        // at all.
        if (!portName.startsWith("J") && !portName.startsWith("A") && (shiftNum != -1))
        {
            pinset.append(align + "PORT0.PWE.UINT32 = _PORT_WRITE_PROTECT_DISABLE;\n");
            pinset.append(align + "PORT0.PKCPROT.UINT32 = _WRITE_PROTECT_DISABLE;\n");
        }

        // The first line is placed by the caller, so drop its leading indent.
        return pinset.substring(0, align.length()).equals(align)
                ? pinset.substring(align.length(), pinset.length())
                        : pinset.toString();
    }

    /**
     * Takes the text after the first 'P' and returns what precedes the first '_'; e.g. AP3_11
     * gives "3". Returns null when there is no '_' or it directly follows the 'P'.
     */
    @Override
    public String getRegisterChannel(String portName)
    {
        String pinChannel = portName.substring(portName.indexOf('P') + 1);
        int separatorIndex = pinChannel.indexOf('_');
        if (separatorIndex > 0)
        {
            return pinChannel.substring(0, separatorIndex);
        }

        return null;
    }

    /**
     * Same split as getRegisterChannel but returns the number after the '_', e.g. P20_3 gives 3,
     * or -1 when no separator is found. Non-numeric text after '_' makes parseInt throw
     * NumberFormatException.
     */
    @Override
    public int getRegisterBitNum(String portName)
    {
        String pinChannel = portName.substring(portName.indexOf('P') + 1);
        int separatorIndex = pinChannel.indexOf('_');
        if (separatorIndex > 0)
        {
            return Integer.parseInt(pinChannel.substring(separatorIndex + 1));
        }

        return -1;
    }

}
