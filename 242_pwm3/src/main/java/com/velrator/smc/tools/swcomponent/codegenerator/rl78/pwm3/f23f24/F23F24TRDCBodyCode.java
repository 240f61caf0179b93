/*
 * Adds init-call entries to the globals of the generated configuration C source. Each entry is a
 * namespace, key and value triple, with namespaces nested by dots under "Init".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TRDCBodyCode extends ConfigurationCBodyCode
{
    public F23F24TRDCBodyCode(Allocatable alloc)
    {
        super(alloc);
    }
    
    @Override
    public Collection<Global> getGlobal()
    {
    	// Copies the parent's globals first so the entries below come after them.
    	Collection<Global> globles = new LinkedList<Global>();
    	globles.addAll(super.getGlobal());
    	
    	String namespace = "Init";
    	String key = "Type";
    	String value = "Init";
    	globles.add(new Global(namespace, key, value));
    	
    	namespace = "Init." + getFileName();
    	key = "Type";
    	value = "TRD_Create";
    	// Example: if getFileName() returns Foo, namespace "Init.Foo" gets Type "TRD_Create" here
    	// and Function "R_Foo_Create" next.
    	globles.add(new Global(namespace, key, value));
    	
    	key = "Function";
    	value = "R_" + getFileName() + "_Create";
    	globles.add(new Global(namespace, key, value));
    	
    	namespace = "Init.TRD_Common_Create";
    	// The shared TRD entries use a fixed namespace and function name that do not depend on the
    	// file name.
    	key = "Type";
    	value = "Common_Create";
    	globles.add(new Global(namespace, key, value));
    	
    	key = "Function";
    	value = "R_TRD_Create";
    	globles.add(new Global(namespace, key, value));
    	return globles;
    }
}
