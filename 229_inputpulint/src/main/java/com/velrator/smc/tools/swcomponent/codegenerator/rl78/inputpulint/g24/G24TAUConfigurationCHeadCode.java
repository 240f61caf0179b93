package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * <b>G24TAUConfigurationCHeadCode</b> is a code of rl78 Channel TAU
 * configuration, the code content such as decalre, macro define, enum define, variable, etc.<br>
 * The code is header file.<br>
 * 
 * @see Allocatable
 */
public class G24TAUConfigurationCHeadCode extends ConfigurationCHeadCode
{
	/**
	 * G24TAUConfigurationCHeadCode constructor with allocatble is the allocatble specitification.<br>
	 * 
	 * @param allocatable
	 */
	public G24TAUConfigurationCHeadCode(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
        // Copying into a new LinkedList keeps the entries added below out of the collection
        // returned by the base class.
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globals);
        return globals;
	}
    
    private void addHeaderFileGlobal(Collection<Global> globals)
    {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));
        
        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportTAU";
        globals.add(new Global(namespace, key, value));
        
        // Reuses the per-file namespace, so for file name "x" and extension "h" this adds Header
        // "x.h" there.
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace, key, value));
    }
}
