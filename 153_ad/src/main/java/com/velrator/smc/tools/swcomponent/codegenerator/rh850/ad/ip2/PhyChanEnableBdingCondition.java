/*
 * Makes a binding condition effective when the id of the current "dataFormatSelect" selection
 * equals one of the semicolon-separated ids in the parameter. For type "ADCJ",
 * registerConditionTriggers takes the option from the allocatable itself. For
 * "ADCJ_VIRTUAL_CHANNEL", it takes the option from the parent. For any other type the field stays
 * null and the condition is not effective. parseParameter supplies the id list that
 * calculateEffective walks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PhyChanEnableBdingCondition extends AbstractComplexCondition {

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
        // A parameter such as "A;B" yields the ids "A" and "B".
        subParameters = parameter.split(";");
    }

    @Override
    protected boolean calculateEffective() {
        if (optDataFormat == null) {
            return false;
        }

        String dataFormatSelectId = optDataFormat.getSelection().getId();

        // Matching is exact and case-sensitive, and the first equal id returns true. With ids "A"
        // and "B", a selection id of "B" is effective and "C" is not.
        for (String para : subParameters) {
            if (para.equals(dataFormatSelectId)) {
                return true;
            }
        }
        return false;
    }

}
