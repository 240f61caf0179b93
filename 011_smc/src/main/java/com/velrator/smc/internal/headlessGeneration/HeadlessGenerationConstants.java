/*
 * Holds the option strings that the headless generator compares, exactly as written, against the
 * command-line arguments.
 */
package com.velrator.smc.internal.headlessGeneration;

public class HeadlessGenerationConstants {
	public static final String COMMAND_LINE_OPTION_HELP = "-help";
	public static final String COMMAND_LINE_OPTION_APPLICATION = "-application";
	public static final String COMMAND_LINE_OPTION_SCFG = "-scfg";
}
