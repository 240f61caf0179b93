// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): one build configuration of a managed project.
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.core.settings.model.ICSourceEntry;

public interface IConfiguration {

	String getId();

	IToolChain getToolChain();

	ITool[] getTools();

	String getName();

	ITool[] getFilteredTools();

	ITool[] getToolsBySuperClassId(String superClassId);

	IOption setOption(IHoldsOptions parent, IOption option, boolean value) throws BuildException;

	IOption setOption(IHoldsOptions parent, IOption option, String value) throws BuildException;

	IOption setOption(IHoldsOptions parent, IOption option, String[] value) throws BuildException;

	ICSourceEntry[] getSourceEntries();

	void setSourceEntries(ICSourceEntry[] entries);
}
