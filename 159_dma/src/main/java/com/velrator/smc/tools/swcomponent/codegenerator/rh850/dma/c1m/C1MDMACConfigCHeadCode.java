/*
 * Generates the C header code for a C1M DMA controller. On top of the base globals, it adds three
 * entries that register the generated file as a module header: a module-level type entry, a
 * per-file type entry, and the header file name with its extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class C1MDMACConfigCHeadCode extends ConfigurationCHeadCode {
  
  private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
  private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE  = "Module_Header_File";

  
  
	/**
	 * The constructor
	 * 
	 * @param the Allocatable
	 */
	public C1MDMACConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The base globals are copied into a new list, so the header entries are appended without
		// touching the collection the superclass returned.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}
	
	  /**
		 * Added DMAC_Header_File this globle to header of configuration.h
		 */
		private void addHeaderFileGlobal(Collection<Global> globles) {
			String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
			String key = "Type";
			String value = "Module_Header_File";
			globles.add(new Global(namespace, key, value));

			namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
			key = "Type";
			value = "DMAC_Header_File";
			globles.add(new Global(namespace, key, value));
			
			key = "Header_File";
			value = getFileName() + "." + getFileExtend();
			globles.add(new Global(namespace, key, value));
		}

}
