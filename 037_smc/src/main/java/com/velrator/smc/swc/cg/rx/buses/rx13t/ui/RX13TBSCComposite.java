/*
 * RX13T bus settings page that keeps the inherited RX24T layout and bindings, but sets the second
 * bus label from Messages.lblBusP2_24t before the inherited setup runs.
 */
package com.velrator.smc.swc.cg.rx.buses.rx13t.ui;

import com.velrator.smc.swc.cg.rx.buses.rx24t.ui.RX24TBSCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;

import org.eclipse.swt.widgets.Composite;

public class RX13TBSCComposite extends RX24TBSCComposite{

	/**
	 * 
	 * @param parent Composite
	 * @param style int
	 */
	public RX13TBSCComposite(Composite parent, int style) {
		super(parent,style);
	}

	@Override
	protected void updateUI(){
		// update lable text.
		lblBusP2.setText(Messages.lblBusP2_24t);
	}

	@Override
	protected void initializeUI() {
		updateUI();
		super.initializeUI();
	}
}
