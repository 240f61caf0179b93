/*
 * A base for generated files whose code is the template output as-is. It also lets the generator
 * ask whether any of several components has an in-use SMS configuration in the project. The check
 * runs through a ServiceReader over IComponentService; the project must be set at construction for
 * the service lookup.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceReader;

import java.util.Iterator;

public abstract class AbstractSMSGeneralCode extends AbstractSMSCode {

    /**
     * Constructor
     *
     * @param project
     */
    public AbstractSMSGeneralCode(ISMCProject project) {
        this.setProject(project);
    }

    /**
     * Check whether any of the given components is in use
     *
     * @param componentIds
     * @return boolean
     */
    public boolean checkComponentInuse(String... componentIds) {

        // The anonymous reader returns as soon as one id has a qualifying configuration; if no id
        // qualifies, or none is given, the result is false.
        ServiceReader<IComponentService, Boolean> componentsInuseReader = new ServiceReader<IComponentService, Boolean>(IComponentService.class) {
            @Override
            protected Boolean operation(IComponentService service) {
                IComponentServiceEntry entry = service.getServiceEntry(AbstractSMSGeneralCode.this.getProject());
                for (String componentId : componentIds) {
                    if (hasValidConfiguration(entry, componentId)) {
                        return true;
                    }
                }
                return false;
            }
        };

        return componentsInuseReader.run();
    }

    /**
     * A configuration counts only if it is both in use and an SMSConfiguration; in-use
     * configurations of other types are ignored.
     */
    private boolean hasValidConfiguration(IComponentServiceEntry entry, String componentId) {
        Iterator<?> iterator = entry.getConfigurations(componentId).iterator();
        while (iterator.hasNext()) {
            IConfiguration config = (IConfiguration) iterator.next();
            if (config.getInuse() && config instanceof SMSConfiguration) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the template's code text as-is, with no further processing here.
     */
    @Override
    protected String generateCode(Template codeTemplate) {
        return codeTemplate.getCode().toString();
    }
}
