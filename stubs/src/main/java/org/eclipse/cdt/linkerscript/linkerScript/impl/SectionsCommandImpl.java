// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a SECTIONS command.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;

import org.eclipse.emf.common.util.EList;

public class SectionsCommandImpl extends LinkerScriptObjectImpl implements SectionsCommand {

	public SectionsCommandImpl() {
		super("SectionsCommand"); //$NON-NLS-1$
	}

	@Override
	public EList<OutputSectionCommand> getSectionCommands() {
		return getList("sectionCommands"); //$NON-NLS-1$
	}
}
