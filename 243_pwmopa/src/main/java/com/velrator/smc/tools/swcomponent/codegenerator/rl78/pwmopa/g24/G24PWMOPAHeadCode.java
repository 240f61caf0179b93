package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24PWMOPAHeadCode extends ConfigurationCHeadCode {

    public G24PWMOPAHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // Copies the inherited globals into a new list, so the additions below extend a fresh
        // collection.
        Collection<Global> globles = new LinkedList<>(super.getGlobal());

        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));

        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportTRD";
        globles.add(new Global(namespace, key, value));

        key = "Header";
        // For a file name X with extension h, this yields X.h.
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
