/*
 * Summary tool that decides in initialize which code setting a project uses and registers itself
 * with SummaryService. Serialization is passed on to that code setting, and the matching
 * GenerationSettingInitializer is offered through getAdapter. When initialize creates no code
 * setting, serialization does nothing and getAdapter returns null.
 */
package com.velrator.smc.tools.summary.tool;

import com.velrator.smc.content.IGenerationSettingInitializer;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.summary.page.SummaryService;
import com.velrator.smc.tools.summary.page.codesetting.CodeSettingModel;
import com.velrator.smc.tools.summary.page.codesetting.ICodeSetting;
import com.velrator.smc.tools.summary.page.codesetting.LinkedCodeSetting;
import com.velrator.smc.tools.summary.page.codesetting.NormalCodeSetting;
import com.velrator.smc.tools.summary.utility.PlatformInfoUtil;

public class SummaryTool implements ISmcTool {

    public static final String TOOL_ID = "Summary";

    private ICodeSetting codeSetting;

    private IGenerationSettingInitializer generationSettingInitializer;

    private ISMCProject project;

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Only IGenerationSettingInitializer is served. It stays null when initialize did not
        // create one.
        if (adapter == IGenerationSettingInitializer.class) {
            return (T) generationSettingInitializer;
        }
        return null;
    }

    @Override
    public String getId() {
        return TOOL_ID;
    }

    @Override
    public boolean isSupport(ISMCProject smcProject) {
        // Projects whose group name starts with one of the listed prefixes are unsupported. Every
        // other group is supported.
        String group = PlatformInfoUtil.getGroupName(smcProject);
        if (group.startsWith("RCar") || group.startsWith("RZA1")
            || group.startsWith("RZG1")) {
            return false;
        }
        return true;

    }

    @Override
    public void initialize(ISMCProject project) {
        this.project = project;

        boolean isAmazonFreeRTOSProject = PlatformInfoUtil.isAmazonFreeRTOSProject(project);
        // isAmazonFreeRTOSProject gives LinkedCodeSetting even on an RZA2 device, any other
        // non-RZA2 project gives NormalCodeSetting, and an RZA2 project that is not flagged gets
        // neither. The code setting and the initializer share one model, so path edits reach
        // generation.
        if (isAmazonFreeRTOSProject || !PlatformInfoUtil.isDeviceForRZA2(project)) {
            CodeSettingModel model = new CodeSettingModel();
            if (isAmazonFreeRTOSProject) {
                codeSetting = new LinkedCodeSetting(project, model);
            } else {
                codeSetting = new NormalCodeSetting(project, model);
            }
            generationSettingInitializer = new GenerationSettingInitializer(model, project);
        }
        // Registration happens in every branch, even when no code setting was created.
        SummaryService.getInstance().addTool(project, this);
    }

    @Override
    public void disposeModel() {
        SummaryService.getInstance().removeTool(project);
    }

    @Override
    public void serializeModel(Memento rootMemento) {
        if (codeSetting == null) {
            return;
        }
        codeSetting.save(rootMemento);
    }

    @Override
    public void fullSerializeModel(Memento rootMemento) {
        // A full save writes exactly what a normal save writes.
        serializeModel(rootMemento);
    }

    @Override
    public IToolDeserializeTracker testDeserializeModel(Memento memento) {
        // Every memento is accepted, because the tracker's answers do not depend on it.
        return new SummaryDeserializeTracker();
    }

    @Override
    public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
        if (codeSetting == null) {
            return;
        }
        codeSetting.load(rootMemento);
    }

    @Override
    public void checkupModel() {

    }

    @Override
    public void startMonitorModel() {

    }

    @Override
    public void stopMonitorModel() {

    }

    /**
     * May return null for projects for which initialize created no code setting.
     */
    public ICodeSetting getCodeSetting() {
        return codeSetting;
    }

}
