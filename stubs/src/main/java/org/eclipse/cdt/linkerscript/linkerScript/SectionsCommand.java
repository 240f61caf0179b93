// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a SECTIONS command.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SectionsCommand extends EObject {

	EList<OutputSectionCommand> getSectionCommands();
}
