// Stand-in for the host IDE's project generator (the maker's plug-in com.velrator.cdt.build.core, not published): the registry of the installed code assist tools; without the host IDE none is installed.
package com.velrator.cdt.build.core.codeassist;

public final class CodeAssistToolManager {

	private static final CodeAssistToolManager INSTANCE = new CodeAssistToolManager();

	private CodeAssistToolManager() {
	}

	public static CodeAssistToolManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the installed tool with the given id; null, since this stand-in has none installed
	 */
	public ICodeAssistTool getTool(String id) {
		return null;
	}
}
