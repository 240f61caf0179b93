/*
 * Adds nothing to RX231CMTCompositeSource and only forwards the allocatable, so the RX113 panel is
 * the RX231CMTComposite that parent creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.ui.RX231CMTCompositeSource;

public class RX113CMTCompositeSource extends RX231CMTCompositeSource {

    public RX113CMTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

}
