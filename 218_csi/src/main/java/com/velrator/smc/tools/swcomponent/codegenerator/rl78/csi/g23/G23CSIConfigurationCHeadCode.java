package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23CSIConfigurationCHeadCode extends ConfigurationCHeadCode {
	public G23CSIConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal(){
		// The new list holds a copy of the parent's entries, so addHeaderFileGlobal only appends
		// to this list.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		
		globles.add(new Global(namespace,key,value));
		namespace = "Include."+getFileName();
		key = "Type";
		value = "ImportSAU";
		globles.add(new Global(namespace,key,value));
		key = "Header";
		value = getFileName()+"."+getFileExtend();
		globles.add(new Global(namespace,key,value));
	}
}
