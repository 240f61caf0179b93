/*
 * Settings panel source for the RX66T; it extends the RX231 source but builds a composite derived
 * from the RX651 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231.ui.RX231CRCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TCRCCompositeSource extends RX231CRCCompositeSource {

    /**
     * Instantiates a new r x66t crc composite source.
     *
     * @param allocatalbe the allocatalbe
     */
    public RX66TCRCCompositeSource( Allocatable allocatalbe ) {
        super( allocatalbe );
    }
    
    /**
     * Returns an RX66TCRCComposite, which passes parent and style unchanged to RX651CRCComposite.
     */
    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style ) {
        return new RX66TCRCComposite( parent, style );
    }
    
}
