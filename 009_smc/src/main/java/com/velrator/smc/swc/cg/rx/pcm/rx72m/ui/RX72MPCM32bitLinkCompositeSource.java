package com.velrator.smc.swc.cg.rx.pcm.rx72m.ui;

import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.PCM32bitLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * UI configuration with Composite providing a widget corresponding
 */
public class RX72MPCM32bitLinkCompositeSource extends PCM32bitLinkCompositeSource {

    /**
     * Constructor
     *
     * @param allocatalbe
     *            Allocatable
     */
    public RX72MPCM32bitLinkCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Method to create composite.
     *
     * @param parent
     *            Composite as parent of new composite
     * @param style
     *            int style
     * @return AbstractComposite composite
     */
    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent,
            final int style) {
        RX72MPCM32LinkComposite link = new RX72MPCM32LinkComposite(parent, style);
        // table and item must already be set through setTable and setItem, as createLinkComposite
        // does. The new link is added into that row.
        link.addOneLink(table, item);
        return link;
    }
}
