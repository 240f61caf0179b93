/*
 * Binds the command-settings combo boxes of an SPI channel view to the option values of its
 * allocatable. initializeOption reads Mode from the parent allocatable to set the master flag and
 * adds the master layout when the flag is set. It then fetches this allocatable's own options into
 * the fields. initializeUI binds each combo to its option, and binds the four master combos only
 * when the flag is set, so it relies on initializeOption having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICMDComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MRSPICMDComposite extends RSPICMDComposite {

	public RX71MRSPICMDComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// Parent
		IAllocatableOptionSource opts = getAllocatable()
				.getParent().getAdapter(IAllocatableOptionSource.class);
		// Mode comes from the parent allocatable, so the master choice follows the enclosing
		// channel rather than this command.
		optMode = opts.getOption("Mode");
		// Current
		isMaster = optMode.isActive("MasterFull") || optMode.isActive("MasterTx");
		
		// Only MasterFull and MasterTx count as master; any other Mode selection leaves the master
		// layout out.
		if(isMaster)
			addMasterLayout();
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optDataLen = options.getOption("DataLen");
		optFormat = options.getOption("Format");
		optCPha = options.getOption("CPha");
		optCPol = options.getOption("CPol");
		// Master
		optBRDiv = options.getOption("BRDiv");
		optClkDelay = options.getOption("ClkDelay");
		optNegDelay = options.getOption("NegateDelay");
		optNextDelay = options.getOption("NextDelay");
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void initializeUI() {
		// Current
		new ComboBindingOption(cmbDataLen, optDataLen);
		new ComboBindingOption(cmbFormat, optFormat);
		new ComboBindingOption(cmbCPha, optCPha);
		new ComboBindingOption(cmbCPol, optCPol);
		// Master
		if (isMaster) {
			new ComboBindingOption(cmbBRDiv, optBRDiv);
			new ComboBindingOption(cmbClkDelay, optClkDelay);
			new ComboBindingOption(cmbNegDelay, optNegDelay);
			new ComboBindingOption(cmbNextDelay, optNextDelay);
		}
	}

	@Override
	protected void deinitializeUI() {
	}

}
