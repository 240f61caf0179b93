// Stand-in for CDT's managed build configuration data provider (org.eclipse.cdt.managedbuilder, not on Maven Central): keeps a managed project's configuration data (languages, include paths, source entries) in the project's settings (.cproject) as the CDT core's default data provider stores them; the host's build definitions are not rebuilt.
package org.eclipse.cdt.managedbuilder.internal.dataprovider;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.extension.CBuildData;
import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;
import org.eclipse.cdt.core.settings.model.extension.impl.CDataFactory;
import org.eclipse.cdt.core.settings.model.extension.impl.CDefaultConfigurationDataProvider;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class ConfigurationDataProvider extends CDefaultConfigurationDataProvider {

	/**
	 * The build data carry the name of the configuration's builder; the host's builders are not
	 * rebuilt, so build data that have none are named after their configuration.
	 */
	private static final CDataFactory FACTORY = new CDataFactory() {
		@Override
		public CBuildData createBuildData(CConfigurationData cfg, CBuildData base, String id, String name,
				boolean clone) {
			return super.createBuildData(cfg, base, id, name != null ? name : cfg.getName(), clone);
		}
	};

	/**
	 * Stores the data in place of what the configuration's storage held before.
	 * 
	 * @return the data as the storage now holds them
	 */
	@Override
	public CConfigurationData applyConfiguration(ICConfigurationDescription des,
			ICConfigurationDescription baseDescription, CConfigurationData base, IProgressMonitor monitor)
			throws CoreException {
		getStorageElement(des, true).clear();
		super.applyConfiguration(des, baseDescription, base, monitor);
		return loadConfiguration(des, monitor);
	}

	@Override
	protected CDataFactory getDataFactory() {
		return FACTORY;
	}
}
