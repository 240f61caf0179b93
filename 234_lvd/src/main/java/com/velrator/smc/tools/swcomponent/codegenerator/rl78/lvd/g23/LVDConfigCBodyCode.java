/*
 * Builds the LVD C body code, adding to the base globals one marker per effective interrupt
 * binding in the whole configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class LVDConfigCBodyCode extends ConfigurationCBodyCode{

	private String globalNameSpace = "LVDSharedInterrupt";
    /**
     * Constructor
     * 
     */
	public LVDConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        // If the configuration offers no interrupt source, only the base globals are returned.
        IConfigurationInterruptSource intSource = getAllocatable().getConfiguration().getAdapter(IConfigurationInterruptSource.class);
        if(intSource != null)
        {
            for(IInterruptBinding binding : intSource.getBindings())
            {
                // Each effective binding adds an identical Global (namespace and value
                // "LVDSharedInterrupt", key "Type"), so three effective bindings add three equal
                // entries.
                if(binding.getEffective()) {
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
