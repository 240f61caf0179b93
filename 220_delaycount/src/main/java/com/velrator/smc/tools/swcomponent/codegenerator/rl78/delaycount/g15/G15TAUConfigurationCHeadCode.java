/*
 * Adds to the generated header's globals the entries that let other generated code include it.
 * After the parent's globals, which are copied into a new list first, it appends an "Include" type
 * marker and, under a namespace keyed by the file name, an "ImportTAU" type plus the header file
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15TAUConfigurationCHeadCode extends ConfigurationCHeadCode{

	public G15TAUConfigurationCHeadCode(Allocatable allocatable)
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
		globals.add(new Global("Include", "Type", "Include"));
		String namespace = "Include." + getFileName();
		globals.add(new Global(namespace, "Type", "ImportTAU"));
		// The header value joins getFileName and getFileExtend with a dot to form
		// "<name>.<extension>".
		globals.add(new Global(namespace, "Header", getFileName() + "." + getFileExtend()));
	}
}
