/*
 * Label binding for the operation clock prompt. It fills the placeholders {Actual}, {Min} and
 * {Max} in the label's template from the ClockPromptCalculator adapted from the option's selected
 * item.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToRange extends LabelTextBindingToOptionActualValue {

    public LabelTextBindingToRange(Label label, IOption option) {
        super(label, option);
    }
    
    @Override
    protected void refreshText() {
        IItem activeItem = option.getSelection();
        // The enabled state follows the option on every refresh, even when the item offers no
        // calculator and the text is left as it was.
        label.setEnabled(option.getEnabled());
        ClockPromptCalculator calculator = (ClockPromptCalculator) activeItem
                .getAdapter(IItemValueCalculator.class);
        if (calculator != null) {
            String originText = labelText.replace("{Actual}", calculator.getActualInput());
            originText = originText.replace("{Min}", calculator.getMinValue());
            originText = originText.replace("{Max}", calculator.getMaxValue());
            label.setText(originText);
        }
    }
}
