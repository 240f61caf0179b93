/*
 * Makes this binding condition effective only while the selected id of the
 * "triggerSourceSelection" option starts with the configured parameter. registerConditionTriggers
 * looks up the option and attaches a listener. After that, each selection change recomputes the
 * result through calculateEffective and pushes it with setEffective. Until registration has found
 * the option, the condition reports false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class TauTriggerItemBdingCondition extends AbstractComplexCondition {

    private String parameter;
    private IOption option;

    @Override
    protected void parseParameter(String parameter) {
        this.parameter = parameter;
    }

    private String getParameter() {
        return parameter;
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource optSrc = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        option = optSrc.getOption("triggerSourceSelection");
        // Without the option no listener is attached, and calculateEffective keeps returning false
        // because the field stays null.
        if(option == null) {
            return;
        }
        option.addSelectionListener(new TriggerSourceSelectionListener());
    }

    @Override
    protected boolean calculateEffective() {
        if (option == null) {
            return false;
        }

        // This is a plain prefix test: with parameter "INT", a selected id "INT3" gives true and
        // "DMA0" gives false.
        return option.getSelection().getId().startsWith(getParameter());
    }

    private class TriggerSourceSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setEffective(calculateEffective());
        }
    }

}
