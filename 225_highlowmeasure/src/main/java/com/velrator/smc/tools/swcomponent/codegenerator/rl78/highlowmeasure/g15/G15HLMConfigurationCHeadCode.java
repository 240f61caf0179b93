package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15HLMConfigurationCHeadCode extends ConfigurationCHeadCode {

    public G15HLMConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // Copies the base globals into a new list so the additions below go to that list.
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());

        addHeaderFileGlobal(globals);

        return globals;
    }

    private void addHeaderFileGlobal(Collection<Global> globals) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));

        namespace = "Include." + getFileName();
        value = "ImportTAU";
        globals.add(new Global(namespace, key, value));

        key = "Header";
        // E.g. a file name "X" with extension "h" gives "X.h".
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace, key, value));
    }
}
