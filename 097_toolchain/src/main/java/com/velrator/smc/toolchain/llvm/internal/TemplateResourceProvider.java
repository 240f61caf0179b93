/*
 * Supplies LLVM template resources from this bundle's classpath, and tells whether a project uses
 * the LLVM RISC-V toolchain by asking the toolchain service for the project's active
 * configuration.
 */
package com.velrator.smc.toolchain.llvm.internal;

import com.velrator.smc.parser.template.ITemplateResource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.io.InputStream;

public class TemplateResourceProvider implements ITemplateResource {
	private static final String TEMPLATE_PATH = "/resource/stdtemplate/llvm/";

	@Override
	public InputStream getResourceStream(String templateName) {
		InputStream inStream = null;
		String compilerPathPrefix = "compiler/";
		// Only names under the compiler/ prefix are served; e.g. compiler/main.c becomes
		// /resource/stdtemplate/llvm/main.c, and any other name returns null.
		boolean isCompilerPath = templateName.startsWith(compilerPathPrefix);
		if (isCompilerPath) {
			compilerPathPrefix = TEMPLATE_PATH
					+ templateName.substring(compilerPathPrefix.length());
			inStream = this.getClass().getResourceAsStream(compilerPathPrefix);
		}
		return inStream;
	}

	@Override
	public boolean isSupport(ISMCProject project) {
		// check right toolchain
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		IToolchain toolchain = getToolchain.run();
		// Matches by substring, so any toolchain id containing toolchain.llvmriscv counts,
		// TOOLCHAIN_ID included.
		if (toolchain.getId().contains("toolchain.llvmriscv")) {
			return true;
		} else {
			return false;
		}
	}

}
