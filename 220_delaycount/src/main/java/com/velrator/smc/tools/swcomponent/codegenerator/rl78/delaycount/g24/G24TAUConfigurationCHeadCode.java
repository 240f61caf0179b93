package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * This class is configuration C head code,which used to add global in .h file
 * for the g24.
 * 
 */
public class G24TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

    /**
     * constructor method.
     */
    public G24TAUConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Set the global in the file.
     */
    public Collection<Global> getGlobal() {
        // A new list is built, so appending the include entries does not add to the collection
        // returned by the base.
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globals);
        return globals;
    }
    
    /**
     * Init Header File 's Global.
     * This method is use  to init the file's Global.
     * 
     * @param globals
     *            Collection<Global> object
     */
    private void addHeaderFileGlobal(Collection<Global> globals) {
        String namespace = "Include";         
        String name = "Type";                
        String value = "Include";     
        globals.add(new Global(namespace, name, value));
        
        namespace = "Include." + getFileName();         
        name = "Type";                
        value = "ImportTAU"; // name used to judge
        globals.add(new Global(namespace, name, value));
        
        name = "Header";                    
        // The header is the file name and extension joined by a dot: a name "x" with extension "h"
        // gives "x.h".
        value = getFileName() + "." + getFileExtend();     
        globals.add(new Global(namespace, name, value));        
    }
}
