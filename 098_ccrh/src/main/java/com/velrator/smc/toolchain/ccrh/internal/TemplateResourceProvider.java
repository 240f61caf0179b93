/*
 * Serves template files from the classpath and tells whether a project uses this toolchain.
 * getResourceStream maps names starting with "compiler/" onto /resource/stdtemplate/ and returns
 * null otherwise; isSupport fetches the project's active toolchain through the toolchain service
 * and checks its ID.
 */
package com.velrator.smc.toolchain.ccrh.internal;

import com.velrator.smc.parser.template.ITemplateResource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.io.InputStream;

public class TemplateResourceProvider implements ITemplateResource {

	private static final String COMPILER_RESOURCE_PATH = "/resource/stdtemplate/";

	@Override
	public InputStream getResourceStream(String templateName) {
		final String COMPILER_PATH_PREFIX = "compiler/";

		boolean isCompilerPath = templateName.startsWith(COMPILER_PATH_PREFIX);

		if (isCompilerPath) {

			// Example: "compiler/main.c" becomes "/resource/stdtemplate/main.c"; the leading slash
			// makes the lookup absolute rather than relative to this class's package.
			String tmpStr = COMPILER_RESOURCE_PATH
					+ templateName.substring(COMPILER_PATH_PREFIX.length());

			// getResourceAsStream yields null when the resource is absent, so a missing file looks
			// the same to callers as a name without the prefix.
			return getClass().getResourceAsStream(tmpStr);
		}

		return null;
	}

	@Override
	public boolean isSupport(final ISMCProject project) {

		// Get active toolchain.
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		// The returned toolchain is used without a null check; any ID containing "toolchain.ccrh"
		// counts as supported.
		IToolchain toolchain = getToolchain.run();

		// support CC-RH toolchain
		return toolchain.getId().contains("toolchain.ccrh");
	}

}
