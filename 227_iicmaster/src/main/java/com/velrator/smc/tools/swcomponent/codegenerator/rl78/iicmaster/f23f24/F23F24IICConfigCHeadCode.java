package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * class for ConfigCHeadCode.
 * 
 */
public class F23F24IICConfigCHeadCode
    extends ConfigurationCHeadCode
{
    /**
     * @param allocatable
     */
    public F23F24IICConfigCHeadCode(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    /**
     * @return Collection<Global>
     * 
     *      {@inheritDoc}
     */
    @Override
    public Collection<Global> getGlobal()
    {
        // Copying into a new list means the include entries below go only into the returned
        // collection.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }
    
    /**
     * Adds the include globals for this header file.
     * 
     * @param globles
     */
    private void addHeaderFileGlobal(Collection<Global> globles)
    {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        
        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportSAU";
        globles.add(new Global(namespace, key, value));
        
        key = "Header";
        // The header name is the file name and the extension joined by a dot.
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
