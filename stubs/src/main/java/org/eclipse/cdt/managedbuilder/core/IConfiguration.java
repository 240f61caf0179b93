// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): one build configuration of a managed project.
package org.eclipse.cdt.managedbuilder.core;

public interface IConfiguration {

	IToolChain getToolChain();

	ITool[] getTools();
}
