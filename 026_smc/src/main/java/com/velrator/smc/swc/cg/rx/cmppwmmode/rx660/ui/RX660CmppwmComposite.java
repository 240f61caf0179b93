/*
 * RX671 panel reused for RX660. After the inherited package-based layout changes, the 3A toggle
 * checkbox is disposed when the 3A toggle option is null.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx660.ui;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx671.ui.RX671CmppwmComposite;

import org.eclipse.swt.widgets.Composite;

public class RX660CmppwmComposite extends RX671CmppwmComposite {

	public RX660CmppwmComposite(Composite parent, int style) {
		super(parent, style);
	}

    protected void updateLayoutbyPackageDiff(){
    	super.updateLayoutbyPackageDiff();
        if (opt3Atog == null) chkCmp3Atog.dispose();
    }    
}
