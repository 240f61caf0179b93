// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): the project type a managed project was made from.
package org.eclipse.cdt.managedbuilder.core;

public interface IProjectType {

	String getId();
}
