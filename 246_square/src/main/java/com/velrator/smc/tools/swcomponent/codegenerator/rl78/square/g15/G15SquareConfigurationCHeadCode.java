/*
 * Head code for a square-wave channel that adds include entries to the inherited globals, naming
 * the generated header file under an ImportTAU entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15SquareConfigurationCHeadCode extends ConfigurationCHeadCode {

	public G15SquareConfigurationCHeadCode(Allocatable parent) {
		super(parent);
	}

	@Override
	public Collection<Global> getGlobal() {		
		Collection<Global> collection = new LinkedList<Global>(super.getGlobal());
		
		addHeaderFileGlobal(collection);
		
		return collection;
	}

	/**
	 * Writes an Include type marker, then, under Include plus the file name, the ImportTAU type
	 * and the header name built as file name, dot, extension.
	 */
	private void addHeaderFileGlobal(Collection<Global> collection) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";

		collection.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();		
		key = "Type";
		value = "ImportTAU";	
		
		collection.add(new Global(namespace, key, value));			

		key = "Header";
		value = getFileName() + "." + getFileExtend();
		collection.add(new Global(namespace, key, value));		
	}
}
