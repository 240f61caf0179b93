/*
 * Generates C register statements for one pin from the pin setting XML. initialAnalyzer must run
 * first: it loads the PinSettingInformation and caches the device pin count and ROM size as
 * strings. getPinsettingCode then walks the items in document order and keeps the first whose Id,
 * Condition and portPin all match. It hands that item to analysisPinItemCode, which splits portPin
 * into a register number and a bit, then appends a comment line plus one statement per attribute
 * that is set. When nothing matches, the result is null.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g22;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g22.PinSettingInformation.PinSettingItem;

import java.util.Locale;

public class PinsetAnalyzer implements IPinsetAnalyzer {

    private PinSettingInformation pinSettingInformation;

    /**
     * Kept as a string because Condition lists are compared with String.equals, so "32" matches
     * but " 32" does not.
     */
    private String pinCount;
    
    private String romSize;
    
    
    private static String comment = "/* Set pinName pin */";
    
    private static String replacer = "pinName";
    
    private static String space = "    ";
    
    private static String enter = "\r";
    
    /**
     * An attribute holding this marker is treated like a missing one, and no statement is written
     * for it.
     */
    private static String empty ="-";
    
    private static String orequals = " |= ";
    
    private static String andequals = " &= ";
    
    
    private static String zero = "0";
    
    private static String prefix = "0x";
    
    /**
     * Ends every generated value with the unsigned suffix, the semicolon and a carriage return.
     */
    private static String postfix = "U;\r";
    
    private static String tscapDischarge = "/* TSCAP discharge process */";
    
    private static String lowout = "/* Low output */";
    
    private static String tscapCode = "P3 &= 0xFEU;\r\n    PM3 &= 0xFEU;\r\n    BSP_NOP();\r\n    BSP_NOP();\r\n    BSP_NOP();\r\n";
    
    /**
     * Returns a fresh builder holding the fixed TSCAP block: two comment lines and the statements
     * in tscapCode, each line indented four spaces. It reads no instance state, so it also works
     * before initialAnalyzer.
     */
    public StringBuilder getTscapDischargeCode(){
        
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(space).append(tscapDischarge).append(enter)
        .append(space).append(lowout).append(enter).append(space).append(tscapCode);
        
        return sBuilder;
    }
    
    /**
     * Must run before getPinsettingCode, which otherwise dereferences a null
     * pinSettingInformation. The cast throws ClassCastException if the service returns any other
     * IPinsettingInfo implementation.
     */
    @Override
    public void initialAnalyzer(ISMCProject project) {

        pinSettingInformation =
                (PinSettingInformation) PinSettingInfoService.getPinSettingInformation(project);

        pinCount = String.valueOf(PinSettingInfoService.getPinCount(project));

        romSize = String.valueOf(PinSettingInfoService.getRomSize(project));

    }

    /**
     * Condition is tested before portPin, and both must pass. For pin name "TSCAP" every match is
     * skipped, so the result is always null.
     */
    @Override
    public String getPinsettingCode(String pinName, String pinPort) {
        
        for (PinSettingItem pinItem : pinSettingInformation.getPinSettingItem()) {
            if(pinName.equals(pinItem.getId()) && analysisPinSettingItem(pinItem)) {
                if(pinPort.equals(pinItem.getPortPin())) {
                    if(pinName.equals("TSCAP")) {
                        // TSCAP pins produce no per-pin setting code
                        continue;
                    }else {
                        return analysisPinItemCode(pinItem, pinName);
                    }
                }
            }
        }
        return null;
    }


    /**
     * Example: portPin "P12" becomes "12", giving register "1" and bit "2"; "P147" becomes "147",
     * giving register "14" and bit "7". A string shorter than two characters after the 'P' removal
     * makes substring throw StringIndexOutOfBoundsException.
     */
    private String analysisPinItemCode(PinSettingItem pinItem, String pinName) {
        String portNumber = pinItem.getPortPin().replace("P", "");
        final String registerName;
        final String bitNum;
        if (portNumber.length()>2) {
            registerName = portNumber.substring(0, 2);
            bitNum = portNumber.substring(2, 3);
        } else {
            registerName = portNumber.substring(0, 1);
            bitNum = portNumber.substring(1, 2);
        }
        // Seeding the builder with the indent indents the comment line, and each later statement
        // adds its own indent.
        StringBuilder sBuilder = new StringBuilder(space);
        getComment(pinName, sBuilder);
        getPinCode(sBuilder, registerName, bitNum, pinItem);

        return sBuilder.toString();
    }


    /**
     * Statements come out in this fixed order, POM first and PM last, whatever the attribute order
     * in the XML. Reordering these blocks changes the order of the generated statements.
     */
    private void getPinCode(StringBuilder sBuilder,final String registerName, final String bitNum, PinSettingItem pinItem) {
        if(pinItem.getPOM() != null && !empty.equals(pinItem.getPOM())) {
            getCode(sBuilder, registerName, bitNum, "POM", pinItem.getPOM());
        }
        if(pinItem.getPMCA() != null && !empty.equals(pinItem.getPMCA())) {
            getCode(sBuilder, registerName, bitNum, "PMCA", pinItem.getPMCA());
        }
        if(pinItem.getPMCT() != null && !empty.equals(pinItem.getPMCT())) {
            getCode(sBuilder, registerName, bitNum, "PMCT", pinItem.getPMCT());
        }
        if(pinItem.getPFOE0() != null &&  !empty.equals(pinItem.getPFOE0())) {
            getFixValueCode(sBuilder, "PFOE0", pinItem.getPFOE0());
        }
        if(pinItem.getPFOE1() != null && !empty.equals(pinItem.getPFOE1())) {
            getFixValueCode(sBuilder, "PFOE1", pinItem.getPFOE1());
        }
        if(pinItem.getP() != null && !empty.equals(pinItem.getP())) {
            getCode(sBuilder, registerName, bitNum, "P", pinItem.getP());
        }
        if(pinItem.getPU() != null && !empty.equals(pinItem.getPU())) {
            getCode(sBuilder, registerName, bitNum, "PU", pinItem.getPU());
        }
        if(pinItem.getPIM() != null && !empty.equals(pinItem.getPIM())) {
            getCode(sBuilder, registerName, bitNum, "PIM", pinItem.getPIM());
        }
        if(pinItem.getPM() != null && !empty.equals(pinItem.getPM())) {
            getCode(sBuilder, registerName, bitNum, "PM", pinItem.getPM());
        }

    }


    /**
     * Writes the value unchanged after "0x", without deriving a bit mask from the pin.
     */
    private void getFixValueCode(StringBuilder sBuilder, String registername, String value) {
        if(registername.contains("PFOE")) {
            sBuilder.append(space).append(registername).append(orequals).append(prefix).append(value).append(postfix);
        }
        if(registername.contains("CCS")) {
            sBuilder.append(space).append(registername).append(" = ").append(prefix).append(value).append(postfix);
        }
        // The if/else below is the body of this if, so the '#' test runs only for PTDC or CCDE. A
        // value containing '#' loses its first character and clears with &=, so "#FE" gives " &=
        // 0xFEU;".
        if(registername.contains("PTDC")||registername.contains("CCDE"))
        if(value.contains("#")) {
            sBuilder.append(space).append(registername).append(andequals).append(prefix).append(value.substring(1)).append(postfix);
        }else {
            sBuilder.append(space).append(registername).append(orequals).append(prefix).append(value).append(postfix);
        }
    }


    /**
     * The parameter prefix holds a register name such as "PM" and hides the static field of the
     * same name, which is why the code below writes PinsetAnalyzer.prefix. Integer.valueOf throws
     * NumberFormatException if bitNum is not a number.
     */
    private void getCode(StringBuilder sBuilder, String registerName, String bitNum,
            String prefix, String string) {
        // bit mask of the pin within its port register
        final int value = (int) Math.pow(2, Integer.valueOf(bitNum));
        String valueString = "";
        // Example for PM with register "1" and bit "2": value is 4, and ~4 & 0xFF is 0xFB, giving
        // "    PM1 &= 0xFBU;\r". The mask keeps only the low byte of the inverted int.
        if(zero.equals(string)) {
            // value is a power of two, so bits 0 to 7 give at most 128 and take this branch.
            if(value < 240) {
                valueString = PinsetAnalyzer.prefix+ Integer.toHexString(~value&0xFF).toUpperCase(Locale.ENGLISH)+PinsetAnalyzer.postfix;
                sBuilder.append(space).append(prefix).append(registerName).append(andequals).append(valueString);
            }
            else if(value >= 240) {
                valueString = PinsetAnalyzer.prefix+"0"+ Integer.toHexString(~value&0xFF).toUpperCase(Locale.ENGLISH)+PinsetAnalyzer.postfix;
                sBuilder.append(space).append(prefix).append(registerName).append(andequals).append(valueString);
            }
        }else {
            // Pads bits 0 to 3 to two hex digits: bit 2 gives "0x04U;\r" and bit 5 gives
            // "0x20U;\r".
            if(value <=  15) {
                valueString = PinsetAnalyzer.prefix+"0"+ Integer.toHexString(value).toUpperCase(Locale.ENGLISH)+PinsetAnalyzer.postfix;
            }else if(value > 15) {
                valueString = PinsetAnalyzer.prefix+ Integer.toHexString(value).toUpperCase(Locale.ENGLISH)+PinsetAnalyzer.postfix;
            }
            sBuilder.append(space).append(prefix).append(registerName).append(orequals)
            .append(valueString);
        }
        
        
    }


    /**
     * Writes the filled-in comment and a line end; the indent in front of it was added by the
     * caller.
     */
    private void getComment(String pinName, StringBuilder sBuilder) {
        sBuilder.append(comment.replace(replacer, pinName)).append(enter);
    }


    /**
     * Condition has the form "PinCount = a,b", optionally followed by "##Rom = c,d". With two or
     * more parts both the first and the second must match, and any later parts are ignored.
     */
    private boolean analysisPinSettingItem(PinSettingItem pinItem) {
        
        
        if(pinItem.getCondition() == null || pinItem.getCondition().isEmpty()) {
            return true;
        }
        String[] conditions = pinItem.getCondition().split("##");
        if(conditions.length == 1) {
            return analysisPinCount(conditions[0]);
        }else {
            if(analysisPinCount(conditions[0])) {
                if(analysisRom(conditions[1])) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * The "PinCount = " prefix must match exactly, spaces included. Items are not trimmed, so the
     * list "30, 32" does not match pin count 32 because of the space.
     */
    private boolean analysisPinCount(String pincounts) {
        if(pincounts.startsWith("PinCount = ")) {
            String[] pincount = pincounts.replace("PinCount = ", "").split(",");
            for (String item : pincount) {
                if(item.equals(pinCount)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Matches the same way as analysisPinCount, but uses the "Rom = " prefix and the cached ROM
     * size.
     */
    private boolean analysisRom(String roms) {
        if(roms.startsWith("Rom = ")) {
            String[] rom = roms.replace("Rom = ","").split(",");
            for (String item : rom) {
                if(item.equals(romSize)) {
                    return true;
                }
            }
        }
        return false;
    }
}
