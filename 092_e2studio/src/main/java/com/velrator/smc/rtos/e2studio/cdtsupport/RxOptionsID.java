package com.velrator.smc.rtos.e2studio.cdtsupport;

/**
 * The Class RxOptionsID.
 */
public class RxOptionsID {
	
	/** The Constant GNU_COMPILER_INCLUDE_OPTION_ID. */
	public static final String GNU_COMPILER_INCLUDE_OPTION_ID = "com.velrator.cdt.managedbuild.gcc.core.option.compiler.includes.macroDefines"; //$NON-NLS-1$
	
	/** The Constant GNU_ASSEMBLER_SOURCE_OPTION_ID. */
	public static final String GNU_ASSEMBLER_SOURCE_OPTION_ID = "com.velrator.cdt.managedbuild.gcc.core.option.assembler.source.userDefinedOptions"; //$NON-NLS-1$
	
	/** The Constant RXC_COMPILER_OPTION_ID. */
	public static final String RXC_COMPILER_OPTION_ID = "com.velrator.cdt.managedbuild.velrator.ccrx.compiler.option.define";
	
	/** The Constant RXC_ASSEMBLER_OPTION_ID. */
	public static final String RXC_ASSEMBLER_OPTION_ID = "com.velrator.cdt.managedbuild.velrator.ccrx.assembler.option.define";
	
	/** The Constant INCLUDE_C. */
	private static final String INCLUDE_C = "com.velrator.cdt.managedbuild.gcc.core.option.compiler.includes.includeFileDir"; //$NON-NLS-1$
	
	/** The Constant LINKER_SCRIPT_C. */
	private static final String LINKER_SCRIPT_C = "com.velrator.cdt.managedbuild.gcc.core.option.linker.source.linkerScript";
	
	/** The Constant ASSEMBLY_INCLUDE. */
	public static final String ASSEMBLY_INCLUDE = "com.velrator.cdt.managedbuild.gcc.core.option.assembler.includes.includeFileDirectories"; //$NON-NLS-1$
	
	/** The Constant HOLDER_ASSEMBLER. */
	public static final String HOLDER_ASSEMBLER = "com.velrator.cdt.managedbuild.gcc.rx.tool.assembler";
	
	/** The Constant HOLDER_COMPILER_C. */
	private static final String HOLDER_COMPILER_C = "com.velrator.cdt.managedbuild.gcc.rx.tool.compiler";
	
	/** The Constant HOLDER_COMPILER_CPP. */
	private static final String HOLDER_COMPILER_CPP = "com.velrator.cdt.managedbuild.gcc.rx.tool.cpp.compiler";
	
	/** The Constant HOLDER_LINKER_C. */
	private static final String HOLDER_LINKER_C = "com.velrator.cdt.managedbuild.gcc.rx.tool.linker";
	
	/** The Constant HOLDER_LINKER_CPP. */
	private static final String HOLDER_LINKER_CPP = "com.velrator.cdt.managedbuild.gcc.rx.tool.cpp.linker";

	/**
	 * Gets the compiler tool id.
	 *
	 * @param isCppProject the is cpp project
	 * @return the compiler tool id
	 */
	public static String getCompilerToolId(boolean isCppProject) {
		// Only this getter and getLinkerToolId give different results for C and C++ projects.
		return isCppProject ? HOLDER_COMPILER_CPP : HOLDER_COMPILER_C;
	}

	/**
	 * Gets the include opt id.
	 *
	 * @param isCppProject the is cpp project
	 * @return the include opt id
	 */
	public static String getIncludeOptId(boolean isCppProject) {
		// The flag is ignored. C and C++ projects both get the C include option ID, unlike in
		// RzOptionsID.
		return INCLUDE_C;
	}

	/**
	 * Gets the linker tool id.
	 *
	 * @param isCppProject the is cpp project
	 * @return the linker tool id
	 */
	public static String getLinkerToolId(boolean isCppProject) {
		return isCppProject ? HOLDER_LINKER_CPP : HOLDER_LINKER_C;
	}

	/**
	 * Gets the linker script opt id.
	 *
	 * @param isCppProject the is cpp project
	 * @return the linker script opt id
	 */
	public static String getLinkerScriptOptId(boolean isCppProject) {
		// The flag is ignored here too, so the C linker script option ID is always returned.
		return LINKER_SCRIPT_C;
	}

	/**
	 * Instantiates a new rx options ID.
	 */
	private RxOptionsID() {
	}

}
