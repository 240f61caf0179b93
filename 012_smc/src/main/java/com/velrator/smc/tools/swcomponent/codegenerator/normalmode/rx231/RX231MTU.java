/*
 * Sets up MTU for RX231 with the RX130 behaviour, changing only the panel source and the clock key
 * that the MTU_PCLK requirement binds to.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.RX130MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx231.ui.RX231NMCompositeSource;

public class RX231MTU extends RX130MTU{
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231NMCompositeSource(this);
    }
    
    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
        // Only the MTU_PCLK binding is redirected, to "pclka", before the inherited initialization
        // runs; every other binding goes to super unchanged.
        if (binding.getId().equals("MTU_PCLK")) {
            binding.setDependenceKey("pclka");
        }
        super.initializeInputBinding(dependenceSource, binding);
    }
}
