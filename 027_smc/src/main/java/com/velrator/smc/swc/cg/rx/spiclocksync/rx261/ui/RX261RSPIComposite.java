/*
 * Extends the RX23EA RSPI settings panel with a byte-swap setting: initializeOption looks up the
 * "Swap" option from the allocatable, and initializeUI then binds the inherited disable/enable
 * radio buttons to its items. initializeUI reads optSwap, so it relies on initializeOption having
 * run first. disposeSwapByteUI is emptied so that the inherited swap-byte controls are kept for
 * this device.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx261.ui;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.ui.RX23EARSPIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX261RSPIComposite
 * 
 */
public class RX261RSPIComposite extends RX23EARSPIComposite {

	public RX261RSPIComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		
        IAllocatableOptionSource options = getAllocatable()
        .getAdapter(IAllocatableOptionSource.class);
        
		// The option source comes from the allocatable's adapter, and the "Swap" option stored
		// here is what initializeUI binds to.
		optSwap = options.getOption("Swap");
	}
	
	@Override
	protected void initializeUI() {		
		super.initializeUI();
		
        // Each radio button is bound to the item whose id matches its meaning, so the item ids
        // "Disable" and "Enable" must exist under the "Swap" option.
        new RadioButtonBindingItem(rdoSwDis, optSwap.getItem("Disable"));
        new RadioButtonBindingItem(rdoSwEn, optSwap.getItem("Enable"));
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.ui.RX23EARSPIComposite#
	 * disposeSwapByteUI()
	 */
	@Override
	protected void disposeSwapByteUI() {
		// The empty body skips the parent's swap-byte disposal step, so rdoSwDis and rdoSwEn stay
		// available for the bindings made in initializeUI.
		return;
	}
	
	
}
