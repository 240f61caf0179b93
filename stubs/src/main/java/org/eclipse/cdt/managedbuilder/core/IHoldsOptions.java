// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): a build object that holds options (a tool or a tool chain).
package org.eclipse.cdt.managedbuilder.core;

public interface IHoldsOptions {

	/**
	 * @return the option of this holder that derives from the option with the given id, or null
	 */
	IOption getOptionBySuperClassId(String superClassId);

	IOption[] getOptions();

	/**
	 * @return the option of this holder with the given id, or null
	 */
	IOption getOptionById(String id);
}
