package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;

import org.eclipse.swt.widgets.Label;

/**
 * LabelTextBindingToActualBitrate
 * 
 * Update Label Text for actual bitrate
 */
public class LabelTextBindingToActualBitrate extends LabelTextBindingToItemActualValue {

    /**
     * Constructor of LabelTextBindingToActualBitrate
     * 
     * @param label The SWT label
     * @param item The associated item
     */
    public LabelTextBindingToActualBitrate(Label label, IItem item){
    	super(label, item);
    }
    
    /**
     * Calculate actual value and set text 
     * 
     * @return none
     */
    protected void refreshText() {
        // Without a calculator adapter the label keeps its current text.
        IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
        if (calculator != null) {
            // actual input holds two parts separated by ';' for the "xxx" and "yyy" placeholders
            String[] display = calculator.getActualInput().split(";");
            // The actual input must hold a ';' followed by text; split drops trailing empty parts,
            // so input like "a;" leaves no second part for "yyy".
            label.setText(labelText.replace("xxx", display[0]).replace("yyy", display[1]));
        }
    }
}
