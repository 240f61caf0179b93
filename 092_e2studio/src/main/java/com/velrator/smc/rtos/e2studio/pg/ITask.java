/*
 * Defines one project setup step that runs on a project with attributes and reports a weight.
 */
package com.velrator.smc.rtos.e2studio.pg;

import java.util.Map;

import org.eclipse.core.resources.IProject;

public interface ITask {

	void execute(IProject project, String device, Map<String, Object> attributes);
	
	int getWeight();
	
	default String getTaskName(){
		return "";
	};
}
