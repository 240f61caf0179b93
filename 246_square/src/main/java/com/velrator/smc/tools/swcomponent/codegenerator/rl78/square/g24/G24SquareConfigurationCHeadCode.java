/*
 * Extends the C header generator's globals with include entries. A copy of the inherited globals
 * gets a generic Include entry, plus one that imports this file's header as file name and
 * extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24SquareConfigurationCHeadCode extends ConfigurationCHeadCode {
    
    public G24SquareConfigurationCHeadCode(final Allocatable allocatable) {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal() {
        // Copying into a new list leaves the collection from super untouched, and the include
        // entries are appended after the inherited ones.
        final Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        
        addHeaderFileGlobal(globals);
        
        return globals;
    }
    
    private void addHeaderFileGlobal(final Collection<Global> globals) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));
        
        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportTAU";
        globals.add(new Global(namespace, key, value));
        key = "Header";
        // The header name joins getFileName and getFileExtend with a dot, and uses the same file
        // name that forms the namespace above.
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace, key, value));
    }
}
