package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651.ui.RX651CRCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds nothing to RX651CRCComposite. Only RX66TCRCCompositeSource creates it.
 */
public class RX66TCRCComposite extends RX651CRCComposite {

    
    /**
     * Instantiates a new r x66t crc composite.
     *
     * @param parent the parent
     * @param style the style
     */
    public RX66TCRCComposite( Composite parent, int style ) {
        super( parent, style );
    }
    
}
