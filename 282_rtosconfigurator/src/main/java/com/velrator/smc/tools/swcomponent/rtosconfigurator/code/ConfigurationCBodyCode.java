/*
 * Describes the C source file for a configuration: its name is the configuration's name and its
 * extension is c, both set once at construction.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.code;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

	/**
	 * Configuration code
	 */	
	public class ConfigurationCBodyCode extends AbstractCode {

		/**
		 * create the configuration C body code object
		 */

		public ConfigurationCBodyCode(AbstractAllocatable allocatable) {
			super(allocatable);

			super.setFileName(this.getAllocatable().getConfiguration().getName());
			super.setFileExtend("c");
		}

	}
