package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TRDConfigurationCHeadCode extends ConfigurationCHeadCode {

    public G24TRDConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
	public Collection<Global> getGlobal() {
        // The inherited globals are copied into a new list first, so the added include entries
        // come after them.
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        
        addHeaderFileGlobal(globals);
        
        return globals;
	}

    private void addHeaderFileGlobal(Collection<Global> globals) {
        String key = "Include";
        String name = "Type";
        String value = "Include";
        globals.add(new Global(key, name, value));
        
        key = "Include." + getFileName();
        name = "Type";
        value = "ImportTRD";
        globals.add(new Global(key, name, value));
        
        name = "Header";
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(key, name, value));
        
    }
}
