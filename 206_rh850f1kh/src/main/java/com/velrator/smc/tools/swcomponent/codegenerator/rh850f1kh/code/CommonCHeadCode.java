/*
 * Extends the general C header code so its globals also carry include entries: getGlobal copies
 * the inherited globals and appends an Include type marker plus, for most files, an entry naming
 * the file's own header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class CommonCHeadCode extends GeneralCHeadCode {
    
    public CommonCHeadCode(ISMCProject project) {
        super(project);
    }

    @Override
    public Collection<Global> getGlobal() {    
        // Builds a new list from the inherited globals so the additions go into this copy rather
        // than into the collection the parent returned.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        
        /* include sub header file */
        if (!getFileName().contains("r_cg_interrupt_handlers")) {            
            namespace = "Include."+getFileName();
        }else{
            return;
        }
        
        key = "Type";
        value = "ImportCommon";            
        globles.add(new Global(namespace, key, value));
        
        key = "Header";
        value = getFileName()+"."+getFileExtend();            
        globles.add(new Global(namespace, key, value));
    }
    
    
    
}
