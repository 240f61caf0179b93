/*
 * Contract for a template source: isSupport decides per project, and getResourceStream opens the
 * named template.
 */
package com.velrator.smc.parser.template;

import com.velrator.smc.service.project.ISMCProject;

import java.io.InputStream;

public interface ITemplateResource {
    /** 
     * 是否支持
     * @param project 
     */
    public  boolean isSupport(ISMCProject project);

    /** 
     * 获取模板输入流
     * @param file
     */
    public InputStream getResourceStream(String file);
}
