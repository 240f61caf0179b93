/*
 * Makes a setting condition effective when the parent allocatable's "bufferAmplifier" option is
 * checked. Its true and false operations select "checked" or "unchecked" and report the option
 * name and the chosen item's name. Every method reads the field set in registerConditionTriggers.
 * That call must run first and must find the option for the other methods to have something to act
 * on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class WiringBreak1AMPStingCondition extends AbstractComplexCondition {

    /**
     * Filled from the parent's option source in registerConditionTriggers. It is null if that
     * source has no "bufferAmplifier" option.
     */
    private IOption optBufferAmpEnable;

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource adcOptionSource = getAllocatalbe()
                .getParent().getAdapter(IAllocatableOptionSource.class);

        optBufferAmpEnable = adcOptionSource.getOption("bufferAmplifier");
        if (optBufferAmpEnable != null) {
            registerConditionTrigger(optBufferAmpEnable);
        }
    }

    @Override
    protected boolean calculateEffective() {

        return optBufferAmpEnable
                .isActive("checked");
    }

    @Override
    public ITrueOperation getTrueOperation() {
        return new TrueOperation();
    }

    @Override
    public IFalseOperation getFalseOperation() {
        return new FalseOperation();
    }

    /**
     * Selects the option's "checked" item, and reports that item's display name as the selection.
     */
    private class TrueOperation implements ITrueOperation {
        @Override
        public String getOptionName() {
            return optBufferAmpEnable.getName();
        }

        @Override
        public String getSelectionName() {
            return optBufferAmpEnable
                    .getItem("checked")
                    .getName();
        }

        @Override
        public void run() {
            optBufferAmpEnable
                    .setSelection("checked");
        }
    }

    /**
     * Selects the option's "unchecked" item, and reports that item's display name as the
     * selection.
     */
    private class FalseOperation implements IFalseOperation {

        @Override
        public String getOptionName() {
            return optBufferAmpEnable.getName();
        }

        @Override
        public String getSelectionName() {
            return optBufferAmpEnable
                    .getItem("unchecked")
                    .getName();
        }

        @Override
        public void run() {
            optBufferAmpEnable
                    .setSelection("unchecked");

        }
    }
}
