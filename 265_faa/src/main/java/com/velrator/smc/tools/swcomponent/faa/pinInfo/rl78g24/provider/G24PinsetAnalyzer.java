/*
 * Builds register assignment text such as "PM1 |= 0x04U;" for pin setup in the "RL78G24" platform
 * group. The bit-value methods append the channel taken from the port name to the register name,
 * then emit an OR of the value or an AND with its inverted low byte. getBitNum finds the lowest
 * set bit of the low byte and decides the padding and whether any text is made.
 * getRegisterValueText instead picks the operator from the register name.
 */
package com.velrator.smc.tools.swcomponent.faa.pinInfo.rl78g24.provider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.AbstractPinsetAnalyzer;
import com.velrator.smc.utility.ServiceReader;

import java.util.Locale;

public class G24PinsetAnalyzer extends AbstractPinsetAnalyzer {

    /**
     * The platform group must match exactly, case included.
     */
    public boolean isSupport(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService t) {
                IPlatformServiceEntry entry = t.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        return "RL78G24".equals(platform.getGroup());
    }

    /**
     * Example: register "PM" with port name "P12" gives channel "1" and so "PM1".
     */
    private String getRealRegisterName(String registerName, String symbolicPortName) {
        String number = getRegisterChannel(symbolicPortName);
        StringBuffer buf = new StringBuffer(registerName).append(number);
        return buf.toString();
    }

    /**
     * The first matching name test wins: "PFOE" gives an OR, "CCS" a plain assignment, and "PTDC"
     * or "CCDE" an OR, or an AND with the first character dropped when the value contains "#", so
     * ("CCDE", "#FE") gives "CCDE &= 0xFEU;". Other names yield null.
     */
    public String getRegisterValueText(String symbolicPortName, String registername,
            String value) {
        if (registername.contains("PFOE")) {
            String realName = registername;
            return realName + " |= 0x" + value + "U;";
        } else if (registername.contains("CCS")) {
            String realName = registername;
            return realName + " = 0x" + value + "U;";
        } else if (registername.contains("PTDC") || registername.contains("CCDE")) {
            if (value.contains("#")) {
                return registername + " &= 0x" + value.substring(1) + "U;";
            } else {
                return registername + " |= 0x" + value + "U;";
            }
        }
        return null;
    }

    public String getRegisterValueAndText(String symbolicPortName, String registername,
            int value) {
        String string = "";
        if (value == 0) {
            return string;
        }
        String realName = getRealRegisterName(registername, symbolicPortName);
        int bitNum = getBitNum(value);
        // the mask clears the given bits, so it is the inverted value within one byte
        if (bitNum != -1 && value >= 240) {
            // For 240 the inverted byte 0x0F prints as "f", so the extra 0 gives "PM1 &= 0x0FU;";
            // a value of 1 takes the else branch and gives "0xFEU".
            string = realName + " &= 0x0" + Integer.toHexString(~value & 0xff).toUpperCase(Locale.ENGLISH)
                    + "U;";
        } else {
            string = realName + " &= 0x" + Integer.toHexString(~value & 0xff).toUpperCase(Locale.ENGLISH)
                    + "U;";
        }
        return string;
    }

    /**
     * Zero, or a value with no bit set in its low byte, yields an empty string; values up to 15
     * get a leading 0, so 4 prints as "0x04" and 32 as "0x20".
     */
    public String getRegisterValueOrText(String symbolicPortName, String registername, int value) {
        if (value == 0) {
            return "";
        }
        String realName = getRealRegisterName(registername, symbolicPortName);
        int bitNum = getBitNum(value);
        if (bitNum != -1 && value <= 15) {
            String string = realName + " |= 0x0"
                    + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;";
            return string;
        } else if (bitNum != -1 && value > 15) {
            String string = realName + " |= 0x"
                    + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;";
            return string;
        }
        return "";
    }

    /**
     * Returns the port name without its first and last character.
     */
    public String getRegisterChannel(String symbolicPortName) {
        return symbolicPortName.substring(1, symbolicPortName.length() - 1);
    }

    /**
     * Parses the last character of the port name, so "P12" gives bit 2; a non-digit there makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getRegisterBitNum(String symbolicPortName) {
        String number = symbolicPortName.substring(symbolicPortName.length() - 1);
        int result = Integer.parseInt(number);
        return result;
    }

    // index of the lowest set bit within the low byte, or -1 if none
    private int getBitNum(int value) {
        // For 12 the loop sees remainders 0, 0, 1 and returns 2.
        int newnum = value;
        int i;
        for (i = 0; i < 8; i++) {
            if ((newnum % 2) == 1)
                return i;
            newnum = newnum / 2;
        }
        return -1;
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.AbstractPinsetAnalyzer#getRegisterSequence()
     */
    @Override
    public String getRegisterSequence() {
        // The names are separated by "#" and listed in the same order in which G24PinsetProvider
        // adds its values.
        return "POM#PMCA#PMCT#PMCE#CCDE#CCS0#CCS4#CCS5#CCS6#CCS7#P#PU#PIM#PM"; //$NON-NLS-1$
    }
}
