/*
 * Holds static, process-wide state shared by the event handlers: a map from each project to its
 * InterruptController, and a separate list of interrupt bindings. Handlers find controllers only
 * through getAllocator, so a controller must be registered with setAllocatorByProject before
 * events for its project have any effect. releaseAllocator drops the registration again.
 */
package com.velrator.smc.tools.interrupt.eventhandler;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.page.InterruptController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InterruptAllocatorService {

	private static HashMap<ISMCProject, InterruptController> projectAllocatorMap = new HashMap<ISMCProject, InterruptController>();

	private static List<IInterruptBinding> addInterruptBindings = new ArrayList<IInterruptBinding>();

	private InterruptAllocatorService() {}

	public static InterruptController getAllocator(ISMCProject project) {
		if(project != null) {
			return projectAllocatorMap.get(project);
		}
		return null;
	}

	/**
	 * Null arguments are ignored without error; registering a second controller for the same
	 * project replaces the first.
	 */
	public static void setAllocatorByProject(ISMCProject project, InterruptController interruptController) {
		if(project == null || interruptController == null) {
			return;
		}
		projectAllocatorMap.put(project, interruptController);
	}

	public static void releaseAllocator(ISMCProject project) {
		if(projectAllocatorMap.containsKey(project)) {
			projectAllocatorMap.remove(project);
		}
	}

	/**
	 * clear AddInterruptBindings
	 */
	public static void clearBindings() {
		addInterruptBindings.clear();
	}

	public static void addBinding(IInterruptBinding iInterruptBinding) {
		addInterruptBindings.add(iInterruptBinding);
	}

	/**
	 * @return a copy of the added interrupt bindings
	 */
	public static List<IInterruptBinding> getBindings() {
		// This is a shallow copy: the returned list can be changed freely, but it holds the same
		// binding objects.
		return new ArrayList<IInterruptBinding>(addInterruptBindings);
	}
}
