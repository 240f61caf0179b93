/*
 * Extends the generated C body's global entries with initialization records: a general Init type,
 * a per-file create entry and a common TRD create entry. Each record is a namespace, key and
 * value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TRDConfigCBodyCode extends ConfigurationCBodyCode
{

    public F25TRDConfigCBodyCode(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global>();
        // Base globals come first, so the entries added here follow them in the list.
        globals.addAll(super.getGlobal());
        
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        // General Init
        globals.add(new Global(namespace, key, value));
        namespace = "Init." + getFileName();
        // key is still "Type" here; only the namespace and value change.
        value = "TRD_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        // The function name wraps the file name, so a file name of "X" gives "R_X_Create".
        value = "R_" + getFileName() + "_Create";
        globals.add(new Global(namespace, key, value));
        //TRD common
        namespace ="Init.TRD_Common_Create";
        key = "Type";
        value = "Common_Create";
        globals.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TRD_Create";
        globals.add(new Global(namespace, key, value));

    return globals;
  }

}
