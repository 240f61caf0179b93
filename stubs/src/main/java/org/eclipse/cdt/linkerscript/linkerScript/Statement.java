// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): a statement inside an output section.
package org.eclipse.cdt.linkerscript.linkerScript;

import org.eclipse.emf.ecore.EObject;

public interface Statement extends EObject {
}
