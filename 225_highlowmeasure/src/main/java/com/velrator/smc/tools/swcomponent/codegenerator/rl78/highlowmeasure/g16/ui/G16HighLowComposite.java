/*
 * Trims the input-setting controls that the base high/low composite creates, according to the
 * Level1 channel number of the allocatable. initializeUI runs the base setup first, so the widgets
 * already exist when adjustInputSrcUI disposes some of them or fills in the fixed label. A Level1
 * value that is not a decimal integer makes parseInt throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.ui.AbstractHighLowComposite;

import org.eclipse.swt.widgets.Composite;

public class G16HighLowComposite extends AbstractHighLowComposite
{

	/**
	 * コンストラクタ
	 * 
	 * 
	 */
	public G16HighLowComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initializeUI()
	{
		super.initializeUI();

		// 入力ソースの選択が必要かない場合
		adjustInputSrcUI();
	}

	private void adjustInputSrcUI()
	{
		int channelMn = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));

		// Only channels 1 and 5 keep the input-setting group. For example, channel 3 takes the
		// else branch and disposes the whole group. Channel 1 drops the fixed label, while channel
		// 5 keeps it but drops the selectable source.
		if (1 == channelMn || 5 == channelMn)
		{
			if (1 == channelMn)
			{
				lblTimnFixed.dispose();
			}
			else
			{
				String timnString = lblTimnFixed.getText();
				// The [#n0] and [#n1] placeholders get the Level0 and Level1 channel strings. With
				// unit 0 and channel 5, [#n0][#n1] becomes 05.
				lblTimnFixed.setText(timnString.replace(
						"[#n0]", getAllocatable().getChannel(ChannelLevel.Level0)).replace(//$NON-NLS-1$
						"[#n1]", getAllocatable().getChannel(ChannelLevel.Level1))); //$NON-NLS-1$

				lblInputSrc.dispose();
				cmbInputSrc.dispose();
			}

			lblSet.dispose();
		}
		else
		{
			grpInputSetting.dispose();
		}
	}

}
