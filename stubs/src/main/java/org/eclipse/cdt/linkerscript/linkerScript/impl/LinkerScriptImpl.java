// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a linker script.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class LinkerScriptImpl extends LinkerScriptObjectImpl implements LinkerScript {

	public LinkerScriptImpl() {
		super("LinkerScript"); //$NON-NLS-1$
	}

	@Override
	public EList<EObject> getStatements() {
		return getList("statements"); //$NON-NLS-1$
	}
}
