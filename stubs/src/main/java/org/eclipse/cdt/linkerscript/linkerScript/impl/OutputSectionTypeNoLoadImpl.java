// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): the NOLOAD output section type.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionType;

public class OutputSectionTypeNoLoadImpl extends LinkerScriptObjectImpl implements OutputSectionType {

	public OutputSectionTypeNoLoadImpl() {
		super("OutputSectionTypeNoLoad"); //$NON-NLS-1$
	}
}
