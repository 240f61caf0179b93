package com.velrator.smc.tools.swcomponent.cg.dsmif.rx72m.ui;

import com.velrator.smc.tools.swcomponent.cg.dsmif.ip1.ui.DSMIFComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds no behaviour to DSMIFComposite. RX72MDSMIFCompositeSource creates it for the RX72M panel.
 */
public class RX72MDSMIFComposite extends DSMIFComposite {

    /**
     * Instantiates a new RX72M DSMIF composite.
     * 
     * @param parent
     *            the parent
     * @param style
     *            the style
     */
    public RX72MDSMIFComposite(Composite parent, int style) {
        super(parent, style);
    }
}
