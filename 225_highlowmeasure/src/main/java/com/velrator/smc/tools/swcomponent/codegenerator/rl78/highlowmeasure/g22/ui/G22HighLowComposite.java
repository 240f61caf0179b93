/*
 * Builds the high/low measurement settings panel, then trims the input-source widgets by Level1
 * channel number. Channels 0, 1 and 5 show a fixed-source label with the unit and channel filled
 * in. Channels 2, 3, 4 and 6 lose the whole input group, and channel 7 keeps the selectable
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.ui.AbstractHighLowComposite;

import org.eclipse.swt.widgets.Composite;

public class G22HighLowComposite extends AbstractHighLowComposite
{
	public G22HighLowComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		adjustInputSrcUI();
	}

	private void adjustInputSrcUI()
	{
		// A non-numeric channel throws NumberFormatException here, and numbers outside 0–7 match
		// no case and leave every widget in place.
		int channel = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));
		switch (channel)
		{
		case 0:
		case 1:
		case 5:
			disposeUiForTimnFixed();
			break;
		case 2:
		case 3:
		case 4:
		case 6:
			grpInputSetting.dispose();
			break;
		case 7:
			lblTimnFixed.dispose();
			lblSet.dispose();
			break;
		}
	}

	private void disposeUiForTimnFixed()
	{
		lblInputSrc.dispose();
		cmbInputSrc.dispose();
		lblSet.dispose();
		lblTimnFixed.setText(lblTimnFixed.getText()
				.replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0))
				.replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));
	}
}
