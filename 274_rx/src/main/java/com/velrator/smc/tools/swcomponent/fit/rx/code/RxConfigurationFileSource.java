/*
 * Supplies the generated files for one FIT configuration. initialize(IFitConfiguration) must come
 * first, because initialize(IGenerationSetting) reads the stored configuration. It asks whether
 * the component supports FIT XML and, if so, takes its file list from ZipPackageCode for the
 * generation path. PDF files are dropped unless the setting asks for them. generateCode runs each
 * file, reports those it overwrote, and then hands this source to registered extension points from
 * the fit.extend package, which can read the setting and configuration back through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfigurationSource;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.source.ICode;
import com.velrator.smc.tools.swcomponent.fit.source.ICodeGenExtend;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class RxConfigurationFileSource implements IConfigurationFileSource,
        IFitConfigurationSource {

    private FitConfiguration configuration;
    /**
     * Rebuilt on every initialize call; it stays empty when FIT XML support is not reported.
     */
    private Collection<ICode> codeFiles = new LinkedList<ICode>();
    private IGenerationSetting setting;

    @Override
    public void initialize(IGenerationSetting setting) {
        this.setting = setting;
        // Cleared first so that repeated initialization doesn't accumulate files.
        codeFiles.clear();

        if (this.configuration.getFitComponent()
                .isFITXMLSupport(this.configuration.getProject())
                .getSupported()) {
            codeFiles.addAll(new ZipPackageCode(
                    this.configuration,
                    setting.getGeneratePath())
                            .getCodeFiles());
        }

        // The extension is compared ignoring case, so both pdf and PDF files are removed.
        if (!setting.getOutputPdf())
            codeFiles.removeIf(e -> e.getFileExtend().equalsIgnoreCase("pdf"));
    }

    @Override
    public IConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public Collection<IFile> getFiles() {
        // Read-only view over the live list, so a later initialize changes what callers see.
        return Collections
                .unmodifiableCollection(
                        codeFiles);
    }

    @Override
    public Collection<Global> getGlobals() {
        return Collections.emptyList();
    }

    @Override
    public void generateCode(Globals globles, SubMonitor progress) {
        // Files are generated in list order, with one progress unit each.
        for (ICode code : codeFiles) {
            progress.subTask(IFile.getFullPath(code).toOSString());
            code.generate(globles);
            // Only files whose generate call replaced their content are reported.
            if (code.isOverwrited())
                sendFileGeneratedMessage(configuration.getProject().getPath(),
                        code);
            progress.worked(1);
        }
        if (this.configuration.getFitComponent()
                .isFITXMLSupport(this.configuration.getProject())
                .getSupported()) {
            List<ICodeGenExtend> extendList = ModuleRegistry
                    .getRegisteredExtensionPoint();
            // Extensions run only after every file has been generated, and only those whose class
            // name contains the fit.extend package are called.
            if (extendList != null && !extendList.isEmpty()) {
                for (ICodeGenExtend extend : extendList) {
                    if (extend.getClass().toString().contains(
                            "com.velrator.smc.tools.swcomponent.fit.extend")) {
                        extend.postSourceGeneration(
                                this,
                                this.configuration.getFitComponent().getDisplay(),
                                this.configuration.getFitComponent()
                                        .getVersion());
                    }
                }
            }
        }
    }
	
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Any other adapter type yields null.
        if (adapter.equals(IGenerationSetting.class))
            return (T) this.setting;
        if (adapter.equals(IFitConfiguration.class))
            return (T) this.configuration;
        return null;
    }
	
    private void sendFileGeneratedMessage(final IPath projectPath, final IFile file) {
        // The project-relative path plus name and extension becomes the message parameter; its
        // offset and length within the message text are sent with the absolute path.
        IPath relativePath = file.getGeneratePath().makeRelativeTo(projectPath);
        relativePath = relativePath.append(file.getFileName());
        relativePath = relativePath.addFileExtension(file.getFileExtend());
        final String[] parameters = new String[]{ relativePath.toOSString() };
        ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService service) {
                String message = service.getErrorMessage("FileGenerated", parameters);
                service.sendMessage(message,
                        message.indexOf(parameters[0]),
                        parameters[0].length(),
                        projectPath.append(parameters[0]).toOSString());
            }
        };
        sendFileGeneratedMessage.run();
    }

    @Override
    public void initialize(IFitConfiguration configuration) {
        // The cast accepts only a FitConfiguration; any other IFitConfiguration implementation
        // throws ClassCastException here.
        this.configuration = (FitConfiguration) configuration;

    }
}
