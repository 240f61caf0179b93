package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * This class declares how to create binding between the text of label and
 * option value. It is derived from LabelTextBindingToOptionActualValue.
 */
public class LabelTextBindingToRange extends LabelTextBindingToOptionActualValue {

    /**
     * Constructor.
     * 
     * @param label
     *            , see parameter of LabelBinding constructor.
     * @param option
     *            , see parameter of LabelBinding constructor.
     */
    public LabelTextBindingToRange(Label label, IOption option) {
        super(label, option);
    }

    /**
     * Rebuilds the text from the template in labelText. The template itself is never changed, so
     * the placeholders are found again on every refresh.
     */
    @Override
    protected void refreshText() {
        // get option and item
        IItem activeItem = this.option.getSelection();

        // refresh enable status.
        this.label.setEnabled(this.option.getEnabled());

        // get setting
        ClockPromptCalculator calculator = (ClockPromptCalculator) activeItem.getAdapter(IItemValueCalculator.class);

        // Without a calculator only the enabled state is refreshed, and the text stays as it is.
        if (calculator != null) {
            // replace macros.
            String text = this.labelText.replace("{Actual}", calculator.getActualInput());
            text = text.replace("{Min}", calculator.getMinValue());
            text = text.replace("{Max}", calculator.getMaxValue());
            // set text.
            this.label.setText(text);
        }

    }

}
