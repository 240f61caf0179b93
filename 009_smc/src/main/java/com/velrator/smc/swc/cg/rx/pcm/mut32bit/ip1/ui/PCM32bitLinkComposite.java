/*
 * Wires one link row of the 32-bit phase-counting UI to its options. initializeOption runs first
 * and reads the source map and several options from the allocatable and its parent. initializeUI
 * then binds the source and counter combos to their options. It also enables both combos only
 * while the parent's startStopSml option has its "Enable" item active.
 */
package com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui;

import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.AbstractMTU32bit;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class PCM32bitLinkComposite extends AbstractPCM32bitLinkComposite {

	public PCM32bitLinkComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeOption() {

		// The parent must be an AbstractMTU32bit, or the cast on the next lines throws
		// ClassCastException.
		pcm32Alloc = getAllocatable().getParent();

		serviceEntry = Constants.getServiceEntry(getAllocatable().getProject());
		AbstractMTU32bit mtu = (AbstractMTU32bit) getAllocatable().getParent();
		srcInfo = mtu.getSrcInfo();
		// This has to come after srcInfo is assigned, because it reads srcInfo's keys.
		getAllMtuSources();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optSrcCfg = options.getOption("SrcCfg");
		optSrcRes = options.getOption("SrcRes");
		optTmrCnt = options.getOption("TmrCnt");

		IAllocatableOptionSource optionsParent = pcm32Alloc.getAdapter(IAllocatableOptionSource.class);
		// startStopSml is read from the parent's options, not from this allocatable's.
		optStartStopSml = optionsParent.getOption("startStopSml");

	}

	protected void deinitializeOption() {

	}

	protected void initializeUI() {
		new CComboBindingToOption(this, cmbSrcCfg, optSrcCfg, valsSrcCfg);

		new CComboBindingToOption(this, cmbTmrCnt, optTmrCnt, valsTmrCnt);

		// Both combos follow the same parent item, so they are enabled and disabled together.
		new CComboEnableBindingToItemSelection(cmbSrcCfg, optStartStopSml.getItem("Enable"));
		new CComboEnableBindingToItemSelection(cmbTmrCnt, optStartStopSml.getItem("Enable"));

	}

	protected void deinitializeUI() {
		deleteOneLink();
	}

	protected void getAllMtuSources() {

		for (String module : srcInfo.keySet()) {
			allMtuSources.add(module);
		}
	}

}
