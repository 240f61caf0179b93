// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): registers the model and the resource that reads and writes linker scripts (*.ld) outside the workbench.
package org.eclipse.cdt.linkerscript;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.cdt.linkerscript.linkerScript.impl.LinkerScriptPackageImpl;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

public class LinkerScriptStandaloneSetup {

	/**
	 * Registers the model package and the resource of the "ld" extension, and returns an injector
	 * for the model's resource sets.
	 */
	public Injector createInjectorAndDoEMFRegistration() {
		EPackage.Registry.INSTANCE.put(LinkerScriptPackageImpl.NS_URI, LinkerScriptPackageImpl.eINSTANCE);
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ld", (Resource.Factory) LinkerScriptResource::new); //$NON-NLS-1$
		return Guice.createInjector();
	}
}
