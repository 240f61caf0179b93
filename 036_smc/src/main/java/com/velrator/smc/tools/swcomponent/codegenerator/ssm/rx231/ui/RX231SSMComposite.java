/*
 * Uses the shared 2B settings panel unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.ui.SSM2BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231SSMComposite extends SSM2BComposite{

	public RX231SSMComposite(Composite parent, int style) {
		super(parent, style);
	}

}
