// Stand-in for EASE (Eclipse Advanced Scripting Environment), which no registry serves: the result of one script run, filled when the script has run.
package org.eclipse.ease;

import java.util.concurrent.ExecutionException;

public class ScriptResult {

	private Object result;

	private Throwable exception;

	private boolean ready;

	public synchronized void setResult(Object result) {
		this.result = result;
		ready = true;
		notifyAll();
	}

	public synchronized void setException(Throwable exception) {
		this.exception = exception;
		ready = true;
		notifyAll();
	}

	/**
	 * Waits until the script has run.
	 *
	 * @return what the script returned
	 * @throws ExecutionException when the script failed
	 */
	public synchronized Object get() throws ExecutionException {
		while (!ready) {
			try {
				wait();
			} catch (InterruptedException e) {
				throw new ExecutionException(e);
			}
		}
		if (exception != null) {
			throw new ExecutionException(exception);
		}
		return result;
	}
}
