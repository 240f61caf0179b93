/*
 * Builds and caches the code-generation actions for each editor. getAction creates them once from
 * the project's option map, refreshAction rebinds them to a new allocator, and releaseAction drops
 * the cache entry. The last two find the editor through allocator.getDirtyCallBack(), which must
 * be the same object used as the key in getAction.
 */
package com.velrator.smc.tools.pins.toolbar;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;

public class ToolbarService {
	/** key is the editor, value is its action list */
	private static Map<IEditorPageSupport, List<Action>> actionMap = new LinkedHashMap<IEditorPageSupport, List<Action>>();

	/**
	 * Option label to default selection; insertion order sets the action order, and every RCar
	 * editor reads this same map.
	 */
	private static Map<String, Boolean> rcarOptions = new LinkedHashMap<String, Boolean>();
	static {
		// default
		rcarOptions
				.put(Messages.RCar_GenerateCode_Default, Boolean.valueOf(true));
		rcarOptions.put(Messages.RCar_GenerateCode_IPL, Boolean.valueOf(false));
	}

	private ToolbarService() {
	};

	public static List<Action> getAction(IEditorPageSupport editorSupport) {
		if (actionMap.containsKey(editorSupport)) {
			return actionMap.get(editorSupport);
		}

		IPinAllocator allocator = null;
		ISMCProject project = editorSupport.getSMCProject();
		try {
			allocator = PinAllocatorService.getAllocator(project);
		} catch (IOException e) {
			PAPlugin.logException(e);
		}

		// The list is cached before the allocator check, so a failed allocator lookup leaves an
		// empty list that later calls return until releaseAction removes it.
		actionMap.put(editorSupport, new LinkedList<Action>());

		if (allocator != null) {
			for (Map.Entry<String, Boolean> option : getOptions(project).entrySet()) {
				GenerateCodeAction action = new GenerateCodeAction(
						editorSupport, allocator, option.getKey(),
						option.getValue().booleanValue());
				actionMap.get(editorSupport).add(action);
			}
		}

		return actionMap.get(editorSupport);
	}

	public static void refreshAction(IPinAllocator allocator) {
		IEditorPageSupport editor = allocator.getDirtyCallBack();
		if (!actionMap.containsKey(editor)) {
			return;
		}

		for (Action action : actionMap.get(editor)) {
			if (action instanceof GenerateCodeAction) {
				GenerateCodeAction genCodeAction = (GenerateCodeAction) action;
				genCodeAction.refresh(allocator);
			}
		}
	}

	private static Map<String, Boolean> getOptions(ISMCProject project) {
		if (PlatformInfoUtil.isDeviceForRCar(project)) {
			return rcarOptions;
		} else {
			// Other devices get no options, so their action list stays empty.
			return new LinkedHashMap<String, Boolean>();
		}
	}

	public static void releaseAction(IPinAllocator allocator) {
		IEditorPageSupport editor = allocator.getDirtyCallBack();
		if (actionMap.containsKey(editor)) {
			actionMap.remove(editor);
		}
	}
}
