/*
 * Reuses all RX231CMT options, tags and code templates, changing only the composite factory so
 * that its settings UI comes from an RX111CMTCompositeSource given this instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx111.ui.RX111CMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.RX231CMT;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX111CMT extends RX231CMT {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX111CMTCompositeSource(this);
    }

}
