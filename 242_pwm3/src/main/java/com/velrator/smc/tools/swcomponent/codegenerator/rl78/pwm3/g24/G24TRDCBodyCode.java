/*
 * Extends the base C body code's globals with entries that register the timer's create functions
 * for initialization. Each entry is a namespace, key and value triple; the per-file entries use
 * the generated file name, so two body files with different names get separate namespaces.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TRDCBodyCode extends ConfigurationCBodyCode {

	public G24TRDCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		// The base globals are copied first, so the entries below follow them in the list.
		globles.addAll(super.getGlobal());
		String namespace;
		String key;
		String value;
		
		namespace = "Init";
		key = "Type";
		value = "Init";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Init." + getFileName();
		key = "Type";
		value = "TRD_Create";
		globles.add(new Global(namespace, key, value));
		
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Init.TRD_Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		
		key = "Function";
		value = "R_TRD_Create";
		globles.add(new Global(namespace, key, value));
		return globles;
	}	
}
