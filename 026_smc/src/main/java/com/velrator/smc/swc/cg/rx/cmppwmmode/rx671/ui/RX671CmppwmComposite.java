/*
 * Adjusts the inherited RX72N panel for RX671: its pin GUI refresh is overridden to do nothing,
 * and updateLayoutbyPackageDiff disposes the checkboxes and combos whose backing options are null.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx671.ui;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx72n.ui.RX72NCmppwmComposite;

import org.eclipse.swt.widgets.Composite;

public class RX671CmppwmComposite extends RX72NCmppwmComposite {
	
	public RX671CmppwmComposite(Composite parent, int style) {
		super(parent, style);		
	}

	@Override
	protected void updatePinGUI() {		
		
	}

	@Override
	protected void updateLayoutbyPackageDiff() {
		// Each null check is independent, so an enable checkbox can be disposed while its value
		// combo stays, or the reverse.
		if(null==optEn4AP){		
			chkCmp4AP.dispose();
		}
		
		if(null==opt4AP){		
			cmbCmp4AP.dispose();
		}
		
		if(null==optEn4CN){		
			chkCmp4CN.dispose();
		}
		
		if(null==opt4CN){		
			cmbCmp4CN.dispose();
		}
		

		if(null==optEnU3B){		
			chkCmpU3B.dispose();
		}
		
		if(null==optU3B){		
			cmbCmp3BP.dispose();
		}
		

		if(null==optEnU3D){		
			chkCmpU3D.dispose();
		}
		
		if(null==optU3D){		
			cmbCmp3DN.dispose();
		}

		if(null==optEnW4D){		
			chkCmp4DN.dispose();
		}
		
		if(null==optW4D){		
			cmbCmp4DN.dispose();
		}
	}
}
