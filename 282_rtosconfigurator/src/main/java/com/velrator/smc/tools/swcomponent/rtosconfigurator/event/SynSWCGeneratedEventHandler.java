/*
 * After software components are generated, brings the project's RTOS settings folder in line with
 * the component changes for Azure and FreeRTOS LTS projects. handleEvent stores the project and
 * the added and removed component sets from the module generation support data in fields. It then
 * calls the copy step before the remove step, and both read those fields, so the fields must be
 * set before either helper runs. The copy step puts the configuration files of added components
 * into the settings folder. The remove step deletes files in that folder whose base name matches a
 * removed component.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratedEvent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModuleGenerationSupportData;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(
    property = { "event.topics:String=com/velrator/smc/swcomponent/syn/SWCGenerated" }
)
public class SynSWCGeneratedEventHandler implements EventHandler {
    // Lower-case marker matched against the lower-cased package application name in
    // copyPackageFiles.
    private static final String AZURE = "azure";
    private static final String XML_EXT = ".xml";
    // Names of removed components; removePackageFiles strips ".xml" from each entry before
    // matching.
    private Set<String> removedComponents;
    // Ids of added components, compared with RTOSComponent.getId.
    private Set<String> addedComponents;
    private ISMCProject currentProject;
    @Override
    public void handleEvent(Event event) {
        SynSWCGeneratedEvent synPreGeneratingEvent = (SynSWCGeneratedEvent) event;
        currentProject = synPreGeneratingEvent.getProject();
        RTOSVersionInfo rtosVersion = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(currentProject);
        if (rtosVersion == null) {
            return;
        }
        if (RTOSType.AZURE.toString().equals(rtosVersion.getRtosName()) || RTOSType.FREERTOSLTS.toString().equals(rtosVersion.getRtosName())) {
            ModuleGenerationSupportData moduleSupportData = ModuleGenerationSupportData.getInstance(currentProject);
            removedComponents = moduleSupportData.getRemovedComponents();
            addedComponents = moduleSupportData.getAddedComponents();
            copyPackageFiles();
            removePackageFiles();
        }
    }
    private void removePackageFiles() {
        for (String item : removedComponents) {
        	// replace drops every ".xml" in the name, not only a trailing one; for example
        	// "foo.xml" becomes "foo".
        	final String fileName = item.replace(XML_EXT, "");
            File settingFolder = FileUtility.getRtosProjectSettingPath(currentProject).toFile();
            File[] files = settingFolder.listFiles(new FileFilter() {
            	@Override
            	public boolean accept(File file) {
            		if(file.isFile()) {
            			// The base name is the text before the last dot, or the whole name when
            			// there is no dot.
            			int dot = file.getName().lastIndexOf('.');
            			String name = dot < 0 ? file.getName() : file.getName().substring(0, dot);
            			// The match ignores case and extension, so both "Foo.h" and "foo.c" are
            			// deleted for a removed "foo.xml".
            			return name.equalsIgnoreCase(fileName);
            		}
            		return false;
            	}
            });
            Arrays.stream(files).forEach(f -> FileUtility.deleteFile(f));
        }
    }
    private void copyPackageFiles() {
        List<RTOSConfiguration> configs = RTOSConfigDataUtility.getRtosConfigurations(currentProject);
        for (RTOSConfiguration config : configs) {
            RTOSComponent rtosComponent = config.getRtosComponent();
            // Only components that carry RTOS info and whose id is in the added set are copied.
            if (rtosComponent.getRTOSInfo() != null && addedComponents.contains(rtosComponent.getId())) {
                RTOS rtos = rtosComponent.getRTOSInfo();
				final String name = rtosComponent.getComponentName();
                String application = rtos.getPackage().getApplication().toLowerCase();
                // Keeps packages whose application contains "azure" or equals FreeRTOSLTSLibrary,
                // ignoring case; for example "AzureRTOS" lower-cases to "azurertos", which passes.
                if(!application.contains(AZURE) && !"FreeRTOSLTSLibrary".equalsIgnoreCase(application) ) {
                	continue;
                }
                // Source files come from the "configuration" folder under the RTOS root.
                File configFolder = rtos.getRTOSRoot().append("configuration").toFile(); // $NON-NLS-1$
                File[] files = configFolder.listFiles(new FileFilter() {
                	@Override
                	public boolean accept(File file) {
                		if(file.isFile()) {
                			final int dot = file.getName().lastIndexOf('.');
                			final String fileName = dot < 0 ? file.getName() : file.getName().substring(0, dot);
                			// Picks the files whose base name equals the component name, ignoring
                			// case and with any extension.
                			return fileName.equalsIgnoreCase(name);
                		}
                		return false;
                	}
                });
                IPath des = FileUtility.getRtosProjectSettingPath(currentProject);
                // Each matching file is converted to an IPath and copied into the project's RTOS
                // settings folder.
                Arrays.stream(files).forEach(f-> FileUtility.copy(new Path(f.toString()), des));
			}
        }
    }
}
