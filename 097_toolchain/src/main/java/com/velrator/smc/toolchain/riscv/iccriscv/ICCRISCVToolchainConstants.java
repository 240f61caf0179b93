/*
 * Holds the IAR RISC-V toolchain identifiers and the text fragments FilesGeneratedEventHandler
 * joins into the buildinfo.ipcf XML file. The fragments carry their own CRLF line endings, and
 * FOURSPACE is the indent unit, so the handler only concatenates them in order.
 */
package com.velrator.smc.toolchain.riscv.iccriscv;

import java.io.File;

public class ICCRISCVToolchainConstants {

	// project type
	public static final String PROJECTTYPE_EXE_ID = "com.velrator.smc.toolchain.riscv.iccriscv.projectType.exe";
	public static final String PROJECTTYPE_SLL_ID = "com.velrator.smc.toolchain.riscv.iccriscv.projectType.staticLib";

	// toolchain ConfigurationType
	public static final String CONFIGURATIONTYPE_DEBUG_ID = "com.velrator.smc.toolchain.riscv.iccriscv.configuration.debug";
	public static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.riscv.iccriscv.configuration.release";
	public static final String CONFIGURATIONTYPE_HARDWAREDEBUG_ID = "com.velrator.smc.toolchain.riscv.iccriscv.configuration.hardwareDebug";

	// RISCV toolchain id
	public static final String TOOLCHAIN_ID = "com.velrator.smc.toolchain.riscv.iccriscv.toolchain.iccriscv";

	public static final String IPCFEXT = "ipcf";
	public static final String IPCFENCODE = "utf-8";
	/**
	 * Starts the document and opens the root iarProjectConnection element, which IPCFTAILER
	 * closes.
	 */
	public static final String IPCFHEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
			"<!-- IAR Project Connection File -->\r\n" +
			"<iarProjectConnection version=\"1.0\" name=\"Velrator_SC\" " +
			"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
			"xsi:noNamespaceSchemaLocation=\"IarProjectConnection_1.0.xsd\">\r\n";
	public static final String INCHEADER = "<includePath>\r\n";
	public static final String INCTAILER = "</includePath>\r\n";
	/**
	 * Opens the files block and an outer group whose name placeholder the handler replaces with
	 * the generation folder's last segment.
	 */
	public static final String FILEHEADER = "<files>\r\n<group name=\"SmartConfiguratorFolder\">\r\n";
	public static final String IPCFTAILER = "</group>\r\n" +
			"</files>\r\n" +
			"</iarProjectConnection>";
	public static final String GROUPSTART = "<group name =\"";
	public static final String GROUPEND = "\">\r\n";
	public static final String GROUPCLOSE = "</group>\r\n";
	public static final String FOURSPACE = "    ";
	/**
	 * Include and file entries share the path element; file paths gain a leading dot and the
	 * platform separator.
	 */
	public static final String INCPATHSTART = "<path>";
	public static final String INCPATHEND = "</path>\r\n";
	public static final String FILEPATHSTART = "<path>." + File.separator;
	public static final String FILEPATHEND = "</path>\r\n";
	/**
	 * Placed before each include path, which is written relative to the project folder.
	 */
	public static final String INCSYMBOL = "$PROJ_DIR$";
	public static final String PATHSEPARATOR = "\\";
	
	/**
	 * Text of a minimal C source whose main includes r_smc_entry.h and returns 0.
	 */
	public static final String MAINFILE = "#include \"r_smc_entry.h\"\r\n" +
			"\r\n" +
			"int main( void )\r\n" +
			"{\r\n" +
			"  return 0;\r\n" +
			"}";

	private ICCRISCVToolchainConstants() {

	}
}
