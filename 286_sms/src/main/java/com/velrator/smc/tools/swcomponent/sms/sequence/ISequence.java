/*
 * Read-only view of a sequence's name, description, type, function, version and source file path.
 */
package com.velrator.smc.tools.swcomponent.sms.sequence;

public interface ISequence {

	String getName();
	
	String getDescription();
	
	String getType();
	
	String getFunction();
	
	String getVersion();
	
	String getFilePath();
	
}
