/*
 * C body configuration code for the CRC allocatable: the constructor passes the allocatable to the
 * base class, and getGlobal returns a new, empty list on each call, so no global entries come from
 * here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Support generate code for IP1 allocatable.
 */
public class CRCConfigCBodyCode extends ConfigurationCBodyCode {

    public CRCConfigCBodyCode(final Allocatable allocatable) {
        super(allocatable);
    }

    /** {@inheritDoc} */
    @Override
    public Collection<Global> getGlobal() {
        final List<Global> list = new LinkedList<Global>();
        return list;
    }

}
