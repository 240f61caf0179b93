/*
 * Adapts the shared single-scan-mode settings panel by reducing its two-line port note to a single
 * device-specific message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3.ui.SSM3Composite;

import org.eclipse.swt.widgets.Composite;

public class RX113SSMComposite extends SSM3Composite{

	public RX113SSMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void updateNote(){
		lblNotePort2.dispose();
		// The second note label is disposed first, so only this one remains visible.
		lblNotePort.setText(Messages.labelNote49);
	}
}
