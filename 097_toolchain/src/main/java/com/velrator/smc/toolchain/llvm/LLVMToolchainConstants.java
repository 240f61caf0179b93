/*
 * Holds the string identifiers for the LLVM RISC-V toolchain: the executable and static-library
 * project types, the debug, release and hardware-debug configuration types, and the toolchain id,
 * whose text contains the substring that TemplateResourceProvider.isSupport matches on.
 */
package com.velrator.smc.toolchain.llvm;

public class LLVMToolchainConstants {

	// project type
	public static final String PROJECTTYPE_EXE_ID = "com.velrator.smc.toolchain.llvmriscv.projectType.exe";
	public static final String PROJECTTYPE_SLL_ID = "com.velrator.smc.toolchain.llvmriscv.projectType.staticLib";

	// toolchain ConfigurationType
	public static final String CONFIGURATIONTYPE_DEBUG_ID = "com.velrator.smc.toolchain.llvmriscv.configuration.debug";
	public static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.llvmriscv.configuration.release";
	public static final String CONFIGURATIONTYPE_HARDWAREDEBUG_ID = "com.velrator.smc.toolchain.llvmriscv.configuration.hardwareDebug";

	// RISCV toolchain id
	public static final String TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmriscv";

	private LLVMToolchainConstants() {

	}
}
