package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class F25PWMConfigCHeadCode.
 */
public class F25PWMConfigCHeadCode extends ConfigurationCHeadCode
{
    /**
     * Instantiates a new f25 pwm config c head code.
     *
     * @param allocatable the allocatable
     */
    public F25PWMConfigCHeadCode(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    /**
     * (non-Javadoc).
     *
     * @return the global
     * @see com.velrator.smc.tools.swcomponent.codegenerator.code.CHeadCode#getGlobal()
     */
    @Override
    public Collection<Global> getGlobal()
    {
        // Copies the base globals first, so the Include entries come after them in the list.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }
    
    /**
     * Adds the header file global.
     *
     * @param globles The globles to set.
     */
    private void addHeaderFileGlobal(Collection<Global> globles)
    {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        namespace = "Include." + getFileName();
        // key is still Type at this point. The Header entry that follows names the file itself;
        // for example, name Config_TAU0 with extension h gives Config_TAU0.h.
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        
        globles.add(new Global(namespace, key, value));
        
    }
}
