/*
 * Builds the main RSPI channel view by disposing the widgets the current mode does not use and
 * binding the rest to the allocatable's options. The constructor first disposes the swap-byte
 * controls. initializeOption forces Mode to the filter's Mode choice, derives isTx and isSlave
 * from it, fetches the options into the fields and disposes mode-specific widgets through
 * updateLayoutbyMode. initializeUI checks the same flags before binding the master widgets and the
 * Rx callback, so it relies on initializeOption having run first. getPreference and setPreference
 * save and restore the selected tab.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.LabelVisibleBindingToDataHandling;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.AbstractRSPILayout;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.CmdNumBindingOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;

import org.eclipse.swt.widgets.Composite;

public class RX71MRSPIComposite extends AbstractRSPILayout {
	// ////////////////////////////////////////////////////
	// //////////////// Main view option /////////////////
	// ////////////////////////////////////////////////////
	// Current option list

	protected IOption optBufWid;
	// Swap byte
	protected IOption optSwap;
	// Parity
	protected IOption optParity;
	// Master option list
	protected IOption optCKdelay;
	protected IOption optSLNdelay;
	protected IOption optNAdelay;
	protected IOption optAutoStp;
	protected IOption optMosiIdle;
	protected IOption optOutMode;
	// Tx/Rx option list
	protected IOption optLoop;
	protected IOption optDataFx;
	protected IOption optConfigFx;

	// Tx option list
	protected IOption optPriTx;
	// Rx option list
	protected IOption optPriRx;
	protected IOption optEriSpi;
	// Error option list
	protected IOption optPriExSpi;
	// Interrupt callbacks
	protected IOption optCbTx;
	protected IOption optCbRx;
	protected IOption optCbErSpi;

	// Transmit Command option list
	protected IOption optCmdNum;
	// ////////////////////////////////////////////////////
	// //////////////// Advanced tab ////////////////////
	// ////////////////////////////////////////////////////
	// Bitrate
	protected IDynamicItem valBitrate;

	public RX71MRSPIComposite(Composite parent, int style) {
		super(parent, style);
		// The swap-byte controls are disposed in every mode right after the base layout is built,
		// and initializeUI binds none of them.
		disposeSwapByteUI();
	}

	protected void disposeSwapByteUI() {
		lblSwap.dispose();
		rdoSwDis.dispose();
		rdoSwEn.dispose();
	}

	protected void initializeOption() {
		// Parent
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);

		// Current
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optMode = options.getOption("Mode");
		// The filter's Mode choice overwrites the allocatable's Mode. It has to be set before isTx
		// and isSlave are derived, because both read optMode.
		optMode.setSelection(getFilterMode());
		isTx = optMode.isActive("MasterTx") || optMode.isActive("SlaveTx");
		// checkSlaveMode is protected, so a subclass can redefine which modes count as slave.
		isSlave = checkSlaveMode();

		optBufWid = options.getOption("BufWid");
		optParity = options.getOption("Parity");
		// Master
		optCKdelay = options.getOption("CKdelay");
		optSLNdelay = options.getOption("SLNdelay");
		optNAdelay = options.getOption("NAdelay");
		optAutoStp = options.getOption("AutoStp");
		optMosiIdle = options.getOption("MosiIdle");
		optOutMode = options.getOption("OutMode");
		optLoop = options.getOption("Loop");

		// Tx/Rx
		optDataFx = options.getOption("DataFx");
		// Tx
		optPriTx = options.getOption("PriTx");

		// Rx
		optPriRx = options.getOption("PriRx");
		optEriSpi = options.getOption("EriSpi");

		// Error
		optPriExSpi = options.getOption("PriExSpi");
		optCbTx = options.getOption("CbTx");
		optCbRx = options.getOption("CbRx");
		optCbErSpi = options.getOption("CbErSpi");

		// Transmit Command
		optCmdNum = options.getOption("CmdNum");

		// Advanced
		if (!isSlave)
			valBitrate = (IDynamicItem) options.getOption("Bitrate").getSelection();

		// Widget disposal runs last, once both flags are known.
		updateLayoutbyMode();
	}

	protected boolean checkSlaveMode() {
		// Example: MasterFull and MasterTx give false, so the bitrate is read and the master
		// widgets are kept; SlaveFull and SlaveTx give true.
		boolean isSlave = optMode.isActive("SlaveFull") || optMode.isActive("SlaveTx");
		return isSlave;
	}

	/**
	 * Scans the context filter's options for the one with id Mode and returns the id of its
	 * selected item. If no such option is found, it falls back to SlaveFull, which makes the view
	 * a slave view. The cast throws ClassCastException if the filter is not an
	 * RX651ClockSyncFilter.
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

	/**
	 * Example: SlaveTx sets both isSlave and isTx, so all three branches run. The view then loses
	 * the speed, output-timing and auto-stop groups, the MOSI idle and loop widgets, the Rx
	 * priority and callback, both error-interrupt checks and the error priority.
	 */
	protected void updateLayoutbyMode() {
		// Slave: Dispose the layout in SLAVE mode
		if (isSlave) {
			updateLayoutSlave();
		}
		// Transmit-only modes, MasterTx and SlaveTx, drop the Rx priority and callback widgets as
		// well as both error-interrupt checks.
		if (isTx) {
			cmbPriRx.dispose();
			lblPriRx.dispose();
			chkCbRx.dispose();
			disposeErrInt();
		}
		// Slave Tx mode
		if (optMode.isActive("SlaveTx")) {
			disposeErrIntPri();
		}
	}

	protected void disposeErrInt() {
		chkEri.dispose();
		chkCbEr.dispose();
	}

	protected void disposeErrIntPri() {
		lblPriEx.dispose();
		cmbPriEx.dispose();
	}

	protected void updateLayoutSlave() {
		grpSpeed.dispose();
		grpOutTime.dispose();
		grpAutoStp.dispose();
		lblMosiIdle.dispose();
		lblLoop.dispose();
		cmbMosiIdle.dispose();
		cmbLoop.dispose();
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void initializeUI() {
		// Current
		new ComboBindingOption(cmbBufWid, optBufWid);
		new ComboBindingOption(cmbParity, optParity);

		// Master
		if (!isSlave) {
			new TextBindingItem(txtBitrate, valBitrate);
			new LabelTextBindingToActualBitrate(lblActual, valBitrate);
			new ComboBindingOption(cmbCKdelay, optCKdelay);
			new ComboBindingOption(cmbSLNdelay, optSLNdelay);
			new ComboBindingOption(cmbNAdelay, optNAdelay);
			// A null AutoStp option skips this binding instead of throwing.
			if (optAutoStp != null)
				new CheckButtonBindingItem(chkAutoStp, optAutoStp.getItem("Enable"));

			new ComboBindingOption(cmbMosiIdle, optMosiIdle);
			new ComboBindingOption(cmbLoop, optLoop);
		}
		new ComboBindingOption(cmbOutMode, optOutMode);
		// Tx/Rx
		new ComboBindingOption(cmbDataFx, optDataFx);
		new LabelVisibleBindingToDataHandling(htkConfigFx, optDataFx);

		// Tx
		if (optPriTx != null) {
			new LabelTextBindingToOptionName(lblPriTx, optPriTx);
			new ComboBindingOption(cmbPriTx, optPriTx);
		}
		if (optCbTx != null)
			new CheckButtonBindingItem(chkCbTx, optCbTx.getItem("Enable"));
		// Rx
		if (!isTx)
			new CheckButtonBindingItem(chkCbRx, optCbRx.getItem("Enable"));
		if (optPriRx != null) {
			new LabelTextBindingToOptionName(lblPriRx, optPriRx);
			new ComboBindingOption(cmbPriRx, optPriRx);
		}
		// The error callback binding depends only on EriSpi, so a missing CbErSpi next to an
		// existing EriSpi would throw a NullPointerException.
		if (optEriSpi != null) {
			new CheckButtonBindingItem(chkEri, optEriSpi.getItem("Enable"));
			new CheckButtonBindingItem(chkCbEr, optCbErSpi.getItem("Enable"));
		}

		// Error
		if (optPriExSpi != null) {
			new LabelBindingOption(lblPriEx, optPriExSpi);
			new ComboBindingOption(cmbPriEx, optPriExSpi);
		}
		// Transmit Command
		new CmdNumBindingOptionItems(cmbCmdNum, optCmdNum, tabFolder);
	}

	@Override
	protected void deinitializeUI() {

	}

	/**
	 * Stores the selected command tab index under TabCMD; setPreference reads the same key back,
	 * so the two keys must stay equal.
	 */
	public CompositePreference getPreference() {
		CompositePreference pref = new CompositePreference();
		pref.putInteger("TabCMD", tabFolder.getSelectionIndex());
		return pref;
	}

	public void setPreference(CompositePreference pref) {
		tabFolder.setSelection(pref.getInteger("TabCMD"));
	}
}
