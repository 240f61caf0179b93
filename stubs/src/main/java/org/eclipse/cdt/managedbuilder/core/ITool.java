// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): one build tool (compiler, linker ...) of a configuration.
package org.eclipse.cdt.managedbuilder.core;

public interface ITool {

	/**
	 * @return the option of this tool that derives from the option with the given id, or null
	 */
	IOption getOptionBySuperClassId(String superClassId);
}
