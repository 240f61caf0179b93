/*
 * Supplies the RX13T variant of the RX24T MTU component: it builds its own composite source for
 * the settings panel and, before the parent wires input requirements, redirects the MTU_PCLK
 * binding to the pclkb dependence key.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx13t;

import com.velrator.smc.swc.cg.rx.dtcomp.rx13t.ui.RX13TMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx24t.RX24TMTU;

/**
 * <p>
 * Specific class for RX13TMTU.
 * </p>
 * 
 */
public class RX13TMTU extends RX24TMTU {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX13TMTUCompositeSource(this);
    }
    
    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
        // Only the MTU_PCLK binding is rekeyed; any other binding reaches the parent unchanged.
        if (binding.getId().equals("MTU_PCLK")) {
    	    binding.setDependenceKey("pclkb");
    	}
        super.initializeInputBinding(dependenceSource, binding);
    }
}
