// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): the root of a linker script; its statements hold the MEMORY and SECTIONS commands.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LinkerScript extends EObject {

	EList<EObject> getStatements();
}
