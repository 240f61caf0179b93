/*
 * Supplies template streams from this class's own resources and decides whether a project is
 * supported. Only template names starting with compiler/ are mapped, to a resource under
 * /resource/stdtemplate/. Support is decided by getting the project's platform from the platform
 * service and comparing its family with RCar.
 */
package com.velrator.smc.toolchain.gnuarm.internal;

import com.velrator.smc.parser.template.ITemplateResource;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.io.InputStream;

public class TemplateResourceProvider implements ITemplateResource {
    
    private final static String COMPILER_RESOURCE_PATH = "/resource/stdtemplate/";

    @Override
    public InputStream getResourceStream(String templateName) {
        
        boolean isCompilerPath = templateName.startsWith("compiler/");
        if (isCompilerPath) {
            // For example compiler/main.c becomes /resource/stdtemplate/main.c; the leading slash
            // makes the lookup start at the classpath root rather than this package.
            String tmpStr = TemplateResourceProvider.COMPILER_RESOURCE_PATH + templateName.substring("compiler/".length());
            return this.getClass().getResourceAsStream(tmpStr);
        }
        
        return null;
    }

    @Override
    public boolean isSupport(final ISMCProject project) {
        
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        
        IPlatform platform = getPlatform.run();
        // Calling equals on the constant gives false instead of throwing when the family is null.
        return "RCar".equals(platform.getFamily());
    }

}
