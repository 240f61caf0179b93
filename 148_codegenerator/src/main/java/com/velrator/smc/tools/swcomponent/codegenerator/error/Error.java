/*
 * An IError that returns the fixed description given at construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.error;

import com.velrator.smc.tools.swcomponent.error.IError;

@Deprecated
public class Error implements IError {

	private String description;
	
	public Error(String description) {
		this.description = description;
	}
	
	@Override
	public String getDescription() {
		return description;
	}
}
