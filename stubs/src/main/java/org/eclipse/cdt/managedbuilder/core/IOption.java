// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): one option of a build tool.
package org.eclipse.cdt.managedbuilder.core;

public interface IOption {

	String getStringValue() throws BuildException;

	String[] getStringListValue() throws BuildException;
}
