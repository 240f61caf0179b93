/*
 * Extends the generated header file's globals. It copies the base entries and appends include
 * entries that name this file's own header for an ImportTAU include.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This class represents G16Divider  ConfigurationCHeadCode
 */
public class G16DividerConfigCHeadCode extends ConfigurationCHeadCode {

    /**
     * constructor
     * 
     * @param allocatable
     *            Allocatable
     */
    public G16DividerConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);

    }
    
    /**
     * getGlobal
     *  can not exclude to ConfigurationCHeadCode
     *  
     *  + Add #include ImportTAU in <Inport name > head file
     */
    @Override
    public Collection<Global> getGlobal() {
        // Copies the base collection into a new LinkedList, so appending here leaves the base
        // collection as it was.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        
        addHeaderFileGlobal(globles);
        return globles;
    }
    
    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        
        namespace = "Include." + this.getFileName();
        // key is still "Type" from above, so this is the Type entry of the per-file namespace.
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        // Joins the name and the extension with a dot, so a file name "X" with extension "h" gives
        // "X.h".
        value = this.getFileName() + "." + this.getFileExtend();
        globles.add(new Global(namespace, key, value));
        
    }
    
}
