/*
 * Produces the global entries for the generated TRD PWM C body. Base entries come first, then an
 * init marker, then an Init namespace for the file name that names this file's R_..._Create
 * function, and finally a shared TRD_Common_Create namespace that names R_TRD_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class F25TRDPWMConfigCBodyCode.
 */
public class F25TRDPWMConfigCBodyCode extends ConfigurationCBodyCode
{
	 /**
     * Instantiates a new f25 trd body config c body code.
     * 
     * @param allocatable
     *            the allocatable
     */
	 public F25TRDPWMConfigCBodyCode(Allocatable allocatable)
	 {
		 super(allocatable);
	 }

	 /**
      * (non-Javadoc).
      * 
      * @return the global
      * @see com.velrator.smc.tools.swcomponent.codegenerator.code.CBodyCode#getGlobal()
      */
	 @Override
	 public Collection<Global> getGlobal()
	 {
		 Collection<Global> globles = new LinkedList<Global>();
		 
		 globles.addAll(super.getGlobal());
		 
		 String namespace = "Init";
		 String key = "Type";
		 String value = "Init";
		 
		 globles.add(new Global(namespace, key, value));
		 namespace = "Init." + getFileName();
		 // Unlike the TAU body code, these names carry no channel, so every TRD configuration
		 // yields the same common entry.
		 value = "TRD_Create";
		 globles.add(new Global(namespace, key, value));
		 key = "Function";
		 value = "R_" + getFileName() + "_Create";
		 globles.add(new Global(namespace, key, value));
		 
		 namespace = "Init." + "TRD_Common_Create";
		 // key is reset from "Function" back to "Type" for the common namespace.
		 key = "Type";
		 value = "Common_Create";
		 globles.add(new Global(namespace, key, value));
		 key = "Function";
		 value = "R_TRD_Create";
		 globles.add(new Global(namespace, key, value));

		 return globles;
	 }
}
