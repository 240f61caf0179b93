/*
 * Keeps a static map from each project to its ClockModel, so services without a direct reference
 * can find the model, and derives summaries from that model's clock bindings. ClockTool.initialize
 * registers a model and disposeModel releases it. The map is a plain HashMap with no locking.
 */
package com.velrator.smc.tools.clocks.riscv.services;

import com.velrator.smc.riscv.clocks.model.Binding;
import com.velrator.smc.riscv.clocks.page.ClockModel;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClockPageService
{
    private static HashMap<ISMCProject, ClockModel> projectPageMap = new HashMap<ISMCProject, ClockModel>();

    private ClockPageService()
    {
    }

    public static ClockModel getAllocator(ISMCProject project)
    {
        // Returns null both for a null project and for a project with no registered model.
        if (project == null || projectPageMap.get(project) == null)
        {
            return null;
        }
        else
        {
            return projectPageMap.get(project);
        }
    }

    public static void setAllocatorByProject(ISMCProject project, ClockModel model)
    {
        // Null arguments are ignored; registering again for the same project replaces the earlier
        // model.
        if (project == null || model == null)
        {
            return;
        }
        else
        {
            projectPageMap.put(project, model);
        }
    }

    public static void releaseAllocator(ISMCProject project)
    {
        if (projectPageMap.get(project) == null)
        {
            return;
        }
        else
        {
            projectPageMap.remove(project);
        }
    }

    /**
     * Builds "id:value" pairs joined by commas from enabled clock bindings whose key contains no
     * underscore. For example, bindings a=1 and b=2 give "a:1,b:2", and no matching bindings give
     * "". The project must be registered, or the map lookup yields null and the call fails.
     */
    public static String getBigDataClockInfo(ISMCProject project)
    {
        StringBuilder data = new StringBuilder();
        for (Binding one : projectPageMap.get(project).getSettingService().getBindings())
        {
            if ("clock".equals(one.getType()) && one.getEnabled() && !one.getKey().contains("_"))
            {
                data.append(one.getId() + ":" + one.getActualValue().toString() + ",");
            }
        }
        if (data.length() == 0)
        {
            return "";
        }
        // strip the trailing separator
        return data.toString().substring(0, data.toString().length() - 1);
    }

    /**
     * Uses the same clock filter as getBigDataClockInfo. Each clock is keyed by its upper-cased
     * id, with the value times 1000, so "48" becomes 48000.0. Enabled evdd-type bindings with id
     * "evddRange" or "vddRange" give EVDD or VDD as the lower end of the range: "1.6~5.5" gives
     * 1.6. A non-numeric value throws NumberFormatException, and later keys overwrite earlier
     * ones.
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
