/*
 * Provides the RX111 MTU component, which inherits all tag, code and pin handling from RX231MTU
 * and only replaces the composite source it builds for its settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx111.ui.RX111MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.RX231MTU;

/**
 * RX111 timer class
 * 
 *
 */
public class RX111MTU extends RX231MTU
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX111MTUCompositeSource(this);
    }
}
