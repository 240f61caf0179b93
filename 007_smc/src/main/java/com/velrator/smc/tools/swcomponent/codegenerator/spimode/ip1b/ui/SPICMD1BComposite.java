/*
 * Binds one SPI command's settings combos to their options, showing timing and slave-select
 * controls only when the parent SPI mode is a master mode. initializeOption reads buffer width and
 * swap from the parent allocatable's option source and decides master mode from the parent's mode
 * string. For a master it adds the master layout and then fetches the divider and delay options.
 * initializeUI relies on those fields, binding each combo to the option of the same role, and uses
 * the same isMaster test so that only fetched options are bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPICMDComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;

import org.eclipse.swt.widgets.Composite;

public class SPICMD1BComposite extends SPICMDComposite {

	protected String mode;

	public SPICMD1BComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeOption() {
		IAllocatableOptionSource parentOptions = getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		optBufWid = parentOptions.getOption("BufWid");
		optSwap = parentOptions.getOption("Swap");

		// Only an AbstractSPIMode1B parent supplies a mode; otherwise mode stays unset and
		// isMaster keeps its prior value.
		if (getAllocatable().getParent() instanceof AbstractSPIMode1B) {
			AbstractSPIMode1B spiMode = (AbstractSPIMode1B)getAllocatable().getParent();
			mode = spiMode.getMode();
			// Four mode strings count as master, so for example "SlaveTx" or "SlaveFull" gives
			// false.
			this.isMaster = mode.equals("MasterFull") || mode.equals("MasterTx") || mode.equals("MultiMasterFull") || mode.equals("MultiMasterTx");
		}
		
		// The master widgets are added before any option lookup, and only for masters.
		if (isMaster) {
			addMasterLayout();
		}

		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optDataLen = options.getOption("DataLen");
		optFormat = options.getOption("Format");
		optCPha = options.getOption("CPha");
		optCPol = options.getOption("CPol");

		// For a slave these six fields are never assigned here, which is why initializeUI repeats
		// the isMaster check before binding them.
		if (isMaster) {
			optBRDiv = options.getOption("BRDiv");
			optSLAssert = options.getOption("SLAssert");
			optSLNegate = options.getOption("SLNegate");
			optClkDelay = options.getOption("ClkDelay");
			optNegDelay = options.getOption("NegateDelay");
			optNextDelay = options.getOption("NextDelay");			
		}
	}

	protected void deinitializeOption() {
	}

	protected void initializeUI() {
		new ComboBindingOption(cmbDataLen, optDataLen);
		new ComboBindingOption(cmbFormat, optFormat);
		new ComboBindingOption(cmbCPha, optCPha);
		new ComboBindingOption(cmbCPol, optCPol);

		if (isMaster) {
			new ComboBindingOption(cmbBRDiv, optBRDiv);
			new ComboBindingOption(cmbSLAssert, optSLAssert);
			new ComboBindingOption(cmbSLNegate, optSLNegate);
			new ComboBindingOption(cmbClkDelay, optClkDelay);
			new ComboBindingOption(cmbNegDelay, optNegDelay);
			new ComboBindingOption(cmbNextDelay, optNextDelay);			
		}
	}

	protected void deinitializeUI() {
	}

}
