/*
 * Adjusts the slave settings form before the base class initializes it. The master unit (channel
 * level 0) and the slave channel (level 2) decide whether the slow-mode checkbox and its pin label
 * are kept. When they are kept, the "xxx" placeholder in the label is replaced by a pin name
 * chosen from that pair and, for one pair, from the project's pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F22TAUSlaveComposite extends SlaveComposite {

	/**
	 * Create the form.
	 * 
	 * @param parent
	 * @param style
	 */
	public F22TAUSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {

		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		String selMaster = optionSource.getAllocatable().getChannel(
				ChannelLevel.Level0);

		String selSlave = optionSource.getAllocatable().getChannel(
				ChannelLevel.Level2);
		// Set to true only when the project's pin count equals 24; it is used only for the master
		// 1 / slave 3 label.
		boolean is24 = (24 == PulseOutputUtility.getPinCounts(
				getAllocatable().getProject()).intValue());

		// The pairs kept are: slave 1 under any master, master 0 with slave 6 or 7, and master 1
		// with slave 3. For example, master 0 with slave 3 fails every test and goes to the else
		// branch.
		if ("1".equals(selSlave) || ("0".equals(selMaster) && "6".equals(selSlave))
				|| ("0".equals(selMaster) && "7".equals(selSlave))
				|| ("1".equals(selMaster) && "3".equals(selSlave))) {
			if (("0".equals(selMaster) && "1".equals(selSlave))) {
				lblSlwMdPin
				.setText(lblSlwMdPin
						.getText().replace("xxx", "P30"));				
			} else if ("0".equals(selMaster) && "6".equals(selSlave)) {
				lblSlwMdPin.setText(lblSlwMdPin.getText().replace(
						"xxx", "P14"));
			} else if ("0".equals(selMaster) && "7".equals(selSlave)) {
				lblSlwMdPin.setText(lblSlwMdPin.getText().replace(
						"xxx", "P120"));
			} else if ("1".equals(selMaster) && "1".equals(selSlave)) {
				lblSlwMdPin
						.setText(lblSlwMdPin
								.getText().replace("xxx", "P12"));				
			}else if ("1".equals(selMaster) && "3".equals(selSlave)) {
				// Master 1 with slave 3 gives "P120" on a 24-pin device and "P10/P120" on any
				// other pin count.
				if(is24){
					lblSlwMdPin
					.setText(lblSlwMdPin
							.getText().replace("xxx", "P120"));
				}else{
					lblSlwMdPin
					.setText(lblSlwMdPin
							.getText().replace("xxx", "P10/P120"));
				}

			}
		
		} else {
			// Both widgets are disposed before super.initializeUI is called, so that call meets
			// them already disposed.
			chkMode.dispose();
			lblSlwMdPin.dispose();
		}

		super.initializeUI();
	}

}
