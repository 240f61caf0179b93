/*
 * Supplies the ELC configuration's generated files to the code generation framework. initialize
 * must run first: it stores the setting and rebuilds the list of file generators from the
 * component's code templates and the bundled header and user templates. getFiles, getGlobals and
 * generateCode all work off that list, and calling initialize again replaces the list rather than
 * adding to it.
 */
package com.velrator.smc.tools.swcomponent.pfg.code.pfgcode;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.code.AbstractPfgCode;
import com.velrator.smc.tools.swcomponent.pfg.code.IPfgCode;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class ElcConfigurationCodeSource implements IConfigurationFileSource {

  /**
   * Configuration of this source.
   */
  private PFGConfiguration configuration;

  /**
   * Reused across calls to getGlobals; each call clears and refills it, so a list returned earlier
   * changes on the next call.
   */
  private List<Global> globalList;

  private List<IPfgCode> codeList;

  /**
   * Stored by initialize and passed with each generated file to the file-generated events.
   */
  protected IGenerationSetting setting;

  /**
   * Create a new <code>ElcConfigurationCodeSource</code> with the specify configuration.
   * 
   * @param configuration configuration of this source
   */
  public ElcConfigurationCodeSource(PFGConfiguration configuration) {
    this.configuration = configuration;
  }

  @Override
  public void initialize(IGenerationSetting setting) {
    this.setting = setting;
    // Clearing first makes repeated initialization replace the generators instead of duplicating
    // them.
    this.getCodeList().clear();
    initializeCode(setting);
  }

  @Override
  public IConfiguration getConfiguration() {
    return configuration;
  }

  @Override
  public Collection<IFile> getFiles() {
    return this.getCodeList().stream().map(f -> (IFile) f).collect(Collectors.toList());
  }

  @Override
  public Collection<Global> getGlobals() {
    if (globalList == null) {
      globalList = new ArrayList<>();
    }
    globalList.clear();
    // Globals are gathered in list order, so each file's entries follow those of the file before
    // it.
    for (IPfgCode code : getCodeList()) {
      globalList.addAll(code.getGlobal());
    }
    return globalList;
  }

  /**
   * Generates each file in list order. Progress text, the synchronous and asynchronous
   * file-generated events and the work step all require a non-null monitor, so a call without one
   * generates the files but sends no events.
   */
  @Override
  public void generateCode(Globals globals, SubMonitor progress) {
    for (IPfgCode file : this.getCodeList()) {
      if (progress != null) {
        progress.subTask(IFile.getFullPath(file).toOSString());
      }

      file.generate(globals);
      if (progress != null) {
        SynConfigurationFileGeneratedEvent.sendEvent(this.configuration.getProject(), setting, configuration, file);
        AsynConfigurationFileGeneratedEvent.postEvent(this.configuration.getProject(), setting, configuration, file);
        progress.worked(1);
      }
    }
  }

  @Override
  public <T> T getAdapter(Class<T> adapter) {
    // No adapters are offered; every request yields null.
    return null;
  }

  /**
   * Output paths are the generate and pre-generate paths, each extended by the configuration name.
   * If the component's code folder does not exist, no generator is added, not even the header or
   * user file.
   */
  protected void initializeCode(IGenerationSetting setting) {
    try {
      // create absolute path to generate path;
      IPath generatePath = setting.getGeneratePath();
      generatePath = generatePath.append(configuration.getName());
      IPath preGeneratePath = setting.getPreGeneratePath();
      preGeneratePath = preGeneratePath.append(configuration.getName());

      String path = configuration.getPFGComponent().getCodeTemplatePath() + "/code";
      File codeFile = new File(path);
      if (codeFile.exists()) {
        // One C body generator per .c template, each named after the configuration; the order
        // follows listFiles, which the Java library does not define.
        for (File file : codeFile.listFiles()) {
          if (file.getName().endsWith(".c")) {
            AbstractPfgCode code = new ElcCBodyCode(this.configuration.getName(), "c", generatePath, configuration);
            code.setTempleate(file.toURI().toURL());
            code.setEncode(setting.getEncode());
            code.setOutputGenDate(setting.getOutputGenDate());
            code.setPreGeneratePath(preGeneratePath);
            this.getCodeList().add(code);
          }
        }

        String headerPath = PFGPlugin.getBundlePath("resource/elcl.h");
        File headerFile = new File(headerPath);
       

        // Header generator built from the bundled elcl.h template, written with extension h under
        // the configuration name.
        if (headerFile.getName().endsWith(".h")) {

          AbstractPfgCode code = new ElcCHeaderCode(this.configuration.getName(), "h", generatePath, configuration);
          code.setTempleate(headerFile.toURI().toURL());
          code.setEncode(setting.getEncode());
          code.setOutputGenDate(setting.getOutputGenDate());
          code.setPreGeneratePath(preGeneratePath);
          this.getCodeList().add(code);
        }

        String userCodePath = PFGPlugin.getBundlePath("resource/user.c");
        File userFile = new File(userCodePath);

        // User-code generator built from the bundled user.c template, written under the
        // configuration name with a _user suffix.
        if (userFile.getName().endsWith(".c")) {
          AbstractPfgCode code = new ElcUserCBodyCode(this.configuration.getName() + "_user", "c", generatePath,
              configuration);
          code.setTempleate(userFile.toURI().toURL());
          code.setEncode(setting.getEncode());
          code.setOutputGenDate(setting.getOutputGenDate());
          code.setPreGeneratePath(preGeneratePath);
          this.getCodeList().add(code);
        }

      }

    } catch (IOException e) {
      // toURL can fail with a malformed URL; the error is logged, and generators added before the
      // failure stay in the list.
      PFGPlugin.logException(e);
    }

  }

  /**
   * Created lazily so the other methods work even before initialize has run.
   */
  private List<IPfgCode> getCodeList() {
    if (codeList == null) {
      codeList = new ArrayList<>();
    }
    return codeList;
  }
}
