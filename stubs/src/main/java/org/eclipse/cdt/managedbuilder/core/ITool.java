// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): one build tool (compiler, linker ...) of a configuration.
package org.eclipse.cdt.managedbuilder.core;

public interface ITool extends IHoldsOptions {

	String getId();

	/**
	 * @return the tool this tool derives from, or null
	 */
	ITool getSuperClass();

	/**
	 * @return the option of this tool whose value is to be set for the given option, made first
	 *         when the tool has none of its own
	 */
	IOption getOptionToSet(IOption option, boolean adjustExtension) throws BuildException;

	/**
	 * @return the option of this tool that derives from the option with the given id, or null
	 */
	IOption getOptionBySuperClassId(String superClassId);

	String getName();

	String getBaseId();

	Object getParent();
}
