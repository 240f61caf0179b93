/*
 * Builds the C body configuration globals for POE. It keeps all globals from the base class and
 * adds one "POEUsed" global with key "Type".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class POEConfigCBodyCode2 extends ConfigurationCBodyCode {

    public POEConfigCBodyCode2(Allocatable allocatable) {
        super(allocatable);
    }
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        // The base globals come first, and the POE marker is appended after them in the new linked
        // list.
        globles.addAll(super.getGlobal());

        String namespace = "POEUsed";
        String key = "Type";
        String value = "POEUsed";
        globles.add(new Global(namespace, key, value));

        return globles;
    }
}
