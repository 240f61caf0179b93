// Stand-in for EASE (Eclipse Advanced Scripting Environment), which no registry serves: the result of one script run.
package org.eclipse.ease;

import java.util.concurrent.ExecutionException;

public class ScriptResult {

	private Object result;

	private Throwable exception;

	public void setResult(Object result) {
		this.result = result;
	}

	public void setException(Throwable exception) {
		this.exception = exception;
	}

	/**
	 * @return what the script returned
	 * @throws ExecutionException when the script failed
	 */
	public Object get() throws ExecutionException {
		if (exception != null) {
			throw new ExecutionException(exception);
		}
		return result;
	}
}
