// Stand-in for EASE's Python engine (org.eclipse.ease.lang.python.py4j, which no registry serves): runs each script in a process of the machine's python3, the variables set with setVariable given to the script as its globals by a preamble; the script's output goes to the console, its error output to the engine's error stream, and its result fails when python3 exits with a code other than 0.
package org.eclipse.ease.lang.python;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.ease.IScriptEngine;
import org.eclipse.ease.ScriptResult;

public class PythonScriptEngine implements IScriptEngine {

	private final Map<String, Object> variables = new LinkedHashMap<>();

	private final List<Object[]> queue = new ArrayList<>();

	private OutputStream errorStream = System.err;

	@Override
	public void setVariable(String name, Object content) {
		variables.put(name, content);
	}

	@Override
	public void setErrorStream(OutputStream errorStream) {
		this.errorStream = errorStream;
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
		new Thread(this::run, "Python script engine").start(); //$NON-NLS-1$
	}

	private void run() {
		Object[] next;
		while ((next = poll()) != null) {
			ScriptResult result = (ScriptResult) next[1];
			try {
				Process process = new ProcessBuilder("python3", "-c", createCode(next[0])).start(); //$NON-NLS-1$ //$NON-NLS-2$
				process.getOutputStream().close();
				Thread output = copy(process.getInputStream(), System.out);
				Thread error = copy(process.getErrorStream(), errorStream);
				int exitCode = process.waitFor();
				output.join();
				error.join();
				if (exitCode != 0) {
					result.setException(new IllegalStateException("The Python script ended with exit code " + exitCode)); //$NON-NLS-1$
				} else {
					result.setResult(exitCode);
				}
			} catch (IOException | InterruptedException e) {
				result.setException(e);
			}
		}
	}

	/**
	 * @return the preamble that sets the variables, followed by the script: a file is run as its own file (its folder
	 *         first on the module path), anything else as the code that it is
	 */
	private String createCode(Object content) {
		StringBuilder code = new StringBuilder("import sys\n"); //$NON-NLS-1$
		for (Map.Entry<String, Object> variable : variables.entrySet()) {
			code.append(variable.getKey()).append(" = ").append(toLiteral(variable.getValue())).append('\n'); //$NON-NLS-1$
		}
		if (content instanceof File) {
			File file = ((File) content).getAbsoluteFile();
			code.append("__file__ = ").append(toLiteral(file.getPath())).append('\n') //$NON-NLS-1$
					.append("sys.argv = [__file__]\n") //$NON-NLS-1$
					.append("sys.path.insert(0, ").append(toLiteral(file.getParent())).append(")\n") //$NON-NLS-1$ //$NON-NLS-2$
					.append("exec(compile(open(__file__, encoding='utf-8').read(), __file__, 'exec'))\n"); //$NON-NLS-1$
		} else {
			code.append(content);
		}
		return code.toString();
	}

	private static String toLiteral(Object value) {
		if (value == null) {
			return "None"; //$NON-NLS-1$
		}
		if (value instanceof Boolean) {
			return (Boolean) value ? "True" : "False"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (value instanceof Number) {
			return value.toString();
		}
		StringBuilder literal = new StringBuilder("'"); //$NON-NLS-1$
		for (char c : value.toString().toCharArray()) {
			if (c == '\\' || c == '\'') {
				literal.append('\\').append(c);
			} else if (c < ' ') {
				literal.append(String.format("\\x%02x", (int) c)); //$NON-NLS-1$
			} else {
				literal.append(c);
			}
		}
		return literal.append('\'').toString();
	}

	private static Thread copy(InputStream in, OutputStream out) {
		Thread thread = new Thread(() -> {
			byte[] buffer = new byte[1024];
			int length;
			try {
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
					out.flush();
				}
			} catch (IOException e) {
				// the process or the reader has gone: nothing more to copy
			}
		}, "Python script output"); //$NON-NLS-1$
		thread.start();
		return thread;
	}

	private synchronized Object[] poll() {
		return queue.isEmpty() ? null : queue.remove(0);
	}
}
