/*
 * Settings panel for a square-wave channel that adjusts the inherited show button and label once
 * the base UI is built. It reads the slowmode option, the unit and channel numbers and the
 * project's pin count. From these it either removes both widgets or rewrites the label with a pin
 * name for certain unit/channel pairs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.ui.AbstractSquareComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class F25SquareComposite extends AbstractSquareComposite {

	private IOption opShow;

    public F25SquareComposite(Composite parent, int style) {
        super(parent, style);
    }

	/**
	 * Runs the base set-up before touching btnShow and lblShow.
	 */
	protected void initializeUI() {
		super.initializeUI();

		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		String unit = getAllocatable().getChannel(ChannelLevel.Level0);
		String channel = getAllocatable().getChannel(ChannelLevel.Level1);
		int pinCount = SquareUtility.getPinCounts(getAllocatable().getProject());
		// Only 80- and 100-pin projects get the P14, P12 and P10/P120 labels; on any other pin
		// count those three cases dispose the label instead, while the button stays.
		boolean isValidPinCount = pinCount == 100 || pinCount == 80;

		opShow = optionSource.getOption("slowmode");
		// Without a slowmode option both widgets are disposed; unit/channel pairs not listed below
		// keep the label's inherited text.
		if (opShow == null) {
			btnShow.dispose();
			lblShow.dispose();
		} else {
			if (unit.equals("0") && channel.equals("1")) {
				lblShow.setText(Messages.slowmodemes.replace("xxx", "P30"));
			}
			if (unit.equals("0") && channel.equals("6")) {
				if (isValidPinCount) {
					lblShow.setText(Messages.slowmodemes.replace("xxx", "P14"));
				} else {
					lblShow.dispose();
				}
			}
			if (unit.equals("0") && channel.equals("7")) {
				lblShow.setText(Messages.slowmodemes.replace("xxx", "P120"));
			}

			if (unit.equals("1") && channel.equals("1")) {
				if (isValidPinCount) {
					lblShow.setText(Messages.slowmodemes.replace("xxx", "P12"));
				} else {
					lblShow.dispose();
				}
			}
			if (unit.equals("1") && channel.equals("3")) {
				if (isValidPinCount) {
					lblShow.setText(Messages.slowmodemes.replace("xxx", "P10/P120"));
				} else {
					lblShow.dispose();
				}
			}
		}
	}
}
