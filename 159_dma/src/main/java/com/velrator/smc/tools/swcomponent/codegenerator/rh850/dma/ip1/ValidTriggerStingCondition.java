/*
 * Holds while the selected id of the "triggerSourceSelection" option starts with any prefix from
 * the ";"-separated parameter. parseParameter splits the prefixes up front.
 * registerConditionTriggers finds the option and attaches a listener, so each selection change
 * reruns calculateEffective and reports the result through setEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class ValidTriggerStingCondition extends AbstractComplexCondition {

    private String[] parameters;
    private IOption triggerSourceOpt;

    @Override
    protected void parseParameter(String parameter) {
        // A trailing ";" adds no prefix because String.split drops trailing empty strings. An
        // inner empty piece, as in "A;;B", becomes "", which every id starts with.
        this.parameters = parameter.split(";");
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource allocOptSrc = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        triggerSourceOpt = allocOptSrc.getOption("triggerSourceSelection");

        if (triggerSourceOpt != null) {
            triggerSourceOpt.addSelectionListener(new TriggerSourceSelectionListener());
        }
    }

    @Override
    protected boolean calculateEffective() {
        if (triggerSourceOpt == null) {
            // Before registration, or without the option, the result is false.
            return false;
        }

        String selectId = triggerSourceOpt.getSelection().getId();

        for (String parameter : parameters) {
            // For example, prefixes "A0" and "B" accept "B12" and reject "C1".
            if (selectId.startsWith(parameter)) {
                return true;
            }
        }
        return false;
    }

    private class TriggerSourceSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setEffective(calculateEffective());
        }
    }
}
