/*
 * Adapts the shared single-scan-mode settings panel for one device. After the base class builds
 * the high-reference-voltage group, the internal option is removed, and the two-line port note is
 * reduced to one message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3.ui.SSM3Composite;

import org.eclipse.swt.widgets.Composite;

public class RX111SSMComposite extends SSM3Composite{

	public RX111SSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createHiRefVoltGrp() {
		super.createHiRefVoltGrp();		
		// Disposing the button removes it from its parent, so it no longer appears or takes space
		// in the group.
		rdoInternal.dispose();
	}
	
	@Override
	protected void updateNote(){
		lblNotePort2.dispose();
		// Using the label's whole current text as the search target always yields labelNote4, even
		// when the label is empty.
		lblNotePort.setText(lblNotePort.getText().replace(lblNotePort.getText(), Messages.labelNote4));
	}
}
