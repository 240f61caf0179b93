// Stand-in for EASE (Eclipse Advanced Scripting Environment), which no registry serves: the service that knows the installed script engines.
package org.eclipse.ease.service;

public interface IScriptService {

	/**
	 * @return the engine of the given name, such as "Python"
	 */
	EngineDescription getEngine(String engineId);
}
