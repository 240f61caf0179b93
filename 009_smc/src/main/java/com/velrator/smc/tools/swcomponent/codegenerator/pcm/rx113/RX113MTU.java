/*
 * Provides the RX113 MTU component, which inherits all tag, code and pin handling from RX231MTU
 * and only replaces the composite source it builds for its settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx113.ui.RX113MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.RX231MTU;

/**
 * RX113 timer class
 * 
 *
 */
public class RX113MTU extends RX231MTU
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX113MTUCompositeSource(this);
    }
}
