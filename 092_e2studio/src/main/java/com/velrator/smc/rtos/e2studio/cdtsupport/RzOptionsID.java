package com.velrator.smc.rtos.e2studio.cdtsupport;

/**
 * The Class RzOptionsID.
 */
public class RzOptionsID {
	
	/** The Constant INCLUDE_C. */
	private static final String INCLUDE_C = "com.velrator.cdt.managedbuild.gcc.rz.option.compiler.include"; //$NON-NLS-1$
	
	/** The Constant INCLUDE_CPP. */
	private static final String INCLUDE_CPP = "com.velrator.cdt.managedbuild.gcc.rz.option.compiler.cpp.include"; //$NON-NLS-1$
	
	/** The Constant LINKER_SCRIPT_C. */
	private static final String LINKER_SCRIPT_C = "com.velrator.cdt.managedbuild.gcc.rz.option.linkerscript";
	
	/** The Constant LINKER_SCRIPT_CPP. */
	private static final String LINKER_SCRIPT_CPP = "com.velrator.cdt.managedbuild.gcc.rz.option.cpp.linkerscript";
	
	/** The Constant ASSEMBLY_INCLUDE. */
	public static final String ASSEMBLY_INCLUDE = "com.velrator.cdt.managedbuild.gcc.rz.option.assembler.include";
	
	/** The Constant HOLDER_ASSEMBLER. */
	public static final String HOLDER_ASSEMBLER = "com.velrator.cdt.managedbuild.gcc.rz.tool.assembler";
	
	/** The Constant HOLDER_COMPILER_C. */
	private static final String HOLDER_COMPILER_C = "com.velrator.cdt.managedbuild.gcc.rz.tool.compiler.c";
	
	/** The Constant HOLDER_COMPILER_CPP. */
	private static final String HOLDER_COMPILER_CPP = "com.velrator.cdt.managedbuild.gcc.rz.tool.compiler.cpp";
	
	/** The Constant HOLDER_LINKER_C. */
	private static final String HOLDER_LINKER_C = "com.velrator.cdt.managedbuild.gcc.rz.tool.linker.c";
	
	/** The Constant HOLDER_LINKER_CPP. */
	private static final String HOLDER_LINKER_CPP = "com.velrator.cdt.managedbuild.gcc.rz.tool.linker.cpp";

	/**
	 * Gets the compiler tool id.
	 *
	 * @param isCppProject the is cpp project
	 * @return the compiler tool id
	 */
	public static String getCompilerToolId(boolean isCppProject) {
		// True selects the C++ compiler tool and false the C compiler tool.
		return isCppProject ? HOLDER_COMPILER_CPP : HOLDER_COMPILER_C;
	}

	/**
	 * Gets the include opt id.
	 *
	 * @param isCppProject the is cpp project
	 * @return the include opt id
	 */
	public static String getIncludeOptId(boolean isCppProject) {
		// The include option ID follows the project language, so C++ projects use the cpp include
		// option.
		return isCppProject ? INCLUDE_CPP : INCLUDE_C;
	}

	/**
	 * Gets the linker tool id.
	 *
	 * @param isCppProject the is cpp project
	 * @return the linker tool id
	 */
	public static String getLinkerToolId(boolean isCppProject) {
		// True selects the C++ linker tool and false the C linker tool.
		return isCppProject ? HOLDER_LINKER_CPP : HOLDER_LINKER_C;
	}

	/**
	 * Gets the linker script opt id.
	 *
	 * @param isCppProject the is cpp project
	 * @return the linker script opt id
	 */
	public static String getLinkerScriptOptId(boolean isCppProject) {
		// The linker script option also follows the project language. Pair it with the linker tool
		// from getLinkerToolId for the same flag.
		return isCppProject ? LINKER_SCRIPT_CPP : LINKER_SCRIPT_C;
	}

	/**
	 * Instantiates a new rz options id.
	 */
	private RzOptionsID() {
	}

}
