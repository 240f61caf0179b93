package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;

import org.eclipse.swt.widgets.Label;

/**
 * Shows the calculated bitrate and its error in a label by filling placeholders in the label's
 * template text.
 */
public class LabelTextBindingToActualBitrate extends LabelTextBindingToItemActualValue {

	public LabelTextBindingToActualBitrate(final Label label, final IItem item) {
		super(label, item);
	}

	protected void refreshText() {
		label.setEnabled(item.getOption().getEnabled());
		final BitrateValueCalculator calculator = (BitrateValueCalculator) item.getAdapter(IItemValueCalculator.class);
		// The item's calculator must be a BitrateValueCalculator; "xxx" is replaced with the
		// actual bitrate and "yyy" with the percentage error.
		label.setText(labelText.replaceAll("xxx", calculator.getActualInput()));
		label.setText(label.getText().replace("yyy", calculator.getBitrateError()));
	}
}
