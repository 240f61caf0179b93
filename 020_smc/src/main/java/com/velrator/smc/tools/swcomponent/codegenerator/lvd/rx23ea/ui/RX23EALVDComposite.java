package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeB;

import org.eclipse.swt.widgets.Composite;

/**
 * Component UI for LVD of RX23EA
 * <br>
 */
public class RX23EALVDComposite extends LVDCompositeB {

	/**
	 * Constructor
	 * <br>
	 * 
	 * @param parent the composite
	 * @param style the SWT style
	 */
	public RX23EALVDComposite(Composite parent, int style) {
		// The superclass builds the shared LVD widgets.
		super(parent, style);
	}

	/**
	 * Initialize the LVD2 UI
	 * <br>
	 */
	@Override
	protected void iniLVDOtherChan() {
		// The superclass creates the filter widgets first, and they are then disposed here.
		super.iniLVDOtherChan();
		
		//Don't need to create Digital Filtering Function
		chkDigFlt.dispose();
		lblSmpClk.dispose();
		cmbSmpClk.dispose();
		lblNew.dispose();
	}

	/**
	 * Initialize the digital filter's UI items
	 * <br>
	 */
	@Override
	protected void initLVDOtherChanDigitalFilterUI() {
		//Don't need to implement digital filtering related functions
	}
}
