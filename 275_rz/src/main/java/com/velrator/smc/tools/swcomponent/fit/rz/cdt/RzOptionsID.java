/*
 * Holds the string identifiers of the build options and tool holders for this toolchain: include
 * options for the assembler, C compiler and C++ compiler, user library file and directory options
 * for C and C++, and the holders of the assembler, compilers and linkers. The class only carries
 * constants and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.cdt;

public class RzOptionsID {

    // All possible IDs to the options
    public static final String ASSEMBLY_INCLUDE =
    		"com.velrator.cdt.managedbuild.gcc.rz.option.assembler.include"; //$NON-NLS-1$

    /**
     * The C and C++ include option IDs differ only by the extra "cpp" segment, so keep the pair in
     * step when editing either one.
     */
    public static final String INCLUDE_C =
    		"com.velrator.cdt.managedbuild.gcc.rz.option.compiler.include"; //$NON-NLS-1$
    
    public static final String INCLUDE_CPP =
    		"com.velrator.cdt.managedbuild.gcc.rz.option.compiler.cpp.include"; //$NON-NLS-1$
    
    public static final String USER_LIB_FILE_C =
    		"com.velrator.cdt.managedbuild.gcc.rz.archives.userIncludeFiles"; //$NON-NLS-1$
    
    public static final String USER_LIB_DIRECTORY_C =
    		"com.velrator.cdt.managedbuild.gcc.rz.archives.userIncludePath"; //$NON-NLS-1$
    
    public static final String USER_LIB_FILE_CPP =
    		"com.velrator.cdt.managedbuild.gcc.rz.archives.cpp.userIncludeFile"; //$NON-NLS-1$
    
    public static final String USER_LIB_DIRECTORY_CPP =
    		"com.velrator.cdt.managedbuild.gcc.rz.archives.cpp.userIncludePath"; //$NON-NLS-1$
    
    // Tools holder ID
    public static final String HOLDER_ASSEMBLER =
    		"com.velrator.cdt.managedbuild.gcc.rz.tool.assembler"; //$NON-NLS-1$
    
    public static final String HOLDER_COMPILER_C =
    		"com.velrator.cdt.managedbuild.gcc.rz.tool.compiler.c"; //$NON-NLS-1$
    
	public static final String HOLDER_COMPILER_CPP =
    		"com.velrator.cdt.managedbuild.gcc.rz.tool.compiler.cpp"; //$NON-NLS-1$
    
	public static final String HOLDER_LINKER_C =
    		"com.velrator.cdt.managedbuild.gcc.rz.tool.linker.c"; //$NON-NLS-1$
    
	public static final String HOLDER_LINKER_CPP =
			"com.velrator.cdt.managedbuild.gcc.rz.tool.linker.cpp"; //$NON-NLS-1$
    
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private RzOptionsID() {
    	// empty
    }
    
}
