/*
 * Adds the include globals for the generated CSI header: an "Include" category entry, then an
 * ImportSAU entry keyed by the file name, which names the header as file name plus extension.
 * These entries are appended to a copy of the base class globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * the code of c head for CSI mode component
 */
public class G16CSIConfigCHeadCode extends ConfigurationCHeadCode {

    public G16CSIConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal() {
        // Wrapping the base result in a new list lets the entries be appended without changing the
        // collection that the base class returned.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        this.addHeaderFileGlobal(globles);
        return globles;
    }
    
    /*
     * add the <config>.<extension> head file global.
     */
    private void addHeaderFileGlobal(Collection<Global> globles){
        globles.add(new Global("Include", "Type", "Include"));
        globles.add(new Global("Include." + this.getFileName(), "Type", "ImportSAU"));
        globles.add(new Global("Include." + this.getFileName(), "Header", this.getFileName() + "." + this.getFileExtend()));
        
    }

}
