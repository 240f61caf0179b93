/*
 * Adds a plain label showing the normal-mode text to the inherited GSM group of the SCI smart card
 * panel. When the panel is disposed, either that label or the inherited GSM radio buttons are
 * removed, depending on whether optGSM holds both GSM items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeIP1B;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX66TSCIComposite extends SCICompositeIP1B{
	protected  Label 	lblrdoGSMNormalMode;
	
	public RX66TSCIComposite(Composite parent, int style) {
		super(parent, style);
	}
	@Override
	protected void disposeControls()
	{
		super.disposeControls();
		// If optGSM has both "GSMNomalMode" and "GSMMode", the inherited radio buttons stay and
		// the extra label is disposed. Otherwise the two radio buttons are disposed and the label
		// stays.
		if((optGSM.getItem("GSMNomalMode")!=null && optGSM.getItem("GSMMode")!=null)){
			lblrdoGSMNormalMode.dispose();
		} else {
			rdoGSM.dispose();
			rdoGSMNormalMode.dispose();
		}
	}
	@Override
	protected void createContents(Composite parent) {
		super.createContents(parent);
		// The label is placed in the inherited grpGSM group, so it is created after the base
		// contents.
		lblrdoGSMNormalMode = new Label(grpGSM, SWT.NONE);
		lblrdoGSMNormalMode.setText(Messages.textrdoNormalMode);
	}
}
