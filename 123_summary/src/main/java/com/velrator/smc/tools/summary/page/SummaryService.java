/*
 * Process-wide registry that pairs each ISMCProject with its SummaryTool, so code holding only a
 * project, such as CodeSettingComposite, can reach the tool. Null projects or tools are ignored,
 * and getTool returns null for a null or unregistered project.
 */
package com.velrator.smc.tools.summary.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.summary.tool.SummaryTool;

import java.util.HashMap;
import java.util.Map;

public class SummaryService {
    
    private SummaryService() {
        
    }
    
    private Map<ISMCProject, SummaryTool> toolMap = new HashMap<>();
    
    private static SummaryService summaryService;
    
    public static SummaryService getInstance() {
        if(summaryService == null) {
            summaryService = new SummaryService();
        }
        return summaryService;
    }
    
    public void addTool(ISMCProject project, SummaryTool tool) {
        if(project == null || tool == null) {
            return;
        }
        // Adding a tool again for the same project replaces the previous one.
        toolMap.put(project, tool);
    }
    
    public void removeTool(ISMCProject project) {
        if(project == null) {
            return;
        }
        toolMap.remove(project);
    }
    
    public SummaryTool getTool(ISMCProject project) {
        if(project == null) {
            return null;
        }
        return toolMap.get(project);
    }

}
