/*
 * Validates a user-typed interrupt handler name and returns a status code string, which is empty
 * when the name passes. getInterruptStatus runs three checks in a fixed order: invalid characters,
 * then the reserved default name, then duplicates across the model. It returns the first non-empty
 * result, so a name that is both malformed and duplicated reports only the malformed code. Every
 * check returns empty when the flag is false, so the flag turns all validation off. The duplicate
 * check reads the handler-name map held by the given controller's model.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.project.ISMCProject;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class InterruptStatus {
    /*
     * checks in order: invalid, default, repeat
     */
    public static String getInterruptStatus(boolean interruptHandlerNameFlag, String interruptHandlerName,
                                            InterruptController interruptController, String interruptId, int universe,
                                            ISMCProject project) {
        String errorMessage = "";
        /*-----------------------------------------ERROR Input begin ------------------------------------------------------*/
        errorMessage = judgeInvalid(interruptHandlerNameFlag, interruptHandlerName);
        if (!errorMessage.equals("")) {
            return errorMessage;
        }
        /*-----------------------------------------ERROR input end ------------------------------------------------------*/
        /*-----------------------------------------Warning input begin ------------------------------------------------------*/
        errorMessage = judgeDefault(interruptHandlerNameFlag, interruptHandlerName, universe);
        if (!errorMessage.equals("")) {
            return errorMessage;
        }
        /*-----------------------------------------Warning input end ------------------------------------------------------*/
        /*-----------------------------------------Repeatable input begin ------------------------------------------------------*/
        
        errorMessage = judgeRepeat(interruptHandlerNameFlag, interruptHandlerName, interruptController, interruptId,
                                   project);
        if (!errorMessage.equals("")) {
            return errorMessage;
        }
        
        /*-----------------------------------------Repeatable input end ------------------------------------------------------*/
        return errorMessage;
    }
    
    /**
     * Returns "Empty" when the name equals the placeholder prompt text, "Number" when it starts
     * with a digit, and "Invalid" when any character is not an ASCII letter, digit or underscore.
     * Otherwise it returns empty. Examples: "1abc" gives "Number", "ab-c" gives "Invalid", and
     * "ab_c9" gives "". It expects a non-empty name, because charAt(0) is read before the loop.
     */
    public static String judgeInvalid(boolean interruptHandlerNameFlag, String interruptHandlerName) {
        if (interruptHandlerNameFlag == true) {
            if (interruptHandlerName.equals("Type your interrupt handler name")) {// empty
                return "Empty";
            }
            // first char in (0-9)
            if (isDigit(interruptHandlerName.charAt(0))) {
                return "Number";
            }
            for (int i = 0; i < interruptHandlerName.length(); i++) {
                if (!isLowerCase(interruptHandlerName.charAt(i)) && !isUpperCase(interruptHandlerName.charAt(i))
                        && !isDigit(interruptHandlerName.charAt(i)) && interruptHandlerName.charAt(i) != '_') {
                    return "Invalid";
                }
            }
            return "";
        }
        return "";
        
    }
    
    /**
     * The ranges cover only ASCII, so accented or other non-Latin letters count as invalid in
     * judgeInvalid.
     */
    public static boolean isUpperCase(char ch) {
        if (ch >= 'A' && ch <= 'Z') {
            return true;
        }
        return false;
        
    }
    
    public static boolean isLowerCase(char ch) {
        if (ch >= 'a' && ch <= 'z') {
            return true;
        }
        return false;
        
    }
    
    public static boolean isDigit(char ch) {
        if (ch >= '0' && ch <= '9') {
            return true;
        }
        return false;
    }
    
    /**
     * Flags names of the form "eiint" followed by digits whose value lies in [0, universe) and
     * returns "eiintm" for them. With universe 512, "eiint12" gives "eiintm", while "eiint512"
     * gives "". The length > 5 test keeps the suffix non-empty, because commons-lang isNumeric
     * treats an empty string as numeric. Double.valueOf is used so long digit runs cannot overflow
     * an int parse.
     */
    public static String judgeDefault(boolean interruptHandlerNameFlag, String interruptHandlerName, int universe) {
        if (interruptHandlerNameFlag == true) {
            if (interruptHandlerName.length() > 5 && interruptHandlerName.startsWith("eiint") && StringUtils.isNumeric(interruptHandlerName.substring(5))) {
                double userInput = Double.valueOf(interruptHandlerName.substring(5));
                if (userInput < universe && userInput >= 0) {
                    return "eiintm";
                }
            }
        }
        return "";
    }
    
    /**
     * Collects every interrupt id whose handler name equals the given name and joins them with ",
     * ". It reports "Duplicate+" followed by the list only when at least two ids matched. For
     * example, ids A and B give "A, B, ", which is trimmed to "A, B" and returned as "Duplicate+A,
     * B". A single match leaves no comma and returns "".
     */
    public static String judgeRepeat(boolean interruptHandlerNameFlag, String interruptHandlerName,
                                     InterruptController interruptController, String interruptId,
                                     ISMCProject project) {
        String interruptIdCurrent;
        String handlernameCurrent;
        
        if (interruptHandlerNameFlag == true) {
            String repeatIdList = "";
            for (Map.Entry<String, String> interruptCurrent : interruptController.getInterruptModel()
                    .getInterruptHandlerNameList().entrySet()) {
                interruptIdCurrent = interruptCurrent.getKey();
                handlernameCurrent = interruptCurrent.getValue();
                if (handlernameCurrent.equals(interruptHandlerName)) {
                    // On RH850U2A device groups, an id containing "22" or "31" is shown as its
                    // first two characters, an underscore and the model's interrupt name, so such
                    // ids read distinctly in the message.
                    if (JudgementSupport.getInstance().JudgeU2ADeviceGroup(project)
                            && (interruptIdCurrent.contains("22") || interruptIdCurrent.contains("31"))) {
                        String name = interruptController.getInterruptModel().getInterruptName(interruptIdCurrent);
                        interruptIdCurrent = interruptIdCurrent.substring(0, 2) + "_" + name;
                    }
                    repeatIdList += interruptIdCurrent + ", ";
                }
            }
            // The length test skips trimming when nothing matched, because the list is then still
            // empty.
            if (repeatIdList.length() > 2) {
                repeatIdList = repeatIdList.substring(0, repeatIdList.length() - 2);
                if (repeatIdList.contains(",")) {
                    return "Duplicate+" + repeatIdList;
                }
            }
            return "";
        }
        else {
            return "";
        }
    }
}
