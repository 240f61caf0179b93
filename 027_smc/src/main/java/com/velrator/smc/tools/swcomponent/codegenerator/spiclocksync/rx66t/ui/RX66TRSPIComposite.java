/*
 * RSPI settings UI for RX66T, built on the RX71M composite. Emptying the dispose hooks keeps the
 * byte-swap radio buttons and the error-interrupt priority UI. The error-interrupt checkboxes are
 * disposed unless SlaveTx is active. The Disable and Enable radio buttons are bound to items of
 * the allocatable's Swap option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui.RX71MRSPIComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RSPI composite for RX66T, binding the byte swap option to the UI.
 */
public class RX66TRSPIComposite extends RX71MRSPIComposite {

	public RX66TRSPIComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void disposeSwapByteUI() {
	}
	
	@Override
	protected void disposeErrInt() {
		if (!optMode.isActive("SlaveTx")) {
			this.chkEri.dispose();
			this.chkCbEr.dispose();
		}
	}
	
	@Override
	protected void disposeErrIntPri() {
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		
		// Get source from Allocatable, then get option composite item.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// The option is looked up by the id "Swap". initializeUI then reads optSwap to bind the
		// two radio buttons, so it must be set first.
		optSwap = options.getOption("Swap");
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();

		new RadioButtonBindingItem(rdoSwDis, optSwap.getItem("Disable"));
		new RadioButtonBindingItem(rdoSwEn, optSwap.getItem("Enable"));
	}
}
