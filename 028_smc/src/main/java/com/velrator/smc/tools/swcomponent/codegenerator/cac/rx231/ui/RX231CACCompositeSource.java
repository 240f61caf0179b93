/*
 * Composite source for the RX231 CAC settings; it keeps all the RX130 source behaviour and changes
 * only which panel class it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.ui.RX130CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231CACCompositeSource extends RX130CACCompositeSource {

    public RX231CACCompositeSource( Allocatable allocatalbe ) {
        super( allocatalbe );
    }
    
    /**
     * Overrides the RX130 factory so the panel created for a given parent and style is an
     * RX231CACComposite.
     */
    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style ) {
        return new RX231CACComposite( parent, style );
    }
}
