/*
 * Extends the base C header code's globals with include entries that register this timer's
 * generated header file under a namespace built from the file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TRDCHeadCode extends ConfigurationCHeadCode{

	public G24TRDCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public  Collection<Global>  getGlobal(){
		// The base globals are copied into a new list before the include entries are added, so
		// those entries follow the base ones.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles){
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTRD";
		globles.add(new Global(namespace, key, value));
		
		key = "Header";
		// For a file name F with extension h, the header recorded is F.h under namespace
		// Include.F.
		value = getFileName()+"."+getFileExtend();
		globles.add(new Global(namespace,key,value));
	}
}
