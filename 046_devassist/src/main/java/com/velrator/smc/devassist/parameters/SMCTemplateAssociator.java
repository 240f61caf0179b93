package com.velrator.smc.devassist.parameters;

import org.eclipse.jface.text.templates.Template;

/**
 * Template associator for SMC templates. Creates a copy of a template.
 */
public class SMCTemplateAssociator {

    /**
     * Returns a new Template with the same name, description, context type, pattern and
     * auto-insert flag. A null template yields null.
     */
    public Template associate(Template template) {
        if (template == null) {
            return null;
        }
        
        return new Template(
            template.getName(),
            template.getDescription(),
            template.getContextTypeId(),
            addContextMarkers(template.getPattern()),
            template.isAutoInsertable());
    }
    
    /**
     * Returns the template pattern unchanged.
     * 
     * @param inputPattern
     *            template pattern
     * @return the pattern
     */
    private String addContextMarkers(String inputPattern) {
        return inputPattern;
    }
}
