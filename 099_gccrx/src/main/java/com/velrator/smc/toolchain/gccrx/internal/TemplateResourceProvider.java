/*
 * Serves template resources from this bundle's classpath and reports whether a project uses the
 * gccrx toolchain. getResourceStream maps paths under compiler/ onto the stdtemplate resource
 * folder. isSupport looks up the project's active toolchain through the toolchain service and
 * checks its id.
 */
package com.velrator.smc.toolchain.gccrx.internal;

import com.velrator.smc.parser.template.ITemplateResource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.io.InputStream;

public class TemplateResourceProvider implements ITemplateResource {

	private static final String TEMPLATE_PATH = "/resource/stdtemplate/";
	
	@Override
	public InputStream getResourceStream(String resourcePath) {
		final String COMPILER_PATH = "compiler/";

		boolean match = resourcePath.startsWith(COMPILER_PATH);
		if(match) {
			// For example, compiler/startup.c becomes /resource/stdtemplate/startup.c, and the
			// leading slash makes the lookup absolute.
			String tmpStr = TEMPLATE_PATH + resourcePath.substring(COMPILER_PATH.length());
			
			return getClass().getResourceAsStream(tmpStr);
		}
		
		// Paths outside compiler/ yield null, as does a missing resource above.
		return null;
	}
	
	@Override
	public boolean isSupport(final ISMCProject project) {

		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
			
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		
		IToolchain toolchain = getToolchain.run();

		// This is a substring test, so any id containing toolchain.gccrx counts as supported,
		// including TOOLCHAIN_ID.
		return toolchain.getId().contains("toolchain.gccrx");
	}

}
