/*
 * Holds the fixed XML fragments, ids and placeholder templates from which the ICCRL78 toolchain's
 * IAR project connection (.ipcf) file is assembled.
 */
package com.velrator.smc.toolchain.iccrl78;

public class ICCRL78ToolchainConstants {
    private ICCRL78ToolchainConstants() {

    }

    /**
     * Project type, configuration and toolchain ids; TOOLCHAIN_ID contains the substring the event
     * handler's support check looks for.
     */
    public static final String PROJECTTYPE_EXE_ID = "com.velrator.smc.toolchain.iccrl78.projectType.exe";
    public static final String PROJECTTYPE_SLL_ID = "com.velrator.smc.toolchain.iccrl78.projectType.staticLib";
    public static final String CONFIGURATIONTYPE_DEBUG_ID = "com.velrator.smc.toolchain.iccrl78.configuration.debug";
    public static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.iccrl78.configuration.release";
    public static final String CONFIGURATIONTYPE_HARDWAREDEBUG_ID =
            "com.velrator.smc.toolchain.iccrl78.configuration.hardwareDebug";
    public static final String TOOLCHAIN_ID = "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78";
    public static final String IPCFEXT = "ipcf";
    /**
     * Must agree with the UTF-8 declared in IPCFHEADER, since the writer encodes the file with
     * this charset.
     */
    public static final String IPCFENCODE = "utf-8";
    /**
     * Opens the root iarProjectConnection element, which IPCFTAILER closes; the fragments end
     * their lines with CRLF.
     */
    public static final String IPCFHEADER =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!-- IAR Project Connection File -->\r\n"
                    + "<iarProjectConnection version=\"1.0\" name=\"Velrator_SC\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"IarProjectConnection_1.0.xsd\">\r\n";
    public static final String INCHEADER = "<includePath>\r\n";
    public static final String INCTAILER = "</includePath>\r\n";
    /**
     * SmartConfiguratorFolder is a placeholder replaced by the generation folder's name; this
     * group stays open until IPCFTAILER.
     */
    public static final String FILEHEADER = "<files>\r\n<group name=\"SmartConfiguratorFolder\">\r\n";
    public static final String IPCFTAILER = "</group>\r\n</files>\r\n</iarProjectConnection>";
    public static final String GROUPSTART = "<group name =\"";
    public static final String GROUPEND = "\">\r\n";
    public static final String GROUPCLOSE = "</group>\r\n";
    /**
     * One indentation step; group nesting depth is written as repeated copies of it.
     */
    public static final String FOURSPACE = "    ";
    public static final String INCPATHSTART = "<path>";
    public static final String INCPATHEND = "</path>\r\n";
    /**
     * The leading .\ precedes the project-relative file path appended after it.
     */
    public static final String FILEPATHSTART = "<path>.\\";
    public static final String FILEPATHEND = "</path>\r\n";
    /**
     * Prefix for include paths, followed by PATHSEPARATOR and a project-relative path.
     */
    public static final String INCSYMBOL = "$PROJ_DIR$";
    public static final String PATHSEPARATOR = "\\";
    /**
     * {buildtoolpath} is replaced with the smsasm location. The $FILE_...$ variables are left as
     * written for the IDE to expand per .smsasm file, producing a .h output.
     */
    public static final String CUSTOMBUILDTOOL =
            "<customBuildTools>\r\n"+
            "    <customBuildTool atRoot=\"true\" name=\"smsasm tool\">\r\n"+
            "        <!-- Custom build\r\n"+
            "tool for entire project-->\r\n"+
            "        <fileExtensions>.smsasm</fileExtensions>\r\n"+
            "        <command>\"{buildtoolpath}\" $FILE_FNAME$ -o$FILE_BNAME$.h</command>\r\n"+
            "        <output>\r\n"+
            "            <path>$FILE_BPATH$.h</path>\r\n"+
            "        </output>\r\n"+
            "        <hasPrio>true</hasPrio>\r\n"+
            "    </customBuildTool>\r\n"+
            "</customBuildTools>\r\n";
    public static final String CUSTOMBUILDTOOLPATH = "C:\\Program Files (x86)\\Velrator Electronics\\SMS\\bin\\smsasm.exe";
    /**
     * ConfigPath is a placeholder replaced with the $PROJ_DIR$-based r_config folder path.
     */
    public static final String ASMPATH =
            "<asmIncludePath>\r\n"+
            "    <path>ConfigPath</path>\r\n"+
            "</asmIncludePath>\r\n";
    public static final String MAINFILE =
            "#include \"r_smc_entry.h\"\r\n"+
            "\r\n"+
            "int main( void )\r\n"+
            "{\r\n"+
            "  return 0;\r\n"+
            "}";
    /**
     * Carries two placeholders, {buildtoolpath} and {faacodepath}, to substitute before use; the
     * $...$ variables stay for the IDE.
     */
    public static final String FAACUSTOMBUILDTOOL =
            "<customBuildTools>\r\n"+
            "    <customBuildTool atRoot=\"true\" name=\"FAA tool\">\r\n"+
            "        <!-- Custom build\r\n"+
            "tool for entire project-->\r\n"+
            "        <fileExtensions>.dsp</fileExtensions>\r\n"+
            "        <command>\"{buildtoolpath}\" \"$FILE_FNAME$\" -output \"$OBJ_DIR$\" -inc_dir \"{faacodepath}\" -core_version 2 -macro_identify exact -format OBJ -dsp RL78_111_DSP -cpuLittleEndian -littleEndianData</command>\r\n"+
            "        <output>\r\n"+
            "            <path>$OBJ_DIR$\\$FILE_BNAME$.obj</path>\r\n"+
            "        </output>\r\n"+
            "        <hasPrio>true</hasPrio>\r\n"+
            "    </customBuildTool>\r\n"+
            "</customBuildTools>\r\n";
}
