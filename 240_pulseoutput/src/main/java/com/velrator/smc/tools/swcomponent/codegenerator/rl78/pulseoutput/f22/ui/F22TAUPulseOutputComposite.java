/*
 * Removes controls from the pulse output settings form that the current unit and channel do not
 * support. The base class does its own channel-based disposal first. The form then reads the
 * allocatable's option source, its unit (level 0) and its channel (level 1). From these it
 * disposes or hides widgets whose options are absent. On a 24-pin device, unit 1 channel 0 loses
 * its trigger, noise and edge controls, and its edge label reads as software-fixed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F22TAUPulseOutputComposite extends PulseOutputComposite {

	/**
	 * Create the form.
	 * 
	 * @param parent
	 * @param style
	 */
	public F22TAUPulseOutputComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void disposeChannelDiff() {
		super.disposeChannelDiff();

		// Remove controls for options that do not exist on this unit/channel
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		String unit = getAllocatable().getAllocator().getChannelLevel0();
		String channel = getAllocatable().getAllocator().getChannelLevel1();

		// The four slave buttons go together, and only when none of the items slavechannel4 to
		// slavechannel7 exists; if even one exists, all four remain.
		if (options.getOption("SelSlave").getItem("slavechannel4") == null
				&& options.getOption("SelSlave").getItem("slavechannel5") == null
				&& options.getOption("SelSlave").getItem("slavechannel6") == null
				&& options.getOption("SelSlave").getItem("slavechannel7") == null) {
			btslave4.dispose();
			btslave5.dispose();
			btslave6.dispose();
			btslave7.dispose();
		}

		if (options.getOption("InputSrc") == null) {
			lblInput.dispose();
			cmbInput.dispose();
			lblSet.dispose();
		} else {
			// With an input source option present, unit 0 channel 4 keeps the input combo but only
			// hides lblSet instead of disposing it.
			if ("0".equals(unit) && "4".equals(channel)) {
				lblSet.setVisible(false);
			}
		}

		if ( (pincount == 24) && ("1".equals(unit)) && (("0".equals(channel))) ){
			btExtTrg.dispose();
			chkEnNoise.dispose();
			cmbEdg.dispose();
			btSftTrg.dispose();
			lblInputEdge.setText(Messages.lblSoftwareFixed);
		}

	}

}
