/*
 * Extends the header globals with an include entry. The superclass globals are copied into a new
 * list, and addHeaderFileGlobal appends an Include type declaration. Under Include plus the file
 * name it also adds an ImportTRD type and the header file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24PWMOPAHeadCode extends ConfigurationCHeadCode {

	public F23F24PWMOPAHeadCode(Allocatable allocatable) {
		super(allocatable);  
	}

	@Override
	public Collection<Global> getGlobal() {
		
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		
		this.addHeaderFileGlobal(globles);
		
		return globles;
	} 
	
	private void addHeaderFileGlobal(Collection<Global> globles){
		//define header file type
		globles.add(new Global("Include", "Type", "Include")); 
		
		//header file
		String namespace = "Include." + getFileName();
		globles.add(new Global(namespace, "Type", "ImportTRD"));
		// The header name joins the file name and extension, so file X with extension h gives X.h.
		globles.add(new Global(namespace, "Header", getFileName() + "." + getFileExtend())); 
	} 
}
