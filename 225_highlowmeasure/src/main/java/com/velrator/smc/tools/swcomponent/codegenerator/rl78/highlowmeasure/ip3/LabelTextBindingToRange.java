package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * Binds a label text to the actual value and measurable range of the selected
 * item of an option. Makes the label enable with the option.
 */
public class LabelTextBindingToRange extends LabelTextBindingToOptionActualValue {

    /**
     * Constructs binding between a label and an option.
     * @param newLabel label to bind
     * @param newOption option to bind
     */
    public LabelTextBindingToRange(Label newLabel, IOption newOption) {
        super(newLabel, newOption);
    }

    /**
     * Every item of the bound option must adapt to a ClockPromptCalculator or to null, because any
     * other calculator type fails the cast.
     */
    @Override
    protected void refreshText() {
        IItem activeItem = option.getSelection();

        // The enabled state follows the option even when no calculator is found and the text is
        // left unchanged.
        label.setEnabled(option.getEnabled());

        ClockPromptCalculator calculator = (ClockPromptCalculator) activeItem
                .getAdapter(IItemValueCalculator.class);

        if (calculator != null) {
            String text = labelText;
            // String.replace throws on a null replacement, so the calculator must have calculated
            // before the label is refreshed.
            text = text.replace("{Actual}", calculator.getActualInput());
            text = text.replace("{Min}", calculator.getMinValue());
            text = text.replace("{Max}", calculator.getMaxValue());
            label.setText(text);
        }
    }

}
