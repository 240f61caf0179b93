/*
 * Fills placeholders in two divider UI labels for the allocated unit and channel, then lets the
 * base class run its own initializeUI. The slow-mode pin label's "xxx" becomes P30, P120 or P10
 * for unit/channel 0/1, 0/7 or 1/3, and stays "xxx" for any other pair. The fixed TI label's
 * "[#n0][#n1]" becomes the unit and channel digits joined, so unit 0 channel 3 gives "03".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.ui.DividerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F22DividerComposite extends DividerComposite
{
	public F22DividerComposite (Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initializeUI ()
	{
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		String unitNo = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
		String channelNo = optionSource.getAllocatable().getChannel(ChannelLevel.Level1);
		
		if ("0".equals(unitNo) && "1".equals(channelNo))
		{
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx", "P30"));
		}
		else if ("0".equals(unitNo) && "7".equals(channelNo))
		{
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx", "P120"));
		}
		else if ("1".equals(unitNo) && "3".equals(channelNo))
		{
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx", "P10"));
		}
		
		lbTiFixed.setText(lbTiFixed.getText().replace("[#n0][#n1]", unitNo + channelNo));
		
		super.initializeUI();
	}
}
