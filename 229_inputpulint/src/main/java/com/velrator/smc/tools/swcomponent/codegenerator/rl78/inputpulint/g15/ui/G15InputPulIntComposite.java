/*
 * G15 settings panel that keeps just one of two input-source widgets, chosen by the Level1
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.ui.AbstractInputPulIntComposite;

import org.eclipse.swt.widgets.Composite;

public class G15InputPulIntComposite extends AbstractInputPulIntComposite {
	public G15InputPulIntComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeOption() {
		// The channel is read before the base class builds the widgets. Channel "1" disposes
		// lblSet and keeps the input source group; every other channel disposes grpInSrcSet.
		String channel = getAllocatable().getAllocator().getChannelLevel1();
		super.initializeOption();
		if ("1".equals(channel)) {
			lblSet.dispose();
		} else {
			grpInSrcSet.dispose();
		}
	}

	@Override
	protected void initializeInputSourceSettingUI() {
		// The label and combo are bound only when the input source option exists; otherwise both
		// stay unbound.
		if (optInputSrc != null) {
			new LabelBindingOption(lblInputSrc, optInputSrc);
			new ComboBindingOption(cmbInputSrc, optInputSrc);
		}
	}
}
