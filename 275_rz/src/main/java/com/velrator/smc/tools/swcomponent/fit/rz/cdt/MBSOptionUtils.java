package com.velrator.smc.tools.swcomponent.fit.rz.cdt;

import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.jdt.annotation.Nullable;

public final class MBSOptionUtils {

    private MBSOptionUtils() {
    }

    /**
     * Set option value.
     * @param option IOption
     * @param value String[]
     */
    public static boolean setOptionBySuperClassId(IConfiguration config, IOption option, @Nullable String[] value) {
        // When the option is null nothing is written and false is returned.
        if (option != null) {
            // The value is set through the option's holder so that the configuration stores it for
            // that tool.
            ManagedBuildManager.setOption(config, option.getOptionHolder(), option, value);
            return true;
        }
        return false;
    }

    /**
     * Returning the option specified by superClassId in the tool specified by toolSuperClassId.
     * @param config IConfiguration
     * @param toolSuperClassId String
     * @return option to set, or null if not found
     */
    public static IOption getOptionBySuperClassId(IConfiguration config, String toolSuperClassId,
            String superClassId) {
        ITool targetTool = getToolBySuperClassId(config, toolSuperClassId);
        if (targetTool == null) {
            return null;
        }
        // getOptionToSet resolves the option instance that can be changed for this tool. Null is
        // returned after logging if that fails.
        IOption retOption = targetTool.getOptionBySuperClassId(superClassId);
        try {
            return targetTool.getOptionToSet(retOption, false);
        } catch (BuildException e) {
            BundleUtils.logException(e);
            return null;
        }
    }

    /**
     * Returning the first found tool that is specified by toolSuperClassId.
     *
     * @param config IConfiguration
     * @param superClassId String
     * @return first found tool
     */
    public static @Nullable ITool getToolBySuperClassId(IConfiguration config, String superClassId) {
        ITool[] tools = config.getToolsBySuperClassId(superClassId);
        // Only the first matching tool is used when several share the superclass id.
        return tools.length == 0 ? null : tools[0];
    }
}
