/*
 * Reuses the RX64M MTU model, changing only its settings panel. initializeComposite returns an
 * RX71MNMCompositeSource bound to this model, so the RX71M-specific composite is the one created
 * for it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx71m.ui.RX71MNMCompositeSource;

/**
 * RX71M normal mode model
 */
@SuppressWarnings("restriction")
public class RX71MMTU extends RX64MMTU {
    /** {@inheritDoc} */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX71MNMCompositeSource(this);
    }
}
