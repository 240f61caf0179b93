/*
 * Extends the generated header file's globals. It copies the base entries and appends include
 * entries that name this file's own header for an ImportTAU include.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This class represents G22Divider  ConfigurationCHeadCode
 */
public class G22DividerConfigCHeadCode extends ConfigurationCHeadCode {

    /**
     * constructor
     * 
     * @param allocatable
     *            Allocatable
     */
    public G22DividerConfigCHeadCode(Allocatable allocatable) {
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
        // Copies the base collection into a new LinkedList, so the appended entries do not touch
        // the base collection.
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
        // Sets key to "Type" again, so this entry is the per-file Type.
        key = "Type";
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        // Joins the name and the extension with a dot, so name "X" with extension "h" gives "X.h".
        value = this.getFileName() + "." + this.getFileExtend();
        globles.add(new Global(namespace, key, value));
        
    }
    
}
