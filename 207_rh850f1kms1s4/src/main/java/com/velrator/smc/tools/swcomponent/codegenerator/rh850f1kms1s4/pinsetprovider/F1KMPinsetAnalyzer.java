/*
 * Turns register names, port names and bit masks into C statement text for platforms in the
 * RH850F1KMS1, S2 and S4 groups. The two int-mask methods find the lowest set bit of the mask with
 * getBitNum. They qualify the register with getRealRegisterName, which takes the port number from
 * getRegisterChannel, and emit a clear or set statement. The macro prefix depends on whether the
 * register name starts with "J". isSupport limits the analyzer to those three groups.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Pin setting analyzer for the RH850F1KM S1, S2 and S4 groups.
 * 
 *
 */
public class F1KMPinsetAnalyzer extends AbstractPinsetAnalyzer {
    
    /**
     * Names starting with "J" get the "JTAG." block prefix and all others "PORT.", followed by the
     * port number. For example, ("PMC", "P2_1") gives "PORT.PMC2".
     */
    private String getRealRegisterName(String registerName, String portName){
        if (registerName.startsWith("J")) { // JPORT寄存器名前加JTAG.
            return "JTAG."+registerName+getRegisterChannel(portName);
        } else {
            return "PORT."+registerName+getRegisterChannel(portName);
        }       
    }
    
    @Override
    public String getRegisterValueText(String portName, String registername, String value) {
        // Returns null for every input; only the int-mask methods below build statement text.
        return null;
    }
    
    @Override
    public String getRegisterValueAndText(String portName, String registername, int value) {
        // A zero mask has no set bit, so no statement is produced.
        if(value == 0) return "";       
        String realName = getRealRegisterName(registername, portName);
        // Only the lowest set bit is used. For example, value 12 (binary 1100) gives bit 2, so
        // ("P2_1", "PMC") yields "PORT.PMC2 &= _PORT_CLEAR_BIT2;".
        int bitNum = getBitNum(value);
        if(bitNum != -1){
            String macroDef = "_PORT_CLEAR_BIT"; // PORT寄存器的写默认宏
            if (registername.startsWith("J")) { // JPORT的 使用不同的写宏
                macroDef = "_JPORT_CLEAR_BIT";
            }
            return realName + " &= "+macroDef+Integer.toString(bitNum) + ";";            
        }
        return "";
    }

    @Override
    public String getRegisterValueOrText(String portName, String registername, int value) {
        // Same steps as the clear variant, but with "|=" and the set-bit macros. For example,
        // ("JP0_3", "JPM", 8) yields "JTAG.JPM0 |= _JPORT_SET_BIT3;".
        if(value == 0) return "";
        String realName = getRealRegisterName(registername, portName);
        int bitNum = getBitNum(value);
        if(bitNum != -1){
            String macroDef = "_PORT_SET_BIT";
            if (registername.startsWith("J")) {
                macroDef = "_JPORT_SET_BIT";
            }
            return realName + " |= "+macroDef+Integer.toString(bitNum) + ";";
        }
        return "";
    }
    


    @Override
    public boolean isSupport(ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        if (!"RH850F1KMS1".equals(platform.getGroup()) &&
            !"RH850F1KMS2".equals(platform.getGroup()) && 
            !"RH850F1KMS4".equals(platform.getGroup())) {
            return false;
        }
        return true;
    }

    @Override
    public String getRegisterChannel(String portName) {
        // Takes the text after the first 'P' and up to the underscore: "P2_1" gives "2" and
        // "JP0_3" gives "0". Without an underscore after at least one character, the result is
        // null.
        String pinChannel = portName.substring(portName.indexOf('P') + 1);
        int p = pinChannel.indexOf('_');
        if (p > 0) {
            return pinChannel.substring(0, p);
        }
        return null;
    }

    @Override
    public int getRegisterBitNum(String portName) {
        // The digits after the underscore are the bit, so "P2_1" gives 1. A non-numeric suffix
        // makes parseInt throw.
        String pinChannel = portName.substring(portName.indexOf('P') + 1);
        int p = pinChannel.indexOf('_');
        if (p > 0) {
            // port names look like P2_1
            return Integer.parseInt(pinChannel.substring(p + 1));
        }
        return -1;
    }

    private int getBitNum(int value) {
        int newnum = value;
        // Shifts right until the low bit is 1, checking at most 32 positions. Example: 12 → 6 → 3,
        // which is odd, so 2 is returned.
        for (int i = 0; i < 32; i++) {
            if (newnum % 2 == 1) {
                return i;
            } else {
                newnum = newnum / 2;
            }
        }
        return -1;
    }
}
