package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;

import org.eclipse.swt.widgets.Label;

/**
 * Bind the text of a label to the actual bitrate of the bitrate item.
 * This class is used for displaying the actual bitrate in label.
 *
 */
public class LabelTextBindingToActualBitrate extends LabelTextBindingToItemActualValue {

    /**
     * Instantiates a new label text binding to actual bitrate.
     *
     * @param label the label
     * @param item actual bitrate item
     */
    public LabelTextBindingToActualBitrate(Label label, IItem item) {
        super(label, item);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue#refreshText()
     */
    protected void refreshText() {

        // get IItemValueCalculator from bitate item
        IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);

        // Without a value calculator the label keeps its previous text.
        if (calculator != null) {
            // The actual input must hold two parts separated by ';'. The first replaces "xxx" and
            // the second "yyy" in the label's template text.
            String[ ] display = calculator.getActualInput().split(";");

            // replace xxx and yyy values to label
            label.setText(labelText.replace("xxx", display[0]).replace("yyy", display[1]));
        }
    }
}
