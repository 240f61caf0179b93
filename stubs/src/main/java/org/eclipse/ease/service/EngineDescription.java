// Stand-in for EASE (Eclipse Advanced Scripting Environment), which no registry serves: one kind of script engine, Python (the machine's python3) or named as the host's javax.script engine services name theirs (engine.name, e.g. JavaScript). For any other kind no interpreter is installed, so each script its engines run fails.
package org.eclipse.ease.service;

import org.eclipse.ease.IScriptEngine;
import org.eclipse.ease.ScriptResult;
import org.eclipse.ease.lang.javascript.rhino.RhinoScriptEngine;
import org.eclipse.ease.lang.python.PythonScriptEngine;

import java.io.OutputStream;
import java.util.Collection;

import javax.script.ScriptEngineFactory;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class EngineDescription {

	private final String engineId;

	public EngineDescription(String engineId) {
		this.engineId = engineId;
	}

	public IScriptEngine createEngine() {
		if ("Python".equals(engineId)) { //$NON-NLS-1$
			return new PythonScriptEngine();
		}
		BundleContext context = FrameworkUtil.getBundle(EngineDescription.class).getBundleContext();
		try {
			Collection<ServiceReference<ScriptEngineFactory>> factories = context.getServiceReferences(ScriptEngineFactory.class,
					"(engine.name=" + engineId + ")"); //$NON-NLS-1$ //$NON-NLS-2$
			if (!factories.isEmpty()) {
				return new RhinoScriptEngine(context.getService(factories.iterator().next()).getScriptEngine());
			}
		} catch (InvalidSyntaxException e) {
			// an engine id that is no filter value names no installed engine
		}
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
