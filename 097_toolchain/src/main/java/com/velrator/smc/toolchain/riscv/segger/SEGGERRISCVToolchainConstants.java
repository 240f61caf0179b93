/*
 * Holds the identifiers and text fragments used to recognise SEGGER RISC-V projects and to write
 * the Velrator_SC block of an .emProject file.
 */
package com.velrator.smc.toolchain.riscv.segger;

public class SEGGERRISCVToolchainConstants {
    /**
     * The constructor
     */
    private SEGGERRISCVToolchainConstants() {
    }

    public static final String PROJECTTYPE_EXE_ID = "com.velrator.smc.toolchain.riscv.seggerriscv.projectType.exe";

    public static final String PROJECTTYPE_SLL_ID = "com.velrator.smc.toolchain.riscv.seggerriscv.projectType.staticLib";

    public static final String CONFIGURATIONTYPE_DEBUG_ID = "com.velrator.smc.toolchain.riscv.seggerriscv.configuration.debug";

    public static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.riscv.seggerriscv.configuration.release";

    public static final String CONFIGURATIONTYPE_HARDWAREDEBUG_ID = "com.velrator.smc.toolchain.riscv.seggerriscv.configuration.hardwareDebug";

    /**
     * The event handler matches projects whose toolchain id contains toolchain.riscv.seggerriscv,
     * which this id does.
     */
    public static final String TOOLCHAIN_ID = "com.velrator.smc.toolchain.riscv.seggerriscv.toolchain.seggerriscv";

    /**
     * Marks the first line of the generated block that is removed and rewritten on each
     * regeneration.
     */
    public static final String NODENAME = "<folder Name=\"Velrator_SC\">";

    /**
     * The generated block ends just above this entry, and the new block is inserted in front of
     * it.
     */
    public static final String NODEMAIN = "< file file_name=\"main.c\" />";

    /**
     * The placeholder folder name is replaced with Velrator_SC before use.
     */
    public static final String FILEHEADER = "<folder Name=\"SmartConfiguratorFolder\">\r\n";

    /**
     * Opens a group as <folder Name ="name">, with a space before the '=', which NODENAME does not
     * have.
     */
    public static final String GROUPSTART = "<folder Name =\"";

    public static final String GROUPEND = "\">\r\n";

    public static final String GROUPCLOSE = "</folder>\r\n";

    public static final String FOURSPACE = "    ";
    
    public static final String INCPATHSTART = "< file file_name=\"";

    public static final String INCPATHEND = "\" />\r\n";
    
    public static final String FILEPATHSTART = "< file file_name=\"";

    public static final String FILEPATHEND = "\" />\r\n";
    
    /**
     * Prefix for each entry in the include-directory list.
     */
    public static final String INCSYMBOL = "$(ProjectDir)/";
    
    /**
     * Prefix for the iodefine.h path written into the macros attribute.
     */
    public static final String DEVICESYMBOL = "DeviceHeaderFile=$(ProjectDir)/";

    public static final String EMPEXT = "emProject";


}
