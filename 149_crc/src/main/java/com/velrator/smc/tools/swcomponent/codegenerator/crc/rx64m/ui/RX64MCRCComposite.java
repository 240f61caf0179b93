package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651.ui.RX651CRCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds nothing to RX651CRCComposite. It gives RX64MCRCCompositeSource a device-specific type to
 * create.
 */
public class RX64MCRCComposite extends RX651CRCComposite {

    
    /**
     * Instantiates a new r x64m crc composite.
     *
     * @param parent the parent
     * @param style the style
     */
    public RX64MCRCComposite( Composite parent, int style ) {
        super( parent, style );
    }
    
}
