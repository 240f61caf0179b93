/*
 * Makes a setting condition effective when the selected item id of "dataFormatSelect" is listed in
 * the semicolon-separated parameter. The option comes from the allocatable itself when its type is
 * "ADCJ", and from the parent when the type is "ADCJ_VIRTUAL_CHANNEL". Any other type leaves the
 * option null, so the result is false. parseParameter fills the id list that calculateEffective
 * compares against.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PhyChanEnableStingCondition extends AbstractComplexCondition {

    private IOption optDataFormat;

    private String[] subParameters;

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        String allocatableType = getAllocatalbe().getType();
        if (allocatableType.equals("ADCJ")) {
            IAllocatableOptionSource optionSource = getAllocatalbe()
                    .getAdapter(IAllocatableOptionSource.class);

            optDataFormat = optionSource.getOption("dataFormatSelect");

            registerConditionTrigger(optDataFormat);
        } else if (allocatableType.equals("ADCJ_VIRTUAL_CHANNEL")){

            IAllocatableOptionSource optionSource = getAllocatalbe()
                    .getParent().getAdapter(IAllocatableOptionSource.class);

            optDataFormat = optionSource.getOption("dataFormatSelect");

            registerConditionTrigger(optDataFormat);
        }
    }

    @Override
    protected void parseParameter(String parameter) {
        if (parameter == null || parameter.isEmpty()) {
            return;
        }
        // For example, "X;Y" becomes the two ids "X" and "Y", each compared exactly against the
        // selection id.
        subParameters = parameter.split(";");
    }

    @Override
    protected boolean calculateEffective() {
        if (optDataFormat == null) {
            return false;
        }

        String dataFormatSelectId = optDataFormat.getSelection().getId();

        // The first matching id ends the loop with true. No match falls through to false.
        for (String para : subParameters) {
            if (para.equals(dataFormatSelectId)) {
                return true;
            }
        }
        return false;
    }

}
