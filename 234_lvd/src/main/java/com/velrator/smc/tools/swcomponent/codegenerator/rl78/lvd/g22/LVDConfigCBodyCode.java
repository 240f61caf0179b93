/*
 * Body-code generator for the LVD driver that adds a LVDSharedInterrupt marker to the inherited
 * globals for each effective interrupt binding in the configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class LVDConfigCBodyCode extends ConfigurationCBodyCode
{
    private String globalNameSpace = "LVDSharedInterrupt";

    public LVDConfigCBodyCode(Allocatable allocatable)
    {
        super( allocatable );
    }

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll( super.getGlobal() );

        // Bindings come from the whole configuration, not only from this component; without an
        // interrupt source adapter, only the inherited globals are returned.
        IConfigurationInterruptSource intSource = getAllocatable().getConfiguration().getAdapter( IConfigurationInterruptSource.class );
        if ( intSource != null )
        {
            for ( IInterruptBinding binding : intSource.getBindings() )
            {
                if ( binding.getEffective() )
                {
                    String namespace = globalNameSpace;
                    String key = "Type";
                    String value = globalNameSpace;
                    // One identical entry is added per effective binding, so three effective
                    // bindings give three copies of Type=LVDSharedInterrupt.
                    globles.add( new Global( namespace, key, value ) );
                }
            }
        }
        return globles;
    }

}
