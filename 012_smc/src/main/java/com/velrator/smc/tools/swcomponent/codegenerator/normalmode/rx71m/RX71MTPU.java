/*
 * Reuses the RX64M TPU model, changing only its panel source. initializeComposite returns an
 * RX71MNMCompositeSource bound to this model, so TPU channels also get the RX71M composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx71m.ui.RX71MNMCompositeSource;

/**
 * RX71M normal mode model
 */
@SuppressWarnings("restriction")
public class RX71MTPU extends RX64MTPU {
    /** {@inheritDoc} */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX71MNMCompositeSource(this);
    }
}
