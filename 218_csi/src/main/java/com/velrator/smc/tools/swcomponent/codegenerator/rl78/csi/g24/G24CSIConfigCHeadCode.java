/*
 * Adds include entries to the configuration C header's globals, so that the generated header file
 * is listed under the ImportSAU include type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The configuration c head code.
 *
 */
public class G24CSIConfigCHeadCode extends ConfigurationCHeadCode {

    public G24CSIConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The base globals are copied into a new list first, so the include entries follow them
        // and the inherited collection is not changed.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        namespace = "Include" + '.' + getFileName();
        key = "Type";
        value = "ImportSAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        // A file name X with extension Y gives Header X.Y under the Include.X namespace, next to
        // Type ImportSAU.
        value = getFileName() + '.' + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
