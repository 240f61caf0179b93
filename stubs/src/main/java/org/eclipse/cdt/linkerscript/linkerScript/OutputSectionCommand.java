// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a command inside a SECTIONS command.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.ecore.EObject;

public interface OutputSectionCommand extends EObject {
}
