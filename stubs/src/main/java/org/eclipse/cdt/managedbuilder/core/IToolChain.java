// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): the tool chain of a configuration.
package org.eclipse.cdt.managedbuilder.core;

public interface IToolChain {

	String getBaseId();
}
