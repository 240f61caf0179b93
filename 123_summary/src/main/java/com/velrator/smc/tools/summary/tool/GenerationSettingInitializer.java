/*
 * Copies the summary's code-setting choices into a generation setting. The generate path and the
 * remove-unused-files flag are both derived from the model and the project.
 */
package com.velrator.smc.tools.summary.tool;

import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.IGenerationSettingInitializer;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.summary.page.codesetting.CodeSettingModel;
import com.velrator.smc.tools.summary.utility.CustomPathUtil;
import com.velrator.smc.tools.summary.utility.PlatformInfoUtil;

public class GenerationSettingInitializer implements IGenerationSettingInitializer {

    private CodeSettingModel model;

    private ISMCProject project;

    public GenerationSettingInitializer(CodeSettingModel model, ISMCProject project) {
        this.model = model;
        this.project = project;
    }

    @Override
    public void initGenerationSetting(AbstractGenerationSetting generationSetting) {

        if (model == null) {
            // Without a model the generation setting is left exactly as it was.
            return;
        }

        // The relative path is joined to the path of the setting's own project: /ws/p with
        // "src/gen" gives /ws/p/src/gen.
        generationSetting.setGeneratePath(generationSetting.getProject().getPath().append(model.getGeneratedPath()));

        // Unused files are removed only when isDeviceForRZA2 and CustomPathUtil.isLinked both
        // return false.
        generationSetting.setRemoveUnusedFiles(!PlatformInfoUtil.isDeviceForRZA2(project)
            && !CustomPathUtil.isLinked(project));

    }
}
