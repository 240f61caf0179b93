/*
 * Supplies the RL78 generated-file list for a FIT configuration and drives its code generation.
 * initialize(IFitConfiguration) must come first, since initialize(IGenerationSetting) reads the
 * stored configuration to check FIT XML support. When FIT XML is supported, that method fills the
 * list from a ZipPackageCode chosen by device group, and it drops PDF files when PDF output is
 * off. generateCode generates each file, reports those rewritten, and for FIT XML components calls
 * the RL78 post-generation extensions.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfigurationSource;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.source.ICode;
import com.velrator.smc.tools.swcomponent.fit.source.ICodeGenExtend;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.utility.ServiceReader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

/**
 * RL78 Configuration FileSource Implement.
 *
 */
public class RL78ConfigurationFileSource implements IConfigurationFileSource, IFitConfigurationSource {
    private FitConfiguration configuration;
    /**
     * Filled only by initialize(IGenerationSetting), which clears it first so repeated calls do
     * not duplicate files.
     */
    private Collection<ICode> codeFiles = new LinkedList<ICode>();
    private IGenerationSetting setting;
    
    public RL78ConfigurationFileSource() {
        super();
    }

    @Override
    public void initialize(IGenerationSetting setting) {
        this.setting = setting;
        //1.Clear code file collection
        this.codeFiles.clear();        
        
        //2.Init Load Code Files from Code Component
        Boolean isSupportFITXml = configuration.getFitComponent().isFITXMLSupport(configuration.getProject()).getSupported();
        // Without FIT XML support the list stays empty, so generateCode has no files to generate.
        if (isSupportFITXml) {
            ZipPackageCode zipCode = getZipPackageCode(configuration.getProject());
            this.codeFiles.addAll(zipCode.getCodeFiles());
        }
        //Remove PDF File if OutputPdf is false
        if(!setting.getOutputPdf()) {
            // Compares the extension case-insensitively, so both pdf and PDF files are removed.
            codeFiles.removeIf(e->e.getFileExtend().equalsIgnoreCase("pdf")); //$NON-NLS-1$
        } 
    }
    
    /**
     * Get ZipPackageCode Class of different Group
     * 
     *
     * @param smcProject
     * @return ZipPackageCode Class
     */
    public ZipPackageCode getZipPackageCode(ISMCProject smcProject) {
        ZipPackageCode zipClass = null;
        // A null project yields null rather than the fallback class.
        if(smcProject == null) {
            return null;
        }
        
        // With group G, the class looked up is GZipPackageCode in this package, which needs a
        // public (FitConfiguration, IGenerationSetting) constructor. this.setting is passed, so
        // initialize(IGenerationSetting) sets it before calling here.
        String group = RL78ConfigurationFileSource.getDeviceGroup(smcProject).toUpperCase(Locale.ENGLISH);
        
        Constructor<?> con = null;
        Object obj = null;
        try {
            Class<?> cls = Class.forName("com.velrator.smc.tools.swcomponent.fit.rl78.code." + group + "ZipPackageCode");
            Class<?>[] parameter = new Class<?>[] { FitConfiguration.class, IGenerationSetting.class };
            con = cls.getConstructor(parameter);
            Object[] parameterValue = new Object[] { configuration, this.setting };
            obj = con.newInstance(parameterValue);
            zipClass = (ZipPackageCode)obj;
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException |ClassNotFoundException e) {
            // Any reflective failure, including a missing group-specific class, falls back to the
            // base ZipPackageCode with the same arguments.
            zipClass = new ZipPackageCode(this.configuration, this.setting);
        }
        
        return zipClass;
    }
    
    /**
     * To get group
     * 
     *
     * @param smcProject the SMC project
     * @return the group
     */
    public static String getDeviceGroup(ISMCProject smcProject) {
        // The anonymous reader asks the platform service for the project's entry and returns its
        // platform group, and run() hands that value back.
        ServiceReader<IPlatformService, String> service = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
            @Override
            protected String operation(IPlatformService svc) {
                IPlatformServiceEntry serviceEntry = svc.getServiceEntry(smcProject);
                return serviceEntry.getPlatform().getGroup();
            }
        };
        return service.run();
    }
   
    @Override
    public IConfiguration getConfiguration() {
        return configuration;
    }
    
    @Override
    public Collection<IFile> getFiles() {
        // Read-only view over the live list, so later initialize calls show through it.
        return Collections.unmodifiableCollection(codeFiles);
    }

    @Override
    public Collection<Global> getGlobals() {
        return Collections.emptyList();
    }

    @Override
    public void generateCode(Globals globles, SubMonitor progress) {
        // Progress advances one unit per file, labelled with the file's full OS path.
        for (ICode code : this.codeFiles) {
            progress.subTask(IFile.getFullPath(code).toOSString());
            code.generate(globles);
            // Only files whose generate flagged them as overwritten produce a FileGenerated
            // message.
            if (code.isOverwrited()) {
                sendFileGeneratedMessage(configuration.getProject().getPath(), code);
            }
            progress.worked(1);
        }
        
        
        // Extensions are called only after every file is generated and only for FIT XML
        // components.
        Boolean isSupportFITXml = this.configuration.getFitComponent().isFITXMLSupport(this.configuration.getProject()).getSupported();
        if (isSupportFITXml) {
            // Trigger the Extension point
            List<ICodeGenExtend> extendList = ModuleRegistry.getRegisteredExtensionPoint();
            if (extendList == null || extendList.isEmpty()) {
                return;
            }
            for (ICodeGenExtend extend : extendList) {
                // A class's toString includes its fully qualified name, so only extensions whose
                // class name contains the rl78 package prefix are called.
                if(extend.getClass().toString().contains("com.velrator.smc.tools.swcomponent.fit.rl78")) {
                    extend.postSourceGeneration(this, configuration.getFitComponent().getDisplay(), configuration.getFitComponent().getVersion());
                }
            }
        }else {
            return;
        }
    }

    
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Answers IGenerationSetting with the setting from initialize and IFitConfiguration with
        // the stored configuration; any other type gets null.
        if (adapter.equals(IGenerationSetting.class)) {
            return  (T)setting;
        } 
        if (adapter.equals(IFitConfiguration.class)) {
            return  (T)configuration;
        }
        return null;
    }
    /**
     * Builds the project-relative path, so generate path src/r_pincfg with file Config_A_pinset.c
     * gives src/r_pincfg/Config_A_pinset.c. It then sends the FileGenerated message with the
     * offset and length of that path inside the text, plus the file's absolute location.
     */
    private void sendFileGeneratedMessage(final IPath projectPath, IFile file) {
        IPath path = file.getGeneratePath().makeRelativeTo(projectPath);
        path = path.append(file.getFileName());
        path = path.addFileExtension(file.getFileExtend());
        
        final String[] parameters = { path.toOSString() };
        ServiceWriter<IMessageService> element = new ServiceWriter<IMessageService>(IMessageService.class) {

            @Override
            protected void operation(IMessageService service) {

                String message = service.getErrorMessage("FileGenerated", parameters);
                service.sendMessage(message, message.indexOf(parameters[0]), parameters[0].length(),
                        projectPath.append(parameters[0]).toOSString());
            }
        };

        element.run();
    }

    @Override
    public void initialize(IFitConfiguration configuration) {
        // The cast expects a FitConfiguration, and this must run before
        // initialize(IGenerationSetting).
        this.configuration = (FitConfiguration)configuration;
    }

}
