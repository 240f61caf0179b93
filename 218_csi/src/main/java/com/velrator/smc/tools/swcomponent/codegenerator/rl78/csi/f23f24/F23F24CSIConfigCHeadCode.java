package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24CSIConfigCHeadCode extends ConfigurationCHeadCode {

    public F23F24CSIConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The inherited globals come first, and the include entries are appended after them.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        this.addHeaderFileGlobal(globles);

        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));

        namespace = "Include" + "." + this.getFileName();
        key = "Type";
        value = "ImportSAU";
        globles.add(new Global(namespace, key, value));

        // This reuses the namespace from the entry above; the header is the file name plus its
        // extension.
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
