/*
 * Supplies the F25 settings panel as a plain subclass of the ip1 slave layout, adding nothing
 * beyond passing on the SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip1.ui.IICAslaveLayout;

import org.eclipse.swt.widgets.Composite;

public class F25IICAComposite extends IICAslaveLayout {

    public F25IICAComposite(Composite parent, int style) {
        super(parent, style);
    }
	
}
