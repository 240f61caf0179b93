// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): one option of a build tool.
package org.eclipse.cdt.managedbuilder.core;

public interface IOption {

	String getStringValue() throws BuildException;

	String[] getStringListValue() throws BuildException;

	boolean getBooleanValue() throws BuildException;

	/**
	 * @return the list value as it is stored, with no build macros resolved
	 */
	String[] getBasicStringListValue() throws BuildException;

	/**
	 * @return the tool or tool chain that holds the option
	 */
	IHoldsOptions getOptionHolder();

	int BOOLEAN = 0;

	int ENUMERATED = 1;

	int STRING = 2;

	int STRING_LIST = 3;

	int LIBRARIES = 6;

	int BROWSE_FILE = 1;

	String getId();

	String getBaseId();

	IOption getSuperClass();

	Object getValue();

	int getValueType() throws BuildException;

	/**
	 * @return the type the value is stored as: BOOLEAN, STRING, ENUMERATED or STRING_LIST (all
	 *         list types)
	 */
	int getBasicValueType() throws BuildException;

	String[] getDefinedSymbols() throws BuildException;

	String[] getLibraries() throws BuildException;

	void setValue(Object value) throws BuildException;

	int getBrowseType();
}
