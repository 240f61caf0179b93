/*
 * Builds the global entries for a G24 unit's generated header. The base class's globals come
 * first, followed by Include entries that mark this header with type ImportTAU and record its file
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TAUConfigCHeadCode extends ConfigurationCHeadCode {
    public G24TAUConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal() {
        // Copying the base globals into a new list lets the include entries be appended after them
        // without adding to the collection the base returned.
        Collection<Global> globles = new LinkedList<>(super.getGlobal());
        addHeaderFileGlobal(globles);
        
        return globles;
    }
    
    private void addHeaderFileGlobal(Collection<Global> globles) {
        {
            String namespace;
            String key;
            String value;

            namespace = "Include";
            key = "Type";
            value = "Include";
            globles.add(new Global(namespace, key, value));

            namespace = "Include." + getFileName();
            key = "Type";
            value = "ImportTAU";
            globles.add(new Global(namespace, key, value));

            key = "Header";
            // The header entry joins the file name and extension with a dot, so name "x" with
            // extension "h" gives "x.h".
            value = getFileName() + "." + getFileExtend();
            globles.add(new Global(namespace, key, value));
        }
    }
}
