/*
 * Decides whether one item of an option may be chosen, based on the peer clock source selection,
 * and offers no remedy when the choice is allowed. The item id comes in as the parameter, and the
 * clock source option is looked up and watched as a trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * Condition that allows only the count item while the clock source is an external input.
 */
public class InputCountCondition extends AbstractComplexCondition {

    private IOption opclockSource;
    private String opitem;
    protected String errMessage;

    /**
     * The parameter is the item id that this condition guards.
     */
    protected void parseParameter(String parameter) {
        opitem = parameter;
    }

    protected void registerConditionTriggers() {

        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        opclockSource = optionSource.getOption(IP2PWMConstants.OPCLOCKSOURCE);

        if (opclockSource != null) {
            registerConditionTrigger(opclockSource);
        }

    }

    protected boolean calculateEffective() {

        // ClockSource
        if (opclockSource == null) {
            return false;
        }
        // Uses contains, so any selection id that includes the input item id counts as an external
        // input.
        if (opclockSource.getSelection().getId().contains(IP2PWMConstants.ITEMINPUT)) {

            if (opitem.equals(IP2PWMConstants.ITEMCOUNT)) {
                return true;
            }
            return false;
        }
        // With any other clock source, every item is allowed.
        return true;
    }

    @Override
    public ITrueOperation getTrueOperation() {
        // A failing condition yields an operation that only names the clock source option; its run
        // does nothing.
        if (getEffective()) {
            return null;
        }
        return new TrueOperation();
    }

    private class TrueOperation implements ITrueOperation {

        public String getOptionName() {
            return opclockSource.getName();
        }

        public String getSelectionName() {
            return null;
        }

        public void run() {
        }
    }

}
