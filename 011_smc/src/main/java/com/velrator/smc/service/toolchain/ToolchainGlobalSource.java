package com.velrator.smc.service.toolchain;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.IGlobalSource;

import java.util.Collection;
import java.util.LinkedList;

/**
 * ToolchainGlobalSource is a global source to collect toolchain information
 * for generation.
 * 
 * 
 */
public class ToolchainGlobalSource implements IGlobalSource {
	/**
	 * Type : Toolchain.
	 */
	public static final String Type_Toolchain = "Toolchain";

	/**
	 * Namespace : Toolchain.
	 */
	public static final String Namespace_Toolchain = "Toolchain";


	/**
	 * Key : Toolchain.Name.
	 */
	public static final String Key_Toolchain_Name = "Name";
	
	/**
	 * Key : Toolchain.Display.
	 */
	public static final String Key_Toolchain_Display = "Display";

	/**
	 * Toolchain option's id rtos
	 */
	public static final String Key_Option_Rtos = "rtos";

	private IToolchain toolchain;

	/**
	 * Create a toolchain global source.
	 * 
	 * @param toolchain
	 *            The toolchain to generate global data.
	 */
	public ToolchainGlobalSource(IToolchain toolchain) {
		this.toolchain = toolchain;
	}

	protected final IToolchain getToolchain() {
		return this.toolchain;
	}

	@Override
	public Collection<Global> getGlobals(IGenerationSetting settings) {
		// Each call builds a new list and ignores settings. All three globals share the Toolchain
		// namespace.
		Collection<Global> globals = new LinkedList<Global>();
		// "Type" is a literal key here, unlike Name and Display, and its value is always the
		// constant Toolchain.
		globals.add(new Global(Namespace_Toolchain, "Type", Type_Toolchain));
		globals.add(new Global(Namespace_Toolchain, Key_Toolchain_Name, toolchain.getName()));
		globals.add(new Global(Namespace_Toolchain, Key_Toolchain_Display, toolchain.getDisplay()));
	
		return globals;
	}
}
