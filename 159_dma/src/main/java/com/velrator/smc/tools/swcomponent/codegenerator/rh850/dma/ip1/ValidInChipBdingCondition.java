/*
 * Decides whether this binding condition holds for the current device by matching the platform's
 * package path and pin count against a parameter list. parseParameter fills validConditions.
 * registerConditionTriggers fetches the platform once and reads its pin count and "PackagePath"
 * property, so it must run before calculateEffective. No listener is attached, so the result
 * reflects the values read at registration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;

import java.util.HashMap;
import java.util.Map;

public class ValidInChipBdingCondition extends AbstractComplexCondition {

    private static final String CONDITION_SPLITER = "\\|\\|";

    private static final String CHIP_SPLITER = "##";

    private static final String PIN_SPLITER = ";";

    private static final int VALID_LENGTH = 2;

    private IPlatform platform;

    private Map<String, String[]> validConditions;

    private String packagePath;

    private int pinCount;

    public ValidInChipBdingCondition() {
        validConditions = new HashMap<String, String[]>();
    }

    @Override
    protected void parseParameter(String parameter) {
        super.parseParameter(parameter);

        // The expected form is key##pins||key##pins, with pins separated by ";". For example,
        // "AB##64;100||CD##144" yields AB→[64,100] and CD→[144]. Entries like "AB##" drop their
        // empty tail and are skipped. A repeated key keeps its last pin list, and whitespace just
        // before "##" stays part of the key.
        String[] conditions = parameter.split(CONDITION_SPLITER);

        for (int i = 0; i < conditions.length; i++) {
            String[] chipInfos = conditions[i].trim().split(CHIP_SPLITER);

            if (chipInfos.length == VALID_LENGTH) {
                validConditions.put(chipInfos[0], chipInfos[1].trim().split(PIN_SPLITER));
            }

        }

    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        if (platform == null) {
            platform = DMAUtility.getPlatform(this.getAllocatalbe());
        }

        pinCount = platform.getPinCount();
        packagePath = platform.getProperty("PackagePath");
    }

    @Override
    protected boolean calculateEffective() {
        for (Map.Entry<String, String[]> condition : validConditions.entrySet()) {
            // The key only has to appear somewhere in the package path. Pin entries that don't
            // parse are skipped, so with the map above, a path containing AB on a 100-pin device
            // gives true.
            if (packagePath.contains(condition.getKey())) {
                for (String pinCountStr : condition.getValue()) {
                    try {
                        int pinCountVal = Integer.parseInt(pinCountStr.trim());

                        if (pinCountVal == pinCount) {
                            return true;
                        }
                    } catch (NumberFormatException ex) {
                        continue;
                    }
                }
            }
        }

        // An empty map, or no matching key and pin pair, ends here.
        return false;
    }

}
