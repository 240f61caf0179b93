/*
 * Serves templates for projects whose active toolchain is the SEGGER RISC-V one. isSupport asks
 * the toolchain service for the project's active toolchain and checks its id. getResourceStream
 * maps names under the compiler/ prefix to classpath resources below the SEGGER template folder,
 * and returns null for any other name.
 */
package com.velrator.smc.toolchain.riscv.segger.internal;

import com.velrator.smc.parser.template.ITemplateResource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.io.InputStream;

public class TemplateResourceProvider implements ITemplateResource {
    /**
     * Compiler file path
     */
    private final static String COMPILERPATH = "/resource/stdtemplate/segger/";

    @Override
    public InputStream getResourceStream(String templateName) {
        String tmpStr;
        final String compilerPath = "compiler/";
        boolean isCompilerPath = templateName.startsWith(compilerPath);
        if(isCompilerPath) {
            // For example, "compiler/startup.c" drops its 9-character prefix and becomes
            // "/resource/stdtemplate/segger/startup.c". The stream is null if no such resource
            // exists.
            tmpStr = COMPILERPATH + templateName.substring(compilerPath.length());
            return this.getClass().getResourceAsStream(tmpStr);
        }
        
        return null;
    }

    @Override
    public boolean isSupport(final ISMCProject project) {
        ServiceReader<IToolchainService, IToolchain> getToolchain
        = new ServiceReader<IToolchainService, IToolchain>(
                IToolchainService.class) {
            @Override
            protected IToolchain operation(
                    IToolchainService service) {
                IToolchainServiceEntry entry = service
                        .getServiceEntry(project);
                return entry.getActive().getToolchain();
            }
        };
        IToolchain toolchain = getToolchain.run();
        // This is a substring test, so any toolchain id that contains this text counts as
        // supported.
        return toolchain.getId().contains("toolchain.riscv.seggerriscv");
    }

}
