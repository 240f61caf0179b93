/*
 * Provides the RX71M panel by reusing SSM1BComposite unchanged, passing the parent and SWT style
 * straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b.ui.SSM1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSSMComposite extends SSM1BComposite{

	public RX71MSSMComposite(Composite parent, int style) {
		super(parent, style);
	}
}
