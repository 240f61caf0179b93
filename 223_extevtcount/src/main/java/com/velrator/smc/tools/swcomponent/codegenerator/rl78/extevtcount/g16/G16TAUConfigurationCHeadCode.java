package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16TAUConfigurationCHeadCode extends ConfigurationCHeadCode
{
    public G16TAUConfigurationCHeadCode(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        
        addHeaderFileGlobal(globals);
        
        return globals;
    }

    private void addHeaderFileGlobal(Collection<Global> globals)
    {
        String namespace = "Include"; 
        String key;
        String value;
        
        key = "Type";
        value = "Include";
        globals.add(new Global(namespace,key,value));
        
        namespace = "Include."+getFileName();
        value = "ImportTAU";
        globals.add(new Global(namespace,key,value));
        
        key = "Header";
        // A file name F with extension h gives the Header value "F.h"; the separating dot is added
        // here.
        value = getFileName()+"."+getFileExtend();
        globals.add(new Global(namespace, key, value));
    }
}
