/*
 * Pin editing panel for G15 that removes the output current controls from PortItemComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("rawtypes")
public class G15PortItemComposite extends PortItemComposite{
	public G15PortItemComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override	
	protected void DisposeControls(){
		rdoOutputCurrent.dispose();
		cmbOutputCurrentSet.dispose();	
		lbOutputCurrent.dispose();
		// The max-current label and combo may be absent, so they are disposed only when they
		// exist. The other three controls are disposed unconditionally.
		if (lbOutputMaxCurrent != null){
			lbOutputMaxCurrent.dispose();
		}
		if (cmbOutputMaxCurrent != null){
			cmbOutputMaxCurrent.dispose();
		}
	}
}
