// Stand-in for EASE's JavaScript engine (org.eclipse.ease.lang.javascript.rhino, which no registry serves): runs scripts on a javax.script engine of the host's JavaScript engine service (host.javascript) and gives them EASE's loadModule, which binds a module of the extension point org.eclipse.ease.modules: its @WrapToScript methods as script functions.
package org.eclipse.ease.lang.javascript.rhino;

import java.io.File;
import java.io.FileReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.script.ScriptEngine;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ease.IScriptEngine;
import org.eclipse.ease.ScriptResult;
import org.eclipse.ease.modules.WrapToScript;

public class RhinoScriptEngine implements IScriptEngine {

	private final ScriptEngine engine;

	private final List<Object[]> queue = new ArrayList<>();

	private final PrintWriter output = new PrintWriter(System.out, true);

	private PrintWriter errorWriter = new PrintWriter(System.err, true);

	public RhinoScriptEngine(ScriptEngine engine) {
		this.engine = engine;
		engine.getContext().setWriter(output);
		engine.put("__engine", this); //$NON-NLS-1$
	}

	@Override
	public void setVariable(String name, Object content) {
		engine.put(name, content);
	}

	@Override
	public void setErrorStream(OutputStream errorStream) {
		errorWriter = new PrintWriter(errorStream, true);
	}

	@Override
	public synchronized ScriptResult execute(Object content) {
		ScriptResult result = new ScriptResult();
		queue.add(new Object[] { content, result });
		return result;
	}

	/**
	 * Runs the queued scripts in order, in a thread of their own.
	 */
	@Override
	public void schedule() {
		new Thread(this::run, "Script engine").start(); //$NON-NLS-1$
	}

	private void run() {
		Object[] next;
		while ((next = poll()) != null) {
			ScriptResult result = (ScriptResult) next[1];
			try (Reader reader = next[0] instanceof File ? new FileReader((File) next[0]) : new StringReader(next[0].toString())) {
				if (next[0] instanceof File) {
					engine.put(ScriptEngine.FILENAME, ((File) next[0]).getPath());
				}
				engine.eval("function loadModule(name) { return __engine.loadModule(name); }"); //$NON-NLS-1$
				Object value = engine.eval(reader);
				output.flush();
				result.setResult(value);
			} catch (Exception | LinkageError e) {
				output.flush();
				e.printStackTrace(errorWriter);
				result.setException(e);
			}
		}
	}

	private synchronized Object[] poll() {
		return queue.isEmpty() ? null : queue.remove(0);
	}

	/**
	 * Creates the module of the given name ("/Name" or "Name") and defines a script function for each of its methods
	 * that carries {@link WrapToScript}.
	 *
	 * @return the module
	 */
	public Object loadModule(String name) throws Exception {
		String moduleName = name.startsWith("/") ? name.substring(1) : name; //$NON-NLS-1$
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ease.modules")) { //$NON-NLS-1$
			if ("module".equals(element.getName()) && moduleName.equals(element.getAttribute("name"))) { //$NON-NLS-1$ //$NON-NLS-2$
				Object module = element.createExecutableExtension("class"); //$NON-NLS-1$
				String variable = "__MOD_" + element.getAttribute("id").replaceAll("\\W", "_"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				engine.put(variable, module);
				StringBuilder code = new StringBuilder();
				for (Method method : module.getClass().getMethods()) {
					if (method.isAnnotationPresent(WrapToScript.class)) {
						String parameters = IntStream.range(0, method.getParameterCount()).mapToObj(i -> "p" + i) //$NON-NLS-1$
								.collect(Collectors.joining(", ")); //$NON-NLS-1$
						code.append(String.format("function %1$s(%2$s) { return %3$s.%1$s(%2$s); }%n", method.getName(), //$NON-NLS-1$
								parameters, variable));
					}
				}
				engine.eval(code.toString());
				return module;
			}
		}
		throw new IllegalArgumentException("No module " + name); //$NON-NLS-1$
	}
}
