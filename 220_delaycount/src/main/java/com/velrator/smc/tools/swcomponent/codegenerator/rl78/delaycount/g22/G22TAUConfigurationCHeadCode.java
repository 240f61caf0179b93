package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22TAUConfigurationCHeadCode extends ConfigurationCHeadCode {
    
    public G22TAUConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal() {
        // Copying the base globals into a new LinkedList means the added include entries leave the
        // base collection unchanged.
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globals);
        return globals;
    }
    
    private void addHeaderFileGlobal(Collection<Global> globals) {
        String namespacePrefixTop = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespacePrefixTop, key, value));
        String namespacePrefix = namespacePrefixTop + "." + getFileName();
        key = "Type";
        value = "ImportTAU";
        globals.add(new Global(namespacePrefix, key, value));
        key = "Header";
        // For file name F and extension h the header value is "F.h".
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespacePrefix, key, value));
    }
}
