// Stand-in for the host IDE's project generator (the maker's plug-in com.velrator.cdt.build.core, not published): the registry of the installed code assist tools, which plug-ins contribute to com.velrator.cdt.build.core.codeAssistTool (tool: id, class).
package com.velrator.cdt.build.core.codeassist;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public final class CodeAssistToolManager {

	private static final CodeAssistToolManager INSTANCE = new CodeAssistToolManager();

	private final Map<String, ICodeAssistTool> tools = new HashMap<>();

	private CodeAssistToolManager() {
	}

	public static CodeAssistToolManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the installed tool with the given id, or null when none is installed
	 */
	public synchronized ICodeAssistTool getTool(String id) {
		if (!tools.containsKey(id)) {
			for (IConfigurationElement element : Platform.getExtensionRegistry()
					.getConfigurationElementsFor("com.velrator.cdt.build.core.codeAssistTool")) {
				if (id.equals(element.getAttribute("id"))) {
					try {
						tools.put(id, (ICodeAssistTool) element.createExecutableExtension("class"));
					} catch (CoreException e) {
						Platform.getLog(CodeAssistToolManager.class).log(e.getStatus());
					}
				}
			}
		}
		return tools.get(id);
	}
}
