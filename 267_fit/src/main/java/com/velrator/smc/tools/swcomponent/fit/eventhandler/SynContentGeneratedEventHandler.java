/*
 * After content is generated for a project, rewrites generated files as each FIT module's code
 * searches direct and reports every rewritten file. handleEvent walks the project's configurations
 * and, for each FitConfiguration with module info and a file-source adapter, calls runCodeSearchs
 * with that module's searches and files. runCodeSearchs gathers the event's globals from every
 * namespace and runs each search over the files until one returns content. It overwrites that file
 * through writeFile, then sends one message per distinct modified path.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.CodeSearch;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String=" + "com/velrator/smc/syn/ContentGenerated")
public class SynContentGeneratedEventHandler implements EventHandler {

    /**
     * Prefix of every code-modified message; joined with Messages.CodeModified, it forms the text
     * whose length marks where the path starts.
     */
    public static final String MESSAGE_KEY_CODE_MODIFY = "M03000004: "; //$NON-NLS-1$

    @Override
    public void handleEvent(Event event) {

        SynContentGeneratedEvent synContentGeneratedEvent = (SynContentGeneratedEvent) event;

        // There is no try/catch, so an exception from any configuration propagates and stops the
        // remaining ones.
        for (IConfiguration configuration : SmcServiceUtil
                .getComponentServiceEntry(synContentGeneratedEvent.getProject()).getConfigurations()) {
            if (configuration instanceof FitConfiguration) {
                FitConfiguration fitCmp = (FitConfiguration) configuration;
                ModuleInfo mdfInfo = fitCmp.getModuleInfo();
                if (mdfInfo == null) {
                    continue;
                }

                IConfigurationFileSource configurationFileSource = fitCmp
                        .getAdapter(IConfigurationFileSource.class);
                if (null == configurationFileSource) {
                    continue;
                }
                runCodeSearchs(mdfInfo.getCodeSearchList(), configurationFileSource.getFiles(),
                        synContentGeneratedEvent);
            }
        }
    }

    private void runCodeSearchs(List<CodeSearch> codeSearchList, Collection<IFile> smcFileList,
            SynContentGeneratedEvent synContentGeneratedEvent) {
        // A null search list or null file collection skips the configuration quietly.
        if (null == codeSearchList || null == smcFileList) {
            return;
        }
        // A set, so a file rewritten by two different searches is reported once; the set is per
        // configuration, so the same file under two configurations is reported twice.
        Set<String> modifiedFilePath = new HashSet<>();
        List<Global> allGlobalList = new ArrayList<>();
        Globals globals = synContentGeneratedEvent.getGlobals();
        // Globals from all namespaces are flattened into one list that every search receives.
        globals.getNamespaces().forEach(namespace -> {
            allGlobalList.addAll(globals.getGlobals(namespace));
        });

        // Each code search rewrites at most the first file it matches
        for (CodeSearch codeSearch : codeSearchList) {
            for (IFile smcFile : smcFileList) {
                IPath fullPath = IFile.getFullPath(smcFile);
                File targetFile = fullPath.toFile();
                String resultContent = codeSearch.run(targetFile, allGlobalList);
                // An empty result means nothing to write; a null result would throw here.
                if (!resultContent.isEmpty()) {
                    if (writeFile(targetFile, resultContent)) {
                        modifiedFilePath.add(fullPath.toOSString());
                    }
                    // The search stops at its first non-empty result even when the write failed,
                    // so a failed file is neither reported nor retried with another file.
                    break;
                }
            }
        }
        modifiedFilePath.forEach(targetPath -> {
            String message = MESSAGE_KEY_CODE_MODIFY + Messages.CodeModified;
            String relativePath = new Path(targetPath)
                    .makeRelativeTo(synContentGeneratedEvent.getProject().getPath()).toOSString();
            // message.length() is where the path begins in the sent text and relativePath.length()
            // is its span; for example, a 30-character message and the path src/a.c give 30 and 7.
            SmcServiceUtil.sendMessage(message + relativePath, message.length(), relativePath.length(), targetPath);
        });
    }

    private boolean writeFile(File src, String content) {
        // FileWriter truncates the file and writes in the platform default charset.
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(src))) {
            bw.write(content);
            bw.flush();
            return true;
        } catch (IOException e) {
            Activator.logException(e);
            return false;
        }
    }
}
