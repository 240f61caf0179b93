/*
 * Configures the base generator to produce r_smc_interrupt.c from the bundled template of the same
 * name, written into and compared against the "general" subfolder of the current and previous
 * generation paths. It fills only the common top-level tags and adds no sub-tags; the header
 * generator uses the same name and folders and differs only by extension.
 */
package com.velrator.smc.tools.interrupt.riscv.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class SmcInterruptCCode extends AbstractInterruptCode {

    public SmcInterruptCCode(IGenerationSetting setting) {
        super(setting);
    }

    @Override
    public String getFileName() {
        return "r_smc_interrupt";
    }

    @Override
    public String getFileExtend() {
        return "c";
    }

    @Override
    public IPath getGeneratePath() {
        return setting.getGeneratePath().append("general");
    }

    @Override
    public IPath getPreGeneratePath() {
        return setting.getPreGeneratePath().append("general");
    }

    @Override
    public String getTemplatePath() {
        return "resource/" + getFileName() + "." + getFileExtend();
    }

    @Override
    public void addSubTags(Map<String, TagDictionary> subTags) {
        // do nothing.
    }

    @Override
    public void addTopTags(TagDictionary toptag) {
        super.addTopTags(toptag);
    }
}
