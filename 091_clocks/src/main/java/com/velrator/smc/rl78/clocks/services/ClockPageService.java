package com.velrator.smc.rl78.clocks.services;

import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static registry of one ClockModel per project, filled by ClockTool.
 */
public class ClockPageService
{
    private static HashMap<ISMCProject, ClockModel> projectPageMap = new HashMap<ISMCProject, ClockModel>();

    private ClockPageService()
    {
    }

    /**
     * Returns null for a null project or a project with no registered model.
     */
    public static ClockModel getAllocator(ISMCProject project)
    {
        if (project == null)
        {
            return null;
        }
        return projectPageMap.get(project);
    }

    /**
     * Null arguments are ignored. Registering a project again replaces its previous model.
     */
    public static void setAllocatorByProject(ISMCProject project, ClockModel model)
    {
        if (project == null || model == null)
        {
            return;
        }
        projectPageMap.put(project, model);
    }

    public static void releaseAllocator(ISMCProject project)
    {
        projectPageMap.remove(project);
    }

    /**
     * The project's enabled clocks as "id:value" pairs; the project must be registered.
     */
    public static String getBigDataClockInfo(ISMCProject project)
    {
        return projectPageMap.get(project).getBigDataClockInfo();
    }

    /**
     * Enabled clocks (keys without an underscore) in kHz under their upper-case ids, plus the lower
     * bounds of the EVDD and VDD ranges. The project must be registered.
     */
    public static Map<String, Double> getQEClockConfigurations(ISMCProject project)
    {
        Map<String, Double> qeClock = new HashMap<String, Double>();
        for (Binding one : projectPageMap.get(project).getSettingService().getBindings())
        {
            if ("clock".equals(one.getType()) && one.getEnabled() && !one.getKey().contains("_"))
            {
                qeClock.put(one.getId().toUpperCase(Locale.ENGLISH), Double.valueOf(one.getActualValue()) * 1000);
            }
            if (Utils.evddKey.equals(one.getType()) && one.getEnabled())
            {
                if ((Utils.evddKey + Utils.rangeKey).equals(one.getId()))
                {
                    qeClock.put(Utils.evddKey.toUpperCase(Locale.ENGLISH), Double.valueOf(Utils.getVddMinimumValue(one.getActualValue())));
                }
                if ((Utils.vddKey + Utils.rangeKey).equals(one.getId()))
                {
                    qeClock.put(Utils.vddKey.toUpperCase(Locale.ENGLISH), Double.valueOf(Utils.getVddMinimumValue(one.getActualValue())));
                }
            }
        }
        return qeClock;
    }
}
