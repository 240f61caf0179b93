/*
 * Extends the RX23EA RSPI settings panel for the RX140. It keeps the swap-byte controls by making
 * their disposal a no-op, then binds the two radio buttons to the Disable and Enable items of the
 * Swap option.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx140.ui;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.ui.RX23EARSPIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * [RX1xx] RSPI
 * 		
 */

public class RX140RSPIComposite extends RX23EARSPIComposite {

	public RX140RSPIComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	//Swap byte off
	protected void disposeSwapByteUI(){
		// do nothing
	}

	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options =
				getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// initializeUI dereferences optSwap, so this assignment has to happen before it.
		optSwap = options.getOption("Swap");
	}

	protected void initializeUI() {
		super.initializeUI();
		// Swap byte
		new RadioButtonBindingItem(rdoSwDis, optSwap.getItem("Disable"));
		new RadioButtonBindingItem(rdoSwEn, optSwap.getItem("Enable"));
	}
}
