/*
 * Tailors the inherited input pulse interval panel to the allocator's channel level 1 value. For
 * channel "2", initializeOption removes the input source group. initializeInputSourceSettingUI
 * binds the input source label and combo to the InputSrc option, then picks, per channel, what
 * controls whether the setting label is visible.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.ui.AbstractInputPulIntComposite;

import org.eclipse.swt.widgets.Composite;

public class G24InputPulIntComposite extends AbstractInputPulIntComposite {

	public G24InputPulIntComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		String channel = getAllocatable().getAllocator().getChannelLevel1();
		super.initializeOption();
		
		if ("2".equals(channel))
		{
			// Disposing the group takes it and its child controls off the panel, so channel "2"
			// offers no input source choice.
			grpInSrcSet.dispose();
		}
	}

	@Override
	protected void initializeInputSourceSettingUI() {
		String channel = getAllocatable().getAllocator().getChannelLevel1();

		if (optInputSrc != null) {
			new LabelBindingOption(lblInputSrc, optInputSrc);
			new ComboBindingOption(cmbInputSrc, optInputSrc);
			new LabelTextBindingToItemName(lblSet, optInputSrc);
			if ("1".equals(channel)) {
				new LabelVisibleBindingToItemSelection(lblSet, optInputSrc.getItem(IP1Constants.ITEM_ELC_INPUT));
			} else if ("3".equals(channel)) {
				lblSet.setVisible(false);
			} else {
				// Reached for every channel other than "1" and "3", including a null channel,
				// since equals on a string literal returns false for null.
				new LabelInvisibleBindingToItemSelection(lblSet, optInputSrc.getItem(IP1Constants.ITEM_TI));
			}
		}
	}
}
