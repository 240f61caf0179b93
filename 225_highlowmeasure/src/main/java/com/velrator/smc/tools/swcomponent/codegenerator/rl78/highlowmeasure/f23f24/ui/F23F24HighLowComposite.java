/*
 * Trims the inherited high/low measurement panel to fit the selected unit, the channel and the
 * platform's group and pin count. After the base UI is built, it disposes the input-source
 * buttons, labels or the whole input group that do not apply, and it may dispose the noise-filter
 * button. It may also fill the channel numbers into the fixed TIMn label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.ui.AbstractHighLowComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24HighLowComposite extends AbstractHighLowComposite {

	public F23F24HighLowComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// The widgets must exist before they are disposed, so the base initialization runs first.
		super.initializeUI();
		adjustInputSrcUI();
		adjustNoiFilterUI();
	}

	private void adjustNoiFilterUI() {

		IPlatform platform = HighLowMeasureUtility.getPlatform(getAllocatable());
		int pincount = platform.getPinCount();
		String group = platform.getGroup();

		String unit = getAllocatable().getChannel(ChannelLevel.Level0);
		// Level1 must be numeric, or Integer.parseInt throws.
		int channel = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));

		// Only the 32-pin F24 parts on unit 1, channels 6 or 7, lose the noise-filter button.
		if (group.contains("F24") && 32 == pincount) {
			if (unit.equals("1")) {
				if (6 == channel || 7 == channel) {
					btnNoiseFilter.dispose();
				}
			}
		}

	}

	private void adjustInputSrcUI() {

		IPlatform platform = HighLowMeasureUtility.getPlatform(getAllocatable());
		String group = platform.getGroup();

		String unit = getAllocatable().getChannel(ChannelLevel.Level0);

		int pincount = platform.getPinCount();

		int channel = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));

		// For unit 1, channels 0 to 3 always drop the input group. Channels 4 and 5 drop it only
		// on F24 parts with more than 32 pins. Channels 6 and 7 are changed only on F24 parts: 32
		// pins fix the input to RTC1HZ, while more pins leave TIMn and RTC1HZ selectable. Other
		// groups keep every control.
		if (unit.equals("1")) {

			switch (channel) {
			case 0:
			case 1:
			case 2:
			case 3:
				grpInputSetting.dispose();
				break;
			case 4:
			case 5:
				if (group.contains("F24") && pincount > 32) {
					grpInputSetting.dispose();
				}
				break;
			case 6:
			case 7:
				if (group.contains("F24")) {
					if (pincount == 32) {
						disposeUiForRtc1hzFixed();
					} else if (pincount > 32) {
						btnRxd0.dispose();
						btnTi03.dispose();
						lblTimnFixed.dispose();
						lblRtc1hzFixed.dispose();
					}
				}
				break;
			default:
				break;
			}

		} else {

			// For any unit other than "1", channels 0 to 3 fix the input to TIMn. Channels 4 and 5
			// keep TIMn and TI03. Channels 6 and 7 keep TIMn, RTC1HZ and, only for channel 7,
			// RXD0. Other channel numbers keep every control.
			switch (channel) {
			case 0:
			case 1:
			case 2:
			case 3:
				disposeUiForTimnFixed();
				break;
			case 4:
			case 5:
				btnRxd0.dispose();
				btnRTC1HZ.dispose();
				lblRTC1HZ.dispose();
				lblTimnFixed.dispose();
				lblRtc1hzFixed.dispose();
				break;
			case 6:
			case 7:
				if (6 == channel) {
					btnRxd0.dispose();
				}
				btnTi03.dispose();
				lblTimnFixed.dispose();
				lblRtc1hzFixed.dispose();
				break;
			default:
				break;
			}

		}

	}

	/**
	 * Leaves only the fixed TIMn label and its siblings visible, with every selectable input
	 * source removed.
	 */
	private void disposeUiForTimnFixed() {
		btnRxd0.dispose();
		btnRTC1HZ.dispose();
		btnTi03.dispose();
		btnTimn.dispose();

		lblRTC1HZ.dispose();
		lblRtc1hzFixed.dispose();

		// Fills the [#n0] and [#n1] placeholders with the unit and the channel. For example, unit
		// 0 and channel 2 turn "TI[#n0][#n1]" into "TI02".
		lblTimnFixed.setText(lblTimnFixed.getText()
				.replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0))
				.replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));
	}

	/**
	 * Unlike the TIMn case, this keeps lblRTC1HZ and lblRtc1hzFixed and changes no label text.
	 */
	private void disposeUiForRtc1hzFixed() {
		btnRxd0.dispose();
		btnRTC1HZ.dispose();
		btnTi03.dispose();
		btnTimn.dispose();

		lblTimnFixed.dispose();
	}

}
