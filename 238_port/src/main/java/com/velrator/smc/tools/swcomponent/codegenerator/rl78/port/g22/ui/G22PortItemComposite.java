package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * G22 port item view. Its DisposeControls removes the output current controls that the parent
 * creates.
 */
public class G22PortItemComposite extends PortItemComposite {

	/**
	 * Constructor for G22 port item display UI
	 * 
	 * @param parent
	 * @param style
	 */
	public G22PortItemComposite(Composite parent, int style) {
		// Calling the Constructor in parent class
		super( parent, style );
	}

	/**
	 * Function used to dispose the output current controls not used on G22
	 */
	@Override
	protected void DisposeControls() {
		// Output current controls dispose
		rdoOutputCurrent.dispose( );
		// These three are disposed without a null check, so they must exist when this runs.
		cmbOutputCurrentSet.dispose( );
		lbOutputCurrent.dispose( );
		// The max current label and combo may be null here, so each is checked before disposal.
		if (this.lbOutputMaxCurrent != null) {
			this.lbOutputMaxCurrent.dispose( );
		}

		if (this.cmbOutputMaxCurrent != null) {
			this.cmbOutputMaxCurrent.dispose( );
		}
	}
}
