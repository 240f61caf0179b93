/*
 * Generates the F25 LVD configuration C body, adding "LVDSharedInterrupt" globals for effective
 * interrupt bindings on top of the inherited globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

/**
 * LVD Configuration CBody Code.
 * 
 */
public class LVDConfigCBodyCode extends ConfigurationCBodyCode {
    // global namespace
    private String globalNameSpace = "LVDSharedInterrupt";
    
    /**
     * Constructor.
     * 
     * @param allocatable Allocatable
     */
    public LVDConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }
    
    /*
     * Adds a shared interrupt global for each effective interrupt binding
     * to the inherited globals.
     */
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        // Bindings come from the whole configuration's interrupt source, not just this
        // allocatable; without that adapter only the inherited globals are returned.
        IConfigurationInterruptSource intSource = getAllocatable()
        .getConfiguration().getAdapter(IConfigurationInterruptSource.class);
        
        if (intSource != null) {
            for (IInterruptBinding binding : intSource.getBindings()) {
                // Each effective binding adds one identical entry (namespace and value both
                // "LVDSharedInterrupt", key "Type"), so two effective bindings yield two duplicate
                // globals after the inherited ones.
                if (binding.getEffective()) {
                    String namespace = globalNameSpace;
                    String key = "Type";
                    String value = globalNameSpace;
                    globles.add(new Global(namespace, key, value));
                }
            }
        }
        return globles;
    }
}
