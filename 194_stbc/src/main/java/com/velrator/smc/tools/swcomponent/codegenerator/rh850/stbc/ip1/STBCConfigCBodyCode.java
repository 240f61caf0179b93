/*
 * Configuration C body code that adds two Global entries to those of its superclass: namespace
 * Init with Type set to Init, and namespace "Init." plus the file name with Type set to NoCreate.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class STBCConfigCBodyCode extends ConfigurationCBodyCode {

	public STBCConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
    public Collection<Global> getGlobal() {
	      // The superclass entries come first; LinkedList keeps insertion order, and duplicates
	      // are not removed.
	      Collection<Global> globles = new LinkedList<Global>();
	      globles.addAll(super.getGlobal());
		  String namespace = "Init";
	      String key = "Type";
	      String value = "Init";
	      globles.add(new Global(namespace,key,value));

	      namespace = "Init"+"."+getFileName();
	      // With a file name of abc.c, the namespace becomes "Init.abc.c".
	      key = "Type";
	      value = "NoCreate";
	      globles.add(new Global(namespace,key,value));
        return globles;
    }
}
