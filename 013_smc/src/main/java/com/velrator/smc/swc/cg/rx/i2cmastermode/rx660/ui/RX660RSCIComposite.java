/*
 * Adjusts the inherited SCI I2C settings panel for RX660 channel numbering. After the base layout
 * is built, it re-reads the SDA delay option and the TXI, RXI and TEI priority options. It pads
 * the channel number in the SDA group title and in the SDA delay label and option name. It also
 * strips the channel number from the three interrupt priority labels and option names.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TSCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX660RSCIComposite extends RX66TSCIComposite {

	public RX660RSCIComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		// modifyUI edits text that the labels and options already hold, so it has to run after the
		// inherited initialisation, not before it.
		super.initializeUI();
		modifyUI();
	}

	protected void modifyUI() {
		options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optSDADelay = options.getOption("SDAOutDelay");
		optTXIPriority = options.getOption("IntTXIPriority");
		optRXIPriority = options.getOption("IntRXIPriority");
		optTEIPriority = options.getOption("IntTEIPriority");

		String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// Integer.parseInt throws NumberFormatException for a non-numeric channel. For channel
		// "5", the "5" in the group title becomes "005" and #x in the label becomes "05". For
		// channel "11", they become "011" and "11".
		if(Integer.parseInt(channelNo) < 10) {
			grpSDASetting.setText(grpSDASetting.getText().replace(channelNo, "00" + channelNo));
			lblSDADelay.setText(Messages.RSCI_SSDADELAY.replace("#x", "0" + channelNo));
			optSDADelay.setName(Messages.RSCI_SSDADELAY.replace("#x", "0" + channelNo));
		} else {
			grpSDASetting.setText(grpSDASetting.getText().replace(channelNo, "0" + channelNo));
			lblSDADelay.setText(Messages.RSCI_SSDADELAY.replace("#x", channelNo));
			optSDADelay.setName(Messages.RSCI_SSDADELAY.replace("#x", channelNo));
		}
		// String.replace removes every occurrence of the channel digits in the text, not only the
		// first one.
		lblTXIPriority.setText(lblTXIPriority.getText().replace(channelNo, ""));
		lblRXIPriority.setText(lblRXIPriority.getText().replace(channelNo, ""));
		lblTEIPrority.setText(lblTEIPrority.getText().replace(channelNo, ""));
		optTXIPriority.setName(optTXIPriority.getName().replace(channelNo, ""));
		optRXIPriority.setName(optRXIPriority.getName().replace(channelNo, ""));
		optTEIPriority.setName(optTEIPriority.getName().replace(channelNo, ""));
	}
}
