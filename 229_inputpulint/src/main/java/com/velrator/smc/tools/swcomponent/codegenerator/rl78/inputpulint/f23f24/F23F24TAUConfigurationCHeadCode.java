/*
 * Adds include entries for the generated header to the base C header code's globals, building a
 * new LinkedList from them so the entries are appended to that list rather than to the collection
 * the base returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

    public F23F24TAUConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globals);
        return globals;
    }

    private void addHeaderFileGlobal(Collection<Global> globals) {
        String namespace;
        String key;
        String value;
        
        namespace = "Include";
        key = "Type";
        value = "Include";
        globals.add(new Global(namespace,key,value));
        
        namespace = "Include" + "." + getFileName();
        key = "Type";
        value = "ImportTAU";
        globals.add(new Global(namespace,key,value));
        
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace,key,value));
    }

}
