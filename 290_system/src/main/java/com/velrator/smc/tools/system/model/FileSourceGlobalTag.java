/*
 * Supplies code-generation globals that tell which CPU cores the project uses. It reads the model
 * registered in SystemModelService for the project given at initialize. It adds no files, and its
 * generate step does nothing.
 */
package com.velrator.smc.tools.system.model;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.SubMonitor;

public class FileSourceGlobalTag implements IFileSource {

    private ISMCProject smcProject;

    @Override
    public void initialize(IGenerationSetting generationSetting) {
        // getGlobals finds the model through this project, so initialize must run first.
        smcProject = generationSetting.getProject();
    }

    @Override
    public Collection<Global> getGlobals() {
        SystemModel model = SystemModelService.getEntry(smcProject);
        List<Global> globals = new LinkedList<Global>();
        // Produces one global per core, in the model's map order. For example, a core "A" marked
        // unused gives namespace "A_System_Info", key "Used" and value "A_false".
        for (Map.Entry<String, Boolean> data : model.getData().entrySet()) {
            String namespace = data.getKey() + "_System_Info";
            String key = "Used";
            String value;
            if (data.getValue()) {
                value = data.getKey() + "_true";
            } else {
                value = data.getKey() + "_false";
            }
            globals.add(new Global(namespace, key, value));
        }
        return globals;
    }

    @Override
    public Collection<IFile> getFiles() {
        return Collections.emptyList();
    }

    @Override
    public void generate(Globals galobals, SubMonitor progress) {
    }

}
