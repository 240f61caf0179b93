// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a MEMORY command.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.Memory;
import org.eclipse.cdt.linkerscript.linkerScript.MemoryCommand;

import org.eclipse.emf.common.util.EList;

public class MemoryCommandImpl extends LinkerScriptObjectImpl implements MemoryCommand {

	public MemoryCommandImpl() {
		super("MemoryCommand"); //$NON-NLS-1$
	}

	@Override
	public EList<Memory> getMemories() {
		return getList("memories"); //$NON-NLS-1$
	}
}
