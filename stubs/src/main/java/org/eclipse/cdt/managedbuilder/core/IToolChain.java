// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): the tool chain of a configuration.
package org.eclipse.cdt.managedbuilder.core;

public interface IToolChain extends IHoldsOptions {

	String getBaseId();

	/**
	 * @return the tools of this tool chain that derive from the tool with the given id
	 */
	ITool[] getToolsBySuperClassId(String superClassId);
}
