/*
 * Fills an SMCProjectProxy with one configuration proxy per supported component configuration of
 * the project's scfg file. If the project service already holds that file in the foreground,
 * configurations are read from that live project. Otherwise a temporary project is registered from
 * the file's contents, read and then removed. Each proxy receives the configuration name,
 * component id, allocated module id and, when the component is known, its version.
 */
package com.velrator.smc.devassist.smcproject;

import com.velrator.smc.devassist.DevAssistUtility;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

class SMCProjectLoader {

	private IProject project;
	private SMCProjectProxy projectProxy;
	private SMCProjectFileUtility scfgFileUtility;

	public SMCProjectLoader(IProject project, SMCProjectProxy projectProxy, SMCProjectFileUtility scfgFileUtility) {
		this.project = project;
		this.projectProxy = projectProxy;
		this.scfgFileUtility = scfgFileUtility;
	}

	public void loadProject(IProgressMonitor monitor) {
		// The 100 ticks are spent as 60 for registering the temporary project and 30 for reading
		// configurations, and done() closes the rest. The opened-project path only calls done().
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		IFile scfgFile = scfgFileUtility.getScfgFile();
		if (isScfgFileOpened(scfgFile)) {
			loadFromOpendProject(scfgFile, subMonitor);
		} else {
			loadFromClosedProject(scfgFile, subMonitor);
		}
	}

	private void loadFromOpendProject(final IFile scfgFile, IProgressMonitor monitor) {
		ServiceReader<IProjectService, ISMCProject> getSMCProject = new ServiceReader<IProjectService, ISMCProject>(
				IProjectService.class) {
			@Override
			protected ISMCProject operation(IProjectService service) {
				return service.getProject(scfgFile.getLocation());
			}
		};
		// The live project is looked up by the scfg file's filesystem location, and nothing is
		// registered or removed on this path.
		ISMCProject smcProject = getSMCProject.run();
		loadConfigurations(smcProject);
		monitor.done();
	}

	private void loadFromClosedProject(final IFile scfgFile, IProgressMonitor monitor) {
		final IPath inputPath = scfgFile.getLocation();
		// Temporary project derived from the file path: for /ws/demo/board.scfg the path is
		// /ws/demo and the name is board.
		final ISMCProject smcProject = new ISMCProject() {
			@Override
			public IPath getPath() {
				return inputPath.removeLastSegments(1);
			}

			@Override
			public String getName() {
                return inputPath.removeFileExtension().lastSegment();
			}
		};
		ServiceWriter<IProjectService> loadSMCProject = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				Memento rootMemento = null;
				// The file is read as UTF-8 into a Memento. If reading fails, the error is logged
				// and setProject is still called with a null memento.
				try (Reader reader = new InputStreamReader(new FileInputStream(inputPath.toFile()), "UTF-8")) {
					rootMemento = Memento.load(reader);
				} catch (IOException e) {
					DevAssistUtility.logException(e, "Error occured when getting file resource");
				}
				service.setProject(smcProject, rootMemento, inputPath, project, false);
			}
		};
		loadSMCProject.run();
		monitor.worked(60);
		// Configurations are read while the temporary project is registered, and closeSMCProject
		// then unregisters it from the service.
		loadConfigurations(smcProject);
		monitor.worked(30);
		ServiceWriter<IProjectService> closeSMCProject = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				service.removeProject(smcProject);
			}
		};
		closeSMCProject.run();
		monitor.done();
	}

	private void loadConfigurations(final ISMCProject smcProject) {
		ServiceWriter<IComponentService> loadConfigurations = new ServiceWriter<IComponentService>(
				IComponentService.class) {
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry serviceEntry = service.getServiceEntry(smcProject);
				// Accepted configurations are appended to the proxy's list, which is not cleared
				// here.
				for (IConfiguration configuration : serviceEntry.getConfigurations()) {
					if (!isSupported(configuration)) {
						continue;
					}
					SMCConfigurationProxy configurationProxy = new SMCConfigurationProxy();
					configurationProxy.setConfigurationName(configuration.getName());
					configurationProxy.setComponentId(configuration.getComponent());
					configurationProxy.setModuleId(getModuleId(configuration));
					// If the component cannot be found, the version is left unset on the proxy.
					IComponent component = service.getComponent(configuration.getComponent());
					if (component != null) {
						configurationProxy.setComponnetVersion(component.getVersion());
					}

					projectProxy.addSMCConfigurationProxy(configurationProxy);
				}
			}
		};
		loadConfigurations.run();
	}

	private boolean isSupported(IConfiguration configuration) {
		if (configuration == null) {
			return false;
		}
		String sourceId = configuration.getSource();
		// Only configurations whose source id equals one of these two literal ids become proxies.
		if (!(sourceId.equals("com.velrator.smc.tools.swcomponent.codegenerator.source")
				|| sourceId.equals("com.velrator.smc.tools.swcomponent.sms.source"))) {
			return false;
		}
		return true;
	}

	private String getModuleId(IConfiguration configuration) {
		// The module id comes from the allocator of the configuration's Allocatable adapter.
		// Configurations without that adapter get null, meaning no module.
		Allocatable allocatable = configuration.getAdapter(Allocatable.class);
		if (allocatable != null) {
			return allocatable.getAllocator().getId();
		}

		return null;
	}

	private boolean isScfgFileOpened(final IFile scfgFile) {
		ServiceReader<IProjectService, Boolean> getEditorOpened = new ServiceReader<IProjectService, Boolean>(
				IProjectService.class) {
			@Override
			protected Boolean operation(IProjectService service) {
				// Both conditions must hold: a project that is registered but not in the
				// foreground is loaded from the file instead.
				if (service.containProject(scfgFile.getLocation()) && service.isForeground(scfgFile.getLocation())) {
					return true;
				} else {
					return false;
				}
			}
		};
		return getEditorOpened.run();
	}
}
