// Stand-in for EASE (Eclipse Advanced Scripting Environment), which no registry serves: a script engine: scripts queued with execute run once the engine is scheduled.
package org.eclipse.ease;

import java.io.OutputStream;

public interface IScriptEngine {

	void setVariable(String name, Object content);

	void setErrorStream(OutputStream errorStream);

	/**
	 * Queues a script (a file, a string ...) and returns its result, which is filled when it has run.
	 */
	ScriptResult execute(Object content);

	/**
	 * Starts the engine, which runs the queued scripts.
	 */
	void schedule();
}
