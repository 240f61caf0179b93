package com.velrator.smc.swc.cg.rx.i2cmastermode.rx261.ui;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx660.ui.RX660RSCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX261RSCIComposite extends RX660RSCIComposite {

	public RX261RSCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// The parent builds the full UI first, so the RXI and TEI controls disposed below must
		// already exist.
		super.initializeUI();

		// remove RXI Priority and TEI Priority combobox.
		this.disposeUIItem();

		String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// Replace the channel number in the TXI priority label with ", RXI, TEI".
		lblTXIPriority.setText(lblTXIPriority.getText().replace(channelNo, ", RXI, TEI"));

	}

	@Override
	protected void modifyUI() {
		// Does not call the parent version; it loads the options and the SDA delay option itself.
		options = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optSDADelay = options.getOption("SDAOutDelay");

		String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// Prefix the channel number in the SDA setting group text with "00".
		grpSDASetting.setText(grpSDASetting.getText().replace(channelNo,	"00" + channelNo));

		// Set the SDA output delay label and option name to "0" + channel number.
		lblSDADelay.setText(Messages.RSCI_SSDADELAY.replace(
				"#x", "0" + channelNo));

		// The option name gets the same text as the label.
		optSDADelay.setName(Messages.RSCI_SSDADELAY.replace("#x", "0" + channelNo));

	}

	@Override
	protected void disposeUIItem() {
		this.lblRXIPriority.dispose();
		this.cmbRXIPriority.dispose();
		this.lblTEIPrority.dispose();
		this.cmbTEIPriority.dispose();
	}

}
