/*
 * Extends the C body generator's globals with initialization entries: a top-level Init type, a
 * per-file create entry whose function name comes from the file name, and a common TRD create
 * entry. The inherited globals come first, followed by these in a fixed order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TRDConfigCBodyCode extends ConfigurationCBodyCode
{

    public F23F24TRDConfigCBodyCode(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal()
    {
        // A new list is filled, so adding entries here leaves the parent's collection untouched.
        Collection<Global> globals = new LinkedList<Global>();
        globals.addAll(super.getGlobal());

        String namespace, key, value;
        namespace = "Init";
        key = "Type";
        value = "Init";
        globals.add(new Global(namespace, key, value));

        namespace = "Init" + "." + getFileName();
        // The namespace is "Init." plus the file name. For a file name X, the function becomes
        // "R_X_Create".
        key = "Type";
        value = "TRD_Create";
        globals.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globals.add(new Global(namespace, key, value));

        namespace = "Init" + "." + "TRD" + "_Common_Create";
        // The shared entry uses the fixed namespace "Init.TRD_Common_Create" and the function
        // "R_TRD_Create", the same for every unit.
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace, key, value));

        key = "Function";
        value = "R_" + "TRD" + "_Create";
        globals.add(new Global(namespace, key, value));

        return globals;
    }
}
