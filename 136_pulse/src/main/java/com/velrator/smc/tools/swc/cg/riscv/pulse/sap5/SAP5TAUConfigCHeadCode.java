/*
 * Extends the inherited globals of the generated TAU C header with include entries: first a
 * top-level Include group, then a group under "Include." plus the file name. That group's Type is
 * ImportTAU, and its Header is the file name and extension joined by a dot.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5TAUConfigCHeadCode extends ConfigurationCHeadCode
{
	public SAP5TAUConfigCHeadCode(Allocatable allocatable) 
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		// The entries are added to a fresh copy, after the inherited ones.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String name = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(name, key, value));

		name = "Include." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globles.add(new Global(name, key, value));

		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(name, key, value));
	}


}
