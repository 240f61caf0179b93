/*
 * Refreshes a label from the range values of the selected item's ClockPromptCalculator, replacing
 * the {Actual}, {Min} and {Max} tokens in the inherited label text.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * This class binds a label to the range text of a option or item with {Actual}, {Min} and {Max} macro supporting.
 *
 */

public class LabelTextBindingToRange extends LabelTextBindingToOptionActualValue {

    public LabelTextBindingToRange(Label label, IOption option) {
        super(label, option);
    }

    @Override
    protected void refreshText() {
        IItem activeItem = this.option.getSelection();
        // Enablement follows the option even when no calculator is found.
        this.label.setEnabled(this.option.getEnabled());
        // The item's calculator adapter, when present, must be a ClockPromptCalculator or the cast
        // throws; when it is absent, the label text is left unchanged.
        ClockPromptCalculator calculator = (ClockPromptCalculator) activeItem.getAdapter(IItemValueCalculator.class);
        if (calculator != null) {
            String text = this.labelText.replace("{Actual}", calculator.getActualInput());
            // getMinValue and getMaxValue return null until the calculator has run, and
            // String.replace rejects a null replacement.
            text = text.replace("{Min}", calculator.getMinValue());
            text = text.replace("{Max}", calculator.getMaxValue());
            this.label.setText(text);
        }
    }
}
