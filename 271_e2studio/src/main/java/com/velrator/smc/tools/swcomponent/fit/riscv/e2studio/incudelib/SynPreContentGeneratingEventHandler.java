/*
 * Before content is generated for an "ASSP_RISCV" project that has components recorded as not
 * found, finds the C include paths that name those components. It adds those paths, plus the
 * generated r_config folder, as workspace include search paths. handleEvent resets the state held
 * in the fields, then collectPaths walks every configuration and collectIncludePaths scans the C
 * language settings. getComponentNotFoundByPath matches each include path by component name. Each
 * matched path is also recorded, trimmed, as an include directory on the component's first
 * package. The fields are shared between these methods, and each event overwrites the previous
 * event's values.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.incudelib;

import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePathEntryWrapper;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics :String=com/velrator/smc/syn/PreContentGenerating")
public class SynPreContentGeneratingEventHandler implements EventHandler {

   /**
    * Source extension, compared ignoring case, that marks the language settings whose include
    * paths are scanned.
    */
   private static final String C_EXTENSION = "c";
   private IProject project;
   private List<ComponentNotFoundConfiguration> componentNotFoundConfigList;
   private List<String> componentNotFoundPathList;

   @Override
   public void handleEvent(Event event) {
      SynPreContentGeneratingEvent synEvent = (SynPreContentGeneratingEvent) (Object) event;
      ISMCProject smcProject = synEvent.getProject();
      // Both lists are set before the early return, so even an event for another family replaces
      // the previous state.
      componentNotFoundConfigList = SmcServiceUtil.getComponentNotFoundConfigs(smcProject);
      componentNotFoundPathList = new ArrayList<>();
      String familyStr = PlatformInfoUtil.getFamilyName(smcProject);
      if (!"ASSP_RISCV".equals(familyStr) || componentNotFoundConfigList.isEmpty()) { //$NON-NLS-1$
         return;
      }
      Object projectObject = SmcServiceUtil.getProjectServiceKey(smcProject);
      if (projectObject instanceof IProject) {
         project = (IProject) projectObject;
         collectPaths(project);

         // r_config is added only when at least one not-found component path matched.
         if (!componentNotFoundPathList.isEmpty()) {
            // add path of r_config folder such as "smc_gen\r_config"
            // relative path
            String internalPath = synEvent.getGenerationSetting().getGeneratePath().toString()
                  .replace(smcProject.getPath().toString() + "/", ""); //$NON-NLS-1$ //$NON-NLS-2$
            IncludePathEntryWrapper rConfigPath = IncludePath
                  .createWorkspaceIncludePathEntry(new Path(internalPath).append("r_config").toString());
            componentNotFoundPathList.add(rConfigPath.getIncludePathEntry().getName());
         }
         // With an empty list nothing is added; each path is added as a workspace-path
         // CIncludePathEntry.
         addIncludeSearchPath(componentNotFoundPathList);
      }
   }

   private void addIncludeSearchPath(List<String> componentNotFoundPathList) {
      componentNotFoundPathList.forEach(incPath -> {
         IncludePath.addIncludeSearchPath(project,
               new IncludePathEntryWrapper(new CIncludePathEntry(incPath, ICLanguageSettingEntry.VALUE_WORKSPACE_PATH)));
      });
   }

   private void collectPaths(IProject project) {
      // begin collecting include paths
      ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
      // Every configuration is scanned, so a path present in two configurations is added to the
      // list twice and recorded twice through addIncDirs.
      ICConfigurationDescription[] cfgDesc = cprojDesc.getConfigurations();
      for (ICConfigurationDescription config : cfgDesc) {
         collectIncludePaths(config);
      }
   }

   private void collectIncludePaths(ICConfigurationDescription config) {
      ICFolderDescription folderDescription = config.getRootFolderDescription();
      ICLanguageSetting[] langSettings = folderDescription.getLanguageSettings();
      for (ICLanguageSetting setting : langSettings) {
         boolean isSettingFound = false;
         // A setting counts as C if any of its source extensions is "c"; the others are not
         // scanned.
         for (String extension : setting.getSourceExtensions()) {
            if (C_EXTENSION.equalsIgnoreCase(extension)) {
               isSettingFound = true;
               break;
            }
         }
         if (isSettingFound) {
            for (ICLanguageSettingEntry entry : setting.getSettingEntriesList(ICLanguageSettingEntry.INCLUDE_PATH)) {
               String incPath = entry.getValue();
               RefInfo refInfo = getComponentNotFoundByPath(incPath);
               if (refInfo != null) {
                  // Only the first package of the RefInfo receives the directory, so at least one
                  // package is expected.
                  PackageInfo packInfo = refInfo.packages.get(0);
                  // Example: "/proj/smc_gen/r_foo/inc" with package name "r_foo" becomes
                  // "r_foo/inc"; the package name is expected to occur in the path.
                  incPath = incPath.substring(incPath.indexOf(packInfo.name), incPath.length());
                  packInfo.addIncDirs(incPath);
                  // The untrimmed original value is the one added as a search path.
                  componentNotFoundPathList.add(entry.getValue());
               }
            }
         }
      }
   }

   /**
    * The first not-found configuration whose component name appears anywhere in the path wins, and
    * its RefInfo comes from the registry; null means no configuration matched.
    */
   private RefInfo getComponentNotFoundByPath(String existingPath) {
      for (ComponentNotFoundConfiguration config : componentNotFoundConfigList) {
         if (existingPath.contains(config.getComponentName())) {
            return ModuleRegistry.getInstance().getComponentNotFoundInfoById(config.getComponent());
         }
      }
      return null;
   }

}
