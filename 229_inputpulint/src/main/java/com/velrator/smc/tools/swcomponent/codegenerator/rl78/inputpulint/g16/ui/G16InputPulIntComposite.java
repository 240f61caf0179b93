/*
 * Tailors the inherited input-pulse settings panel to the level-1 channel of its allocatable,
 * which must be a G16InputPulInt. It disposes the widgets that do not apply, may replace the
 * source selector with fixed text, and then binds the remaining input-source label and combo to
 * optInputSrc.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16.G16InputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16.G16Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.ui.AbstractInputPulIntComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

public class G16InputPulIntComposite extends AbstractInputPulIntComposite {

	public G16InputPulIntComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeInputSourceSettingUI() {
		String channel = getAllocatable().getAllocator().getChannelLevel1();

		G16InputPulInt evtCount = (G16InputPulInt) getAllocatable();

		// && binds tighter than ||, so this holds for channel 1 at any pin count, and for channel
		// 5 only when isPinCount(10) is false.
		if ("1".equals(channel) || ("5".equals (channel)) && (!evtCount.isPinCount(10))) {
			lblSet.dispose();
		}
		else if ("5".equals (channel) && (evtCount.isPinCount(10))) {
			lblInputSrc.dispose();
			cmbInputSrc.dispose();

			lblSet.setText(G16Messages.fIL_fixed);
			lblSet.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
			/* Set the font color of the fixed input source information */
			lblSet.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			btnNoiseFilter.dispose();

		} else {
			grpInSrcSet.dispose();
		}

		// The channel 5 case with isPinCount(10) disposed lblInputSrc and cmbInputSrc above, so it
		// must not bind them.
		if (optInputSrc == null || "5".equals (channel) && (evtCount.isPinCount(10))) return;

		new LabelBindingOption(lblInputSrc, optInputSrc);
		new ComboBindingOption(cmbInputSrc, optInputSrc);
	}
}
