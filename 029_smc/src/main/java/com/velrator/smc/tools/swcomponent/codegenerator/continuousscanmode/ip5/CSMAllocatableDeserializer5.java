package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

/**
 * IP5 AllocatableDeserializer. Saved IP5 settings are read as they are.
 *
 */
public class CSMAllocatableDeserializer5 extends AbstractAllocatableDeserializer
{
    /**
     * constructor of CSMAllocatableDeserializer5
     * @param allocatable
     */
    public CSMAllocatableDeserializer5(Allocatable allocatable)
    {
        super(allocatable);
    }

}
