/*
 * Connects the RX660 generator to its panel. The RX671 composite source is reused, with only the
 * created composite replaced by RX660CmppwmComposite.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx660.ui;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx671.ui.RX671CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX660CmppwmCompositeSource extends RX671CmppwmCompositeSource {

	public RX660CmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
    protected AbstractComposite createCompositeInternal(Composite parent,int style) {
        return new RX660CmppwmComposite(parent, style);
    }    
}
