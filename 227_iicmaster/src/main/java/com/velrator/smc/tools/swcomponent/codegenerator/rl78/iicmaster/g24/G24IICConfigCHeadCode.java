package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24IICConfigCHeadCode extends ConfigurationCHeadCode {
    public G24IICConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // A new list is built from the inherited globals, so the additions below come after them.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        {
            String key = "Type";
            String value = "Include";
            globles.add(new Global(namespace, key, value));
        }
        namespace = "Include." + getFileName();
        {
            String key = "Type";
            String value = "ImportSAU";
            globles.add(new Global(namespace, key, value));
        }
        {
            String key = "Header";
            // The header name joins the file name and extension with a dot. For example, "r_iica0"
            // and "h" give "r_iica0.h".
            String value = getFileName() + "." + getFileExtend();
            globles.add(new Global(namespace, key, value));
        }
    }
}
