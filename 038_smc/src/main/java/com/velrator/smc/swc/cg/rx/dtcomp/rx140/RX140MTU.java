/*
 * Supplies the RX140 variant of the RX231 MTU component, changing only how input requirements are
 * keyed.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx231.RX231MTU;

public class RX140MTU extends RX231MTU {
	

    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
        // Every input binding, whatever its id, is given the pclkb key before the parent handles
        // it.
        binding.setDependenceKey("pclkb");
        super.initializeInputBinding(dependenceSource, binding);
    }
}
