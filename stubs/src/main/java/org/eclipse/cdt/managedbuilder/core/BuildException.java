// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): the exception thrown when an option value cannot be read.
package org.eclipse.cdt.managedbuilder.core;

public class BuildException extends Exception {

	private static final long serialVersionUID = 1L;

	public BuildException(String message) {
		super(message);
	}
}
