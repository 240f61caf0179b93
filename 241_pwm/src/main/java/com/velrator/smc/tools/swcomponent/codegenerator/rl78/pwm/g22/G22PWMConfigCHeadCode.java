package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22PWMConfigCHeadCode extends ConfigurationCHeadCode {

    public G22PWMConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // A new list is built from the inherited globals so the added entries come after them.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        this.addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        Global global = new Global(namespace, key, value);
        globles.add(global);

        namespace = "Include." + this.getFileName();
        key = "Type";
        value = "ImportTAU";
        global = new Global(namespace, key, value);
        globles.add(global);
        key = "Header";
        // The header value is the file name, a dot and the file extension.
        value = getFileName() + '.' + getFileExtend();
        global = new Global(namespace, key, value);
        globles.add(global);
    }

}
