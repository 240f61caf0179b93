/*
 * Builds the SCI clock-synchronous channel view and binds its widgets to the allocatable's
 * options. initializeOption forces Mode to the filter's Mode choice, derives isTx and isSlave from
 * it, fetches the options into the fields and then calls updateLayoutbyMode. initializeUI binds
 * the direction, invert, clock, phase, polarity and Tx widgets in every mode. It binds the receive
 * data, error interrupt and Rx and error callbacks only when the mode receives, and binds the
 * bitrate and modulation only outside slave modes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.LabelVisibleBindingToDataHandling;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui.AbstractSCILayout;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCIComposite extends AbstractSCILayout {
	// Option list
	protected IOption optDirection;
	protected IOption optInvert;
	protected IOption optModulate;

	// Clock option list
	protected IOption optClkDelay;
	protected IOption optClkPol;

	// Tx/Rx option list
	protected IOption optEri;
	protected IOption optCbTx;
	protected IOption optCbRx;
	protected IOption optCbEr;

	// Master option list
	protected IOption optClock;
	protected IOption optDataTx;
	protected IOption optConfigTx;

	// Slave option list
	protected IOption optDataRx;
	protected IOption optConfigRx;

	// Tx option list
	protected IOption optPriTx;

	// Rx option list
	protected IOption optPriRx;

	// Error option list
	protected IOption optPriEx;

	// Advanced tab
	protected IOption optCKS;
	protected IDynamicItem valBitrate;

	public RX71MSCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeOption() {
		// Parent
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);

		// Current
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optMode = options.getOption("Mode");
		// The filter's Mode choice overwrites the allocatable's Mode and must be set before isTx
		// and isSlave are derived from optMode.
		optMode.setSelection(getFilterMode());
		optDirection = options.getOption("Direction");
		optInvert = options.getOption("Invert");
		optModulate = options.getOption("Modulate");
		isTx = optMode.isActive("MasterTx") || optMode.isActive("SlaveTx");
		// SlaveFull and SlaveTx are the slave modes, and MasterTx and SlaveTx are the
		// transmit-only ones, so SlaveTx sets both flags.
		isSlave = optMode.isActive("SlaveFull") || optMode.isActive("SlaveTx");

		// Clock
		optClkDelay = options.getOption("ClkPha");
		optClkPol = options.getOption("ClkPol");

		// Tx/Rx
		optEri = options.getOption("EriSci");
		optCbTx = options.getOption("CbTx");
		optCbRx = options.getOption("CbRx");
		optCbEr = options.getOption("CbErSci");
		optClock = options.getOption("Clock");
		// Tx
		optDataTx = options.getOption("DataTx");
		optConfigTx = options.getOption("ConfigTx");
		optPriTx = options.getOption("PriTx");

		// Rx
		optDataRx = options.getOption("DataRx");
		optConfigRx = options.getOption("ConfigRx");

		optPriRx = options.getOption("PriRx");

		// Error
		optPriEx = options.getOption("PriExSci");

		// Advanced tab
		if (!isSlave)
			valBitrate = (IDynamicItem) options.getOption("Bitrate").getSelection();

		// updateLayoutbyMode runs after both flags are set, so it can read them.
		updateLayoutbyMode();
	}

	/**
	 * Returns the selected item id of the filter option with id Mode, falling back to SlaveFull
	 * when no such option exists. The cast throws ClassCastException for any other filter type.
	 */
	protected String getFilterMode() {
		RX651ClockSyncFilter filter = (RX651ClockSyncFilter) getAllocatable().getAllocator().getContext()
				.getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode"))
				return opt.getSelection().getId();
		}
		return "SlaveFull";
	}

	protected void deinitializeOption() {
	}

	protected void initializeUI() {
		// Direction
		new RadioButtonBindingItem(rdoLSB, optDirection.getItem("LSB"));
		new RadioButtonBindingItem(rdoMSB, optDirection.getItem("MSB"));
		// Invert
		new RadioButtonBindingItem(rdoNormal, optInvert.getItem("InvNM"));
		new RadioButtonBindingItem(rdoInvert, optInvert.getItem("Invert"));
		// Clock
		new ComboBindingOption(cmbClock, optClock);

		// Master
		if (!isSlave) {
			new TextBindingItem(txtBitrate, valBitrate);
			new LabelTextBindingToActualBitrate(lblActual, valBitrate);
			// Modulate
			if (optModulate != null)
				new CheckButtonBindingItem(chkModulate, optModulate.getItem("Enable"));
		}
		// Sampling clock phase
		new CheckButtonBindingItem(chkClkDelay, optClkDelay.getItem("Enable"));
		new CheckButtonBindingItem(chkClkPol, optClkPol.getItem("Enable"));
		// Tx
		new ComboBindingOption(cmbDataTx, optDataTx);
		new LabelVisibleBindingToDataHandling(htkConfigTx, optDataTx);

		new LabelTextBindingToOptionName(lblPriTx, optPriTx);
		new ComboBindingOption(cmbPriTx, optPriTx);

		new CheckButtonBindingItem(chkCbTx, optCbTx.getItem("Enable"));
		// Example: with MasterFull isTx is false, so the Rx data, the error interrupt and both
		// callbacks are bound; with MasterTx or SlaveTx they are skipped.
		if (!isTx) {
			new ComboBindingOption(cmbDataRx, optDataRx);
			new LabelVisibleBindingToDataHandling(htkConfigRx, optDataRx);
			// Error interrupt
			new CheckButtonBindingItem(chkEri, optEri.getItem("Enable"));
			new CheckButtonBindingItem(chkCbRx, optCbRx.getItem("Enable"));
			new CheckButtonBindingItem(chkCbEr, optCbEr.getItem("Enable"));
		}
		// Rx
		if (optPriRx != null) {
			new LabelTextBindingToOptionName(lblPriRx, optPriRx);
			new ComboBindingOption(cmbPriRx, optPriRx);
		}

		// Error
		if (optPriEx != null) {
			new LabelTextBindingToOptionName(lblPriEx, optPriEx);
			new ComboBindingOption(cmbPriEx, optPriEx);
		}
	}

	@Override
	protected void deinitializeUI() {

	}
}
