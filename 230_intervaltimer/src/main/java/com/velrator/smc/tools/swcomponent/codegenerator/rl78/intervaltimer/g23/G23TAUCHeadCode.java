/*
 * Header-file code part for a TAU interval timer that adds include entries to the inherited global
 * settings. getGlobal copies the base globals into a new LinkedList, so the collection returned by
 * the superclass is not changed. It then appends a generic Include-type entry. Under a namespace
 * built from the file name, it adds an ImportTAU type entry and a header name made of the file
 * name plus its extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23TAUCHeadCode extends ConfigurationCHeadCode{

	public G23TAUCHeadCode(Allocatable allocatable){
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);		
		return globles;
	}
	
	
	/**
	 * Add header file global setting
	 * 
	 * @param globles
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {

		String namespace = "Include";
		String key = "Type";
		String value = "Include";

		globles.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName(); 
		key = "Type"; 
		value = "ImportTAU";
		
		globles.add(new Global(namespace, key, value));

		key = "Header"; 
		value = getFileName() + "." + getFileExtend();
				
		globles.add(new Global(namespace, key, value));

	}
}
