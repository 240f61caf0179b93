/*
 * Fills in placeholders in two inherited labels from the allocatable's unit and channel numbers,
 * then hands off to the base composite's setup. The slow-mode pin label gets a port name for five
 * unit and channel pairs. The TI label gets the unit and channel digits joined together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.ui.DividerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24DividerComposite extends DividerComposite {

	public F23F24DividerComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		
		IAllocatableOptionSource os = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// Unit is the Level0 value and channel is the Level1 value, both strings. For example,
		// unit "0" and channel "1" later become "01" in the TI label.
		String unit = os.getAllocatable().getChannel(ChannelLevel.Level0);
		String channel = os.getAllocatable().getChannel(ChannelLevel.Level1);

		// Only these five pairs name a pin. For example, unit "1" with channel "3" puts P10 in
		// place of xxx, and any other pair leaves xxx in the text.
		if ("0".equals(unit) && "1".equals(channel)) {
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx", "P30"));
		} else if ("0".equals(unit) && "6".equals(channel)) {
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx", "P14"));
		} else if ("0".equals(unit) && "7".equals(channel)) {
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx", "P120"));
		} else if ("1".equals(unit) && "1".equals(channel)) {
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx", "P12"));
		} else if ("1".equals(unit) && "3".equals(channel)) {
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx", "P10"));
		}
		
		// Label Generate at tauChannel #
		lbTiFixed.setText(lbTiFixed.getText().replace("[#n0][#n1]", unit + channel));
		// Both labels are rewritten before the base class setup runs.
		super.initializeUI();
	}

}
