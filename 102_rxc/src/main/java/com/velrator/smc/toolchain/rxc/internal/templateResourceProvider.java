/*
 * Serves standard templates to the template parser and decides whether a project uses the RXC
 * toolchain. getResourceStream maps names beginning with "compiler/" onto class-path resources,
 * and isSupport asks the toolchain service for the project's active toolchain and checks its id.
 */
package com.velrator.smc.toolchain.rxc.internal;

import com.velrator.smc.parser.template.ITemplateResource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.io.InputStream;

public class templateResourceProvider implements ITemplateResource {
	
	private final static String CompilerResourcePath = "/resource/stdtemplate/";

	@Override
	public InputStream getResourceStream(String templateName) {
		String compilerPathPrefix = "compiler/";
		boolean isCompilerPath = templateName.startsWith(compilerPathPrefix);

		if (isCompilerPath) {
			String tmpStr = templateName.substring(compilerPathPrefix.length()); // "compiler/smcscrp/*"->"smcscrp/*"
			tmpStr = CompilerResourcePath + tmpStr;
			// The leading "/" makes the lookup absolute from the class-path root rather than
			// relative to this package, and a missing resource returns null.
			return getClass().getResourceAsStream(tmpStr);
		}
		// Names without the "compiler/" prefix are not served here.
		return null;
	}

	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		IToolchain toolchain = getToolchain.run();
		// The check is a substring match, so any id containing "toolchain.rxc", such as
		// RXCToolchainConstants.TOOLCHAIN_ID, is accepted.
		return toolchain.getId().contains("toolchain.rxc");
	}

}
