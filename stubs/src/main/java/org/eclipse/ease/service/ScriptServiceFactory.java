// Stand-in for EASE (Eclipse Advanced Scripting Environment), which no registry serves: creates the script service.
package org.eclipse.ease.service;

import org.eclipse.ui.services.AbstractServiceFactory;
import org.eclipse.ui.services.IServiceLocator;

public class ScriptServiceFactory extends AbstractServiceFactory {

	@Override
	public Object create(Class serviceInterface, IServiceLocator parentLocator, IServiceLocator locator) {
		IScriptService service = EngineDescription::new;
		return service;
	}
}
