package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Configuration head code for High-Low Measure minitool
 */
public class G24HLMConfigurationCHeadCode extends ConfigurationCHeadCode
{
	/**
	 * Constructor
	 * 
	 * @param allocatable property container
	 * 
	 */
	public G24HLMConfigurationCHeadCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	/**
	 * Override to add dynamic global definition
	 * 
	 * @return collection of global
	 */
	@Override
	public Collection<Global> getGlobal()
	{
		// Builds a new list, so the entries added here never change the collection returned by the
		// superclass.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);
		return globals;
	}

	/**
	 * Add header file information for External file
	 * 
	 * @param globals global list
	 */
	private void addHeaderFileGlobal(Collection<Global> globals)
	{
		String property = "Type";
		String value = "Include";
		String uri = "Include";

		// Root "Include" entry; the per-file entry below sits under it.
		globals.add(new Global(uri, property, value));

		uri = "Include." + getFileName();
		property = "Type";
		value = "ImportTAU";
		globals.add(new Global(uri, property, value));

		property = "Header";
		// The header name is the file name and the file extension joined by a dot.
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(uri, property, value));
	}
}
