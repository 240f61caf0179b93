/*
 * Base for configuration-file sources that back up files into a trash folder before generation.
 * initialize builds a trash folder under the project, named by the settings' trash stamp, and runs
 * the registered RTOS support process on the project. generateCode then calls the subclass's
 * backup. Both steps run only when FileUtility reports a nonzero trash count and the skip-backup
 * flag is off. trashPath stays null unless initialize ran under that condition, so initialize has
 * to come before generateCode for backup to see a folder.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.generate;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;

import java.io.File;
import java.util.Collection;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubMonitor;

public abstract class AbstractCodeGeneration implements IConfigurationFileSource{

	private IConfiguration configuration;

	/**
	 * Set only by initialize, as <project path>/trash/<trash stamp>, for subclasses' backup to
	 * use.
	 */
	protected IPath trashPath;
	
	public AbstractCodeGeneration(IConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public void initialize(IGenerationSetting generationSettings) {
		if (FileUtility.getTrashCount() != 0 && !FileUtility.getSkipBackupToTrashFlag()) {
			try {
				// The folder is derived from the configuration's project, not from
				// generationSettings.getProject(), which is the project handed to the support
				// process.
				trashPath = configuration.getProject().getPath().append("trash");
				trashPath = trashPath.append(generationSettings.getTrashStamp());
				
				File f = trashPath.toFile();
				if (!f.exists()) {
					f.mkdirs();
				}
				IRTOSSupportProcess cdtSupport = null;
				IConfigurationElement[] build = Platform.getExtensionRegistry().getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.rtosconfigurator.rtossupportprocess");
				
				// The support process runs only when exactly one extension is registered, so zero
				// or several registrations skip it silently.
				if (build.length == 1) {
					cdtSupport = (IRTOSSupportProcess) build[0].createExecutableExtension("class");
					cdtSupport.postProcess(generationSettings.getProject());
				}
			}catch(Exception ex) {
				RTOSConfiguratorPlugin.logException(ex);
			}		
		}
		
	}

	public IConfiguration getConfiguration() {
		return configuration;
	}

	@Override
	public Collection<IFile> getFiles() {
		return null;
	}

	@Override
	public Collection<Global> getGlobals() {
		return null;
	}

	@Override
	public void generateCode(Globals globals, SubMonitor subMonitor) {
		if (FileUtility.getTrashCount() != 0 && !FileUtility.getSkipBackupToTrashFlag()) {
			backup();
		}
	}
	
	public abstract void backup();

}
