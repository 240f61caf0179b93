/*
 * Checkbox panel for G15 that adds no behaviour to PortnCheckboxComposite; it is the type that
 * G15PortnCheckboxCompositeSource builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("rawtypes")
public class G15PortnCheckboxComposite extends PortnCheckboxComposite{
	public G15PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}

}
