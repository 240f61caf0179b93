package com.velrator.smc.tools.swcomponent.fit.source;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubMonitor;

/**
 * A configuration file source used when no proper component was found to use.
 */
public class ComponentNotFoundConfigFileSource implements IConfigurationFileSource {
  /** The configuration for which this file source is used. */
  private IFitConfiguration configuration;
  /** A collection of all code files found for that configuration. */
  private Collection<IFile> codeFiles;
  /** The generation setting. */
  private IGenerationSetting setting;

  /**
   * Creates a new ComponentNotFoundConfigFileSource.
   * 
   * @param configuration
   *          the configuration for which this file source is to be used.
   */
  public ComponentNotFoundConfigFileSource(IFitConfiguration configuration) {
    // Empty until initialize fills it.
    this.configuration = configuration;
    this.codeFiles = new LinkedList<>();
  }

  /**
   * Each call clears the list first. If the generate path does not exist, the list stays empty and
   * the module info is left untouched.
   */
  public void initialize(IGenerationSetting setup) {
    this.setting = setup;
    codeFiles.clear();
    if (!setup.getGeneratePath().toFile().exists()) {
      return;
    }

    // Add all files from the generation folder/component_name
    collectAllFilesFromFolder(setup, setup.getGeneratePath().append(configuration.getComponentName()).toFile());
    // Add relevant r_config files
    collectComponentFilesFromFolder(setup, "r_config");
    // Add relevant r_pincfg files
    collectComponentFilesFromFolder(setup, "r_pincfg");
    // Runs only after the generate path has been confirmed to exist.
    fillMissingModuleInfo(setup);
  }

  public IConfiguration getConfiguration() {
    return this.configuration;
  }

  @Override
  public Collection<IFile> getFiles() {
    // A read-only view, not a copy, so a later initialize shows through it.
    return Collections.unmodifiableCollection(this.codeFiles);
  }

  public Collection<Global> getGlobals() {
    // This source never contributes globals.
    return Collections.emptyList();
  }

  public void generateCode(Globals globals, SubMonitor progress) {
    // With no registered extension there is nothing to run.
    List<ICodeGenExtend> extendList = ModuleRegistry.getRegisteredExtensionPoint();

    if ((extendList == null) || extendList.isEmpty()) {
      return;
    }

    // Retrieve name of the device family for the current project
    String familyName =
        PlatformInfoUtil.getFamilyName(configuration.getProject()).toLowerCase(Locale.ENGLISH);

    // Get Extend File best suited for given device
    ICodeGenExtend extend = getCodeGenExtend(extendList, familyName);

    // An empty string is always passed as the output text.
    String buildCustomCode = "";
    if (extend != null) {
      extend.postSourceGeneration(setting, configuration.getComponent(), buildCustomCode);
    }
  }

  /**
   * The first extension whose class name contains the family package wins at once. Otherwise the
   * last one from the generic "extend" package is used, or null if there is none. For example,
   * family "rx" matches "...fit.rx".
   */
  private ICodeGenExtend getCodeGenExtend(List<ICodeGenExtend> extendList, String familyName) {
    ICodeGenExtend tampExtend = null;
    for (ICodeGenExtend extend : extendList) {
      if (extend.getClass().toString().contains("com.velrator.smc.tools.swcomponent.fit." + familyName)) {
        return extend;
      } else if (extend.getClass().toString().contains("com.velrator.smc.tools.swcomponent.fit.extend")) {
        tampExtend = extend;
      }
    }
    return tampExtend;
  }

  @Override
  public <T> T getAdapter(Class<T> adapter) {
    // There are no adapters to be available.
    return null;
  }

  /**
   * Adds all files within the given folder or any of its subfolders to the code file collection.
   */
  private void collectAllFilesFromFolder(IGenerationSetting setup, File folder) {
    // listFiles serves only as a visitor. For a missing folder it returns null, which is ignored,
    // so nothing is added. Subfolders are walked recursively.
    folder.listFiles(new FileFilter() {

      @Override
      public boolean accept(File file) {
        if (file.isFile()) {
          codeFiles.add(createSmcFile(file));
        } else {
          collectAllFilesFromFolder(setup, file);
        }
        // Return false in any case. The result is no use here, as no file lists are returned. This is just a neat way
        // to visit all files within the given folder and its subdirectories.
        return false;
      }
    });
  }

  /**
   * Adds only component files within the given folder to the code files.
   */
  private void collectComponentFilesFromFolder(IGenerationSetting setup, String subFolderName) {
    // This is a prefix match on the component name, not an exact match. Subfolders are not
    // entered.
    setup.getGeneratePath().append(subFolderName).toFile().listFiles(new FileFilter() {

      @Override
      public boolean accept(File file) {
        if (file.isFile() && (file.getName().startsWith(configuration.getComponentName()))) {
          codeFiles.add(createSmcFile(file));
        }
        // Return false in any case. The result is no use here, as no file lists are returned. This is just a neat way
        // to visit all files within the given folder.
        return false;
      }
    });
  }

  /**
   * Creates an IFile representation of the given file.
   */
  private IFile createSmcFile(File file) {
    // Only the first two dot-separated parts are used: "r_bsp_config.h" gives name "r_bsp_config"
    // and extension "h".
    final String[] fileName = file.getName().split("\\.");
    return new IFile() {

      public IPath getGeneratePath() {
        return Path.fromOSString(file.getParent());
      }

      public String getFileName() {
        return fileName[0];
      }

      public String getFileExtend() {
        return (fileName.length > 1) ? fileName[1] : "";
      }
    };
  }

  /**
   * Guesses any module info we might be missing here.
   * <p>
   * If a pinset header for this configuration exists, the module is marked as having pin settings.
   */
  private void fillMissingModuleInfo(IGenerationSetting setting) {
    // The pinset header is looked up by configuration name, not component name.
    File pinFile =
        setting.getGeneratePath().append("r_pincfg").append(configuration.getName() + "_pinset.h")
            .toFile();
    if (pinFile.exists()) {
      ModuleInfo moduleInfo = configuration.getModuleInfo();
      // The template is set for any module info, but the pin flag only for this class's own module
      // info type.
      moduleInfo.setFileTemplate("r_pinset_type2");
      if (moduleInfo instanceof ComponentNotFoundConfiguration.ComponentNotFoundModuleInfo) {
        ((ComponentNotFoundConfiguration.ComponentNotFoundModuleInfo) moduleInfo).setPinSettings(true);
      }
    }
  }
}
