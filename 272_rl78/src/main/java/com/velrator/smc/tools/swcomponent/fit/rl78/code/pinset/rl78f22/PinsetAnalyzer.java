/*
 * Builds the register setup text for one pin from the pin setting data of a project.
 * initialAnalyzer must run first: it loads the item list and the device pin count and ROM size,
 * and getPinsettingCode needs all three. getPinsettingCode picks the item whose id, port pin and
 * condition all match, then writes a comment line followed by one statement per register value the
 * item sets. A value of "-" or a missing value writes nothing for that register.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78f22;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;

import java.util.Locale;

public class PinsetAnalyzer implements IPinsetAnalyzer {
    private PinSettingInformation pinSettingInformation;
    private String                pinCount;
    private String                romSize;

    /**
     * Template for the comment line; the word held in replacer is swapped for the pin id.
     */
    private static String         comment  = "/* Set " + "pinName" + " pin */";
    private static String         replacer = "pinName";
    private static String         space    = "    ";
    private static String         enter    = "\r";
    private static String         empty    = "-";
    private static String         orequals = " |= ";
    private static String         andequals = " &= ";
    private static String         zero     = "0";
    private static String         prefix   = "0x";
    private static String         postfix  = "U;\r";

    @Override
    public void initialAnalyzer(ISMCProject ismcProject) {
        // Pin count and ROM size are kept as strings because the condition checks compare them as
        // text against the values listed in the condition.
        pinSettingInformation = (PinSettingInformation) PinSettingInfoService.getPinSettingInformation(ismcProject);
        pinCount = String.valueOf(PinSettingInfoService.getPinCount(ismcProject));
        romSize = String.valueOf(PinSettingInfoService.getRomSize(ismcProject));
    }

    @Override
    public String getPinsettingCode(String pinId, String portPin) {
        for (PinSettingInformation.PinSettingItem pinItem : pinSettingInformation.getPinSettingItem()) {
            // The first item that matches on id, condition and port pin wins. Items with the right
            // id and port pin are skipped when their condition fails.
            if (pinId.equals(pinItem.getId()) && analysisPinSettingItem(pinItem) && portPin.equals(pinItem.getPortPin())) {
                // A TSCAP match writes no code. The loop moves on instead, so the method returns
                // null unless a later item matches.
                if (pinId.equals("TSCAP")) {
                    continue;
                }
                return analysisPinItemCode(pinItem, pinId);
            }
        }
        return null;
    }

    private String analysisPinItemCode(PinSettingInformation.PinSettingItem pinItem, String pinId) {
        // With "P123" the digits are "123", giving port "12" and bit "3". With "P05" they are
        // "05", giving port "0" and bit "5". In both cases the bit is one digit.
        String portPinStr = pinItem.getPortPin().replace("P", "");
        String port = "";
        String bit = "";

        if (portPinStr.length() > 2) {
            port = portPinStr.substring(0, 2);
            bit = portPinStr.substring(2, 3);
        } else {
            port = portPinStr.substring(0, 1);
            bit = portPinStr.substring(1, 2);
        }

        StringBuilder pinCodeStr = new StringBuilder(space);
        getComment(pinId, pinCodeStr);

        getPinCode(pinCodeStr, port, bit, pinItem);

        return pinCodeStr.toString();
    }

    private void getPinCode(StringBuilder pinCodeStr, String port, String bit, PinSettingInformation.PinSettingItem pinItem) {
        // Statements are written in the order POM, PMC, P, PIM, TSPMC, PITHL, PM, so PM always
        // comes last.
        if (pinItem.getPom() != null && !empty.equals(pinItem.getPom())) {
            getCode(pinCodeStr, port, bit, "POM", pinItem.getPom());
        }
        if (pinItem.getPmc() != null && !empty.equals(pinItem.getPmc())) {
            getCode(pinCodeStr, port, bit, "PMC", pinItem.getPmc());
        }
        if (pinItem.getP() != null && !empty.equals(pinItem.getP())) {
            getCode(pinCodeStr, port, bit, "P", pinItem.getP());
        }
        if (pinItem.getPim() != null && !empty.equals(pinItem.getPim())) {
            getCode(pinCodeStr, port, bit, "PIM", pinItem.getPim());
        }
        if (pinItem.getTspmc() != null && !empty.equals(pinItem.getTspmc())) {
            getCode(pinCodeStr, port, bit, "TSPMC", pinItem.getTspmc());
        }
        if (pinItem.getPithl() != null && !empty.equals(pinItem.getPithl())) {
            getCode(pinCodeStr, port, bit, "PITHL", pinItem.getPithl());
        }
        if (pinItem.getPm() != null && !empty.equals(pinItem.getPm())) {
            getCode(pinCodeStr, port, bit, "PM", pinItem.getPm());
        }

    }

    private void getCode(StringBuilder pinCodeStr, String port, String bit, String flag, String setVaule) {
        // The mask is 2 to the power of the bit, so bit 3 gives a mask of 8.
        double binaryNum = Math.pow(2, Integer.valueOf(bit));
        int mask = (int) binaryNum;
        String code = "";
        // A value of "0" clears the bit. With bit 3 on port 12 and flag PM, (8 ^ 0xff) & 0xff =
        // 0xF7, which writes "PM12 &= 0xF7U;". Any other value sets the bit instead.
        if (zero.equals(setVaule)) {
            if (mask < 240) {
                String maskStr = Integer.toHexString((mask ^ 0xff) & 0xff).toUpperCase(Locale.ENGLISH);
                code = prefix + maskStr + postfix;
                pinCodeStr.append(space).append(flag).append(port).append(andequals).append(code);
            } else if (mask >= 240) {
                String maskStr = Integer.toHexString((mask ^ 0xff) & 0xff).toUpperCase(Locale.ENGLISH);
                code = prefix + "0" + maskStr + postfix;
                pinCodeStr.append(space).append(flag).append(port).append(andequals).append(code);
            }
        } else {
            // Masks up to 15 are padded to two hex digits, so bit 3 writes "|= 0x08U;".
            if (mask <= 15) {
                String maskStr = Integer.toHexString(mask).toUpperCase(Locale.ENGLISH);
                code = prefix + "0" + maskStr + postfix;
            } else if (mask > 15) {
                String maskStr = Integer.toHexString(mask).toUpperCase(Locale.ENGLISH);
                code = prefix + maskStr + postfix;
            }

            pinCodeStr.append(space).append(flag).append(port).append(orequals).append(code);
        }

    }

    private void getComment(String pinId, StringBuilder commentStr) {
        commentStr.append(comment.replace(replacer, pinId)).append(enter);
    }

    private boolean analysisPinSettingItem(PinSettingInformation.PinSettingItem pinSettingItem) {
        // An item with no condition applies to every device.
        if (pinSettingItem.getCondition() == null || pinSettingItem.getCondition().isEmpty()) {
            return true;
        }
        // A condition has the form "PinCount = 32,48##Rom = 64". With one part, only the pin count
        // is checked. With more parts, the first two must both pass and any further parts are
        // ignored.
        String[] conditionArr = pinSettingItem.getCondition().split("##");

        if (conditionArr.length == 1) {
            return analysisPinCount(conditionArr[0]);
        } else {
            if (analysisPinCount(conditionArr[0]) && analysisRom(conditionArr[1])) {
                return true;
            }
        }
        return false;
    }

    private boolean analysisPinCount(String pincounts) {
        // The prefix must match exactly, or the check fails. Each entry must equal pinCount
        // exactly, so "32, 48" does not match "48" because of the space.
        if (pincounts.startsWith("PinCount = ")) {
            String[] pincount = pincounts.replace("PinCount = ", "").split(",");
            for (String item : pincount) {
                if (item.equals(pinCount)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private boolean analysisRom(String roms) {
        // Unlike the pin count check, a second part without the "Rom = " prefix passes.
        if (roms.startsWith("Rom = ")) {
            String[] rom = roms.replace("Rom = ", "").split(",");
            for (String item : rom) {
                if (item.equals(romSize)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

}
