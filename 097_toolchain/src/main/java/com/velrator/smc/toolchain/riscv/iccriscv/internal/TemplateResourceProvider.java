/*
 * Supplies template streams for ICC RISC-V projects. isSupport accepts a project only when its
 * active toolchain id contains toolchain.riscv.iccriscv, and getResourceStream maps template names
 * under compiler/ onto bundled files.
 */
package com.velrator.smc.toolchain.riscv.iccriscv.internal;

import com.velrator.smc.parser.template.ITemplateResource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.io.InputStream;

public class TemplateResourceProvider implements ITemplateResource {

	private static final String COMPILERPATH = "/resource/stdtemplate/iccr/";

	@Override
	public InputStream getResourceStream(String templateName) {
		String compilerPathPrefix = "compiler/";
		// Only names starting with compiler/ are served; any other name returns null.
		boolean isCompilerPath = templateName.startsWith(compilerPathPrefix);
		if (isCompilerPath) {
			// The prefix is swapped for the resource folder, so compiler/foo.tpl is loaded as
			// /resource/stdtemplate/iccr/foo.tpl.
			String tmpStr = COMPILERPATH + templateName.substring(compilerPathPrefix.length());
			return getClass().getResourceAsStream(tmpStr);
		}
		return null;
	}
	
	@Override
    public boolean isSupport(final ISMCProject project) {
        // The active toolchain of the project is read through IToolchainService.
        final ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
            protected IToolchain operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                return entry.getActive().getToolchain();
            }
        };
        IToolchain toolchain = getToolchain.run();
        return toolchain.getId().contains("toolchain.riscv.iccriscv");
    }

}
