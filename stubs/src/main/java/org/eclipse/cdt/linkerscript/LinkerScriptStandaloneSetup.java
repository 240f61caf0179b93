// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): registers the model outside the workbench. The linker script parser is the host IDE's and is not rebuilt here.
package org.eclipse.cdt.linkerscript;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.cdt.linkerscript.linkerScript.impl.LinkerScriptPackageImpl;
import org.eclipse.emf.ecore.EPackage;

public class LinkerScriptStandaloneSetup {

	/**
	 * Registers the model package and returns an injector for the model's resource sets.
	 */
	public Injector createInjectorAndDoEMFRegistration() {
		EPackage.Registry.INSTANCE.put(LinkerScriptPackageImpl.NS_URI, LinkerScriptPackageImpl.eINSTANCE);
		return Guice.createInjector();
	}
}
