// Stand-in for EASE (Eclipse Advanced Scripting Environment), which no registry serves: one kind of script engine. Without the host no interpreter is installed, so each script its engines run fails.
package org.eclipse.ease.service;

import org.eclipse.ease.IScriptEngine;
import org.eclipse.ease.ScriptResult;

import java.io.OutputStream;

public class EngineDescription {

	private final String engineId;

	public EngineDescription(String engineId) {
		this.engineId = engineId;
	}

	public IScriptEngine createEngine() {
		return new IScriptEngine() {
			@Override
			public void setVariable(String name, Object content) {
			}

			@Override
			public void setErrorStream(OutputStream errorStream) {
			}

			@Override
			public ScriptResult execute(Object content) {
				ScriptResult result = new ScriptResult();
				result.setException(new IllegalStateException("No " + engineId + " interpreter is installed")); //$NON-NLS-1$ //$NON-NLS-2$
				return result;
			}

			@Override
			public void schedule() {
			}
		};
	}
}
