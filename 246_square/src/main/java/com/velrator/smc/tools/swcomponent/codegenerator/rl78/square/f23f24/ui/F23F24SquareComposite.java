/*
 * Adapts the square-wave settings panel to F23F24. After the base UI is built, it checks for a
 * "slowmode" option. If none exists, it disposes the show button and label. Otherwise it fills the
 * label with the slow-mode message, naming the output pin for the unit and channel pair.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.ui.AbstractSquareComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class F23F24SquareComposite extends AbstractSquareComposite {

	public F23F24SquareComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Holds the slowmode option looked up during initializeUI. It stays null when the allocatable
	 * has no such option.
	 */
	private IOption opShow;

	@Override
	protected void initializeUI() {
		// The base call must run first, because it builds btnShow and lblShow, which are disposed
		// or filled below.
		super.initializeUI();

		final IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		String unit = getAllocatable().getChannel(ChannelLevel.Level0);
		String seq = getAllocatable().getChannel(ChannelLevel.Level1);

		// show the slow mode message with the channel's output pin, if the option exists
		opShow = optionSource.getOption("slowmode");
		// Without the option both widgets are disposed, and the panel shows no slow-mode control.
		if (opShow == null) {
			btnShow.dispose();
			lblShow.dispose();
		} else {

			// The placeholder "xxx" is replaced by a pin for five unit/channel pairs: 0/1 gives
			// P30, 0/6 P14, 0/7 P120, 1/1 P12 and 1/3 P10. Any other pair leaves the label text as
			// the base UI set it.
			if (unit.equals("0") && seq.equals("1")) {
				lblShow.setText(Messages.slowmodemes.replace("xxx", "P30"));
			}

			if (unit.equals("0") && seq.equals("6")) {
				lblShow.setText(Messages.slowmodemes.replace("xxx", "P14"));
			}

			if (unit.equals("0") && seq.equals("7")) {
				lblShow.setText(Messages.slowmodemes.replace("xxx", "P120"));
			}

			if (unit.equals("1") && seq.equals("1")) {
				lblShow.setText(Messages.slowmodemes.replace("xxx", "P12"));
			}

			if (unit.equals("1") && seq.equals("3")) {
				lblShow.setText(Messages.slowmodemes.replace("xxx", "P10"));
			}

		}
	}
}
