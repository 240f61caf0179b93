/*
 * Settings panel source for this device; it keeps the RX651 behaviour and only changes which
 * composite class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651.ui.RX651CRCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MCRCCompositeSource extends RX651CRCCompositeSource {

    /**
     * Instantiates a new r x64m crc composite source.
     *
     * @param allocatalbe the allocatalbe
     */
    public RX64MCRCCompositeSource( Allocatable allocatalbe ) {
        super( allocatalbe );
    }
    
    /**
     * Called with the parent widget and SWT style bits; it returns the device composite, which
     * passes both straight to RX651CRCComposite.
     */
    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style ) {
        return new RX64MCRCComposite( parent, style );
    }
    
}
