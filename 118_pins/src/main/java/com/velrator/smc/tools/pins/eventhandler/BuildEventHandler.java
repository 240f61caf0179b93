/*
 * Recomputes the conflict marks on pins, functions and the resource trees whenever a problem-check
 * event arrives for a project. handleEvent loads the project's allocator into the shared allocator
 * field and clears every status and remark. It then feeds each current problem through
 * setPinStatus, which marks affected functions with setFunConflict and affected pins with
 * setPinConflict, and setFunConflict in turn marks the software and hardware tree nodes that list
 * the function. Pin, function and tree update events are posted last so listeners redraw. The
 * private helpers all read the allocator field, so they only work after handleEvent has set it.
 */
package com.velrator.smc.tools.pins.eventhandler;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.event.PinUpdateEvent;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.model.info.component.HwCategory;
import com.velrator.smc.tools.pins.model.info.component.HwComponent;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.problem.AlternateSWPinConflictProblem;
import com.velrator.smc.tools.pins.problem.BoardMismatchProblem;
import com.velrator.smc.tools.pins.problem.GroupMismatchProblem;
import com.velrator.smc.tools.pins.problem.MissingPinConflictProblem;
import com.velrator.smc.tools.pins.problem.MultiPinConflictProblem;
import com.velrator.smc.tools.pins.problem.PaMissingPinConflictProblem;
import com.velrator.smc.tools.pins.problem.SbdConflictProblem;
import com.velrator.smc.tools.pins.problem.SwMissingPinConflictProblem;
import com.velrator.smc.tools.pins.problem.SymbolicNameConflictProblem;
import com.velrator.smc.tools.pins.util.PinStatus;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.pins.util.PreferenceUtil;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.osgi.service.event.Event;

public class BuildEventHandler extends AbstractEventHandler {
	/**
	 * Set at the start of each handled event and read by every private helper; it is null after an
	 * event for a project that has no existing allocator.
	 */
	private IPinAllocator allocator;

	public BuildEventHandler() {
		// Subscribes to the problem-check topic only, and handleEvent checks the topic again
		// before acting.
		super(null, new String[] { "com/velrator/smc/asyn/ProblemCheck" }, false);
	}

	@Override
	public void handleEvent(Event event) {
		if (event.getTopic().equals("com/velrator/smc/asyn/ProblemCheck")) {
			ISMCProject project = (ISMCProject) event.getProperty("Project");
			if (project == null) {
				return;
			}
			allocator = PinAllocatorService.getExistingAllocator(project);
			if (allocator == null) {
				return;
			}
			IProblemService problemService = PAPlugin.getDefault().getService(IProblemService.class);
			IProblemServiceEntry problemServiceEntry = problemService.getServiceEntry(project);

			// Everything is reset first because the marking helpers only ever raise a pin's or
			// function's status; without this reset, marks from problems that have since gone away
			// would remain.
			clearConflicttoSwTree();
			clearConflicttoHwTree();
			for (PinSettingBase pinSet : allocator.getModelSetting().getPinSettingMap().values()) {
				pinSet.setRemark("");
				pinSet.setStatus(0);
			}
			// Function settings are stored as IPinBinding values and cast back; null values are
			// skipped.
			for (IPinBinding funBinding : allocator.getModelSetting().getFunSettingMap().values()) {
				FunSettingBase funSet = (FunSettingBase) funBinding;
				if (funSet == null) {
					continue;
				}
				funSet.setRemark("");
				funSet.setFunStatus(0);
			}

			Collection<IProblem> problems = problemServiceEntry.getProblems();

			// Problems are applied in collection order, so when two problems of equal severity hit
			// the same pin or function, the first one's remark stays, because only a strictly
			// higher status replaces it.
			for (IProblem problem : problems) {

				setPinStatus(problem);
			}
			// Updates are posted for every pin and function id, not only the marked ones, so
			// cleared marks are redrawn too.
			PinUpdateEvent.postEvent(project, allocator.getModelInfo().getPinInfoIdMap().keySet(), false);
			FunctionUpdateEvent.postEvent(project, allocator.getModelInfo().getFunInfoIdMap().keySet());
			TreeUpdateEvent.postEvent(project);
		}
	}

	/**
	 * Dispatches on the concrete problem class, and the first matching instanceof branch wins, so
	 * a subclass has to be tested before its superclass. Problem types not listed here mark
	 * nothing.
	 */
	private void setPinStatus(IProblem problem) {

		// Marks the function of each conflicting binding and the pin it is currently allocated to;
		// bindings whose function id has no setting are skipped.
		if (problem instanceof MultiPinConflictProblem) {
			MultiPinConflictProblem multiPinConflictProblem = (MultiPinConflictProblem) problem;
			for (IPinBinding pinBinding : multiPinConflictProblem.getConflictBindings()) {
				String conflictFunId = pinBinding.getFunctionId();
				FunSettingBase funSet = allocator.getFunSettingById(conflictFunId);
				if (funSet != null) {
					setFunConflict(funSet.getFunName(), problem);
					setPinConflict(funSet.getAllocatedPin(), problem);
				}

			}
		} else if (problem instanceof MissingPinConflictProblem) {
			MissingPinConflictProblem missingPinConflictProblem = (MissingPinConflictProblem) problem;
			// Only the first conflict binding is used, and an empty binding set marks nothing.
			if (missingPinConflictProblem.getConflictBindings().iterator().hasNext()) {
				String conflictFunId = missingPinConflictProblem.getConflictBindings().iterator().next()
						.getFunctionId();
				FunSettingBase funSet = allocator.getFunSettingById(conflictFunId);
				if (funSet == null) {
					return;
				}
				// A Pa missing-pin problem marks only the function, a Sw one marks the function
				// and its allocated pin, and any other missing-pin subtype marks nothing.
				if (missingPinConflictProblem instanceof PaMissingPinConflictProblem) {
					setFunConflict(funSet.getFunName(), problem);
				} else if (missingPinConflictProblem instanceof SwMissingPinConflictProblem) {
					setFunConflict(funSet.getFunName(), problem);
					setPinConflict(funSet.getAllocatedPin(), problem);
				}
			}
		} else if (problem instanceof GroupMismatchProblem) {
			GroupMismatchProblem groupMismatchProblem = (GroupMismatchProblem) problem;
			// The entries returned by getConflictPins are looked up as function ids, and each
			// function found is marked together with its allocated pin.
			for (String conflictFunId : groupMismatchProblem.getConflictPins()) {
				FunSettingBase funSet = allocator.getFunSettingById(conflictFunId);
				if (funSet != null) {
					setFunConflict(funSet.getFunName(), problem);
					setPinConflict(funSet.getAllocatedPin(), problem);
				}

			}
		} else if (problem instanceof BoardMismatchProblem) {
			BoardMismatchProblem boardMismatchProblem = (BoardMismatchProblem) problem;
			// A listed function is marked only when a setting is found for it. The problem's own
			// pin is marked once after the loop, even if no function was found.
			for (String funName : boardMismatchProblem.getFunNames()) {
				FunSettingBase funSet = allocator.getFunSettingById(funName);
				if (funSet != null) {
					setFunConflict(funName, problem);
				}
			}
			setPinConflict(boardMismatchProblem.getPinNum(), problem);

		} else if (problem instanceof SbdConflictProblem) {
			SbdConflictProblem sbdConflictProblem = (SbdConflictProblem) problem;
			// Handled like the board mismatch case: functions that are found are marked, then the
			// problem's pin.
			for (String funName : sbdConflictProblem.getFunNames()) {
				FunSettingBase funSet = allocator.getFunSettingById(funName);
				if (funSet != null) {
					setFunConflict(funName, problem);
	
				}
			}
			setPinConflict(sbdConflictProblem.getPinNum(), problem);
		} else if (problem instanceof AlternateSWPinConflictProblem) {
			AlternateSWPinConflictProblem alternateSWPinConflictProblem = (AlternateSWPinConflictProblem) problem;
			for (IPinBinding pinBinding : alternateSWPinConflictProblem.getConflictBindings()) {
				String conflictFunId = pinBinding.getFunctionId();
				FunSettingBase funSet = allocator.getFunSettingById(conflictFunId);
				if (funSet != null) {
					setFunConflict(funSet.getFunName(), problem);
					setPinConflict(funSet.getAllocatedPin(), problem);
				}

			}
		} else if (problem instanceof SymbolicNameConflictProblem) {
			SymbolicNameConflictProblem symbolicNameConflictProblem = (SymbolicNameConflictProblem) problem;
			// Only the pin is marked here; no function status changes.
			setPinConflict(symbolicNameConflictProblem.getPinNum(), problem);
		}
	}

	/**
	 * Raises a pin's status to the problem's severity status and replaces its remark, but never
	 * lowers the status. Example: with the pin at 1 and a problem mapping to 2, the remark is
	 * replaced and the status becomes 2; a later problem mapping to 1 or 2 leaves both unchanged.
	 */
	private void setPinConflict(String pin, IProblem problem) {
		IProblemType.Severity severity = problem.getType().getSeverity();
		int error = PinStatus.getStatusByProblemSeverity(severity).value();
		PinSettingBase pinSet = allocator.getPinSettingByName(pin);
		// A pin name with no setting is ignored.
		if (pinSet == null) {
			return;
		}
		int status = pinSet.getStatus();

		if (error > pinSet.getStatus()) {
			String remark = PreferenceUtil.getRemarkByProblemSeverity(problem);
			// For a board mismatch, the preference remark is used as a format string filled with
			// the project's board name. A symbolic-name conflict uses the problem's own remark in
			// place of the preference text.
			if (problem instanceof BoardMismatchProblem) {
				remark = String.format(remark,
						PlatformInfoUtil.getBoardName(allocator.getProject()));
			} else if (problem instanceof SymbolicNameConflictProblem){
				SymbolicNameConflictProblem symbolicNameConflictProblem = (SymbolicNameConflictProblem) problem;
				remark = symbolicNameConflictProblem.getRemark();
			}
			pinSet.setRemark(remark);
			status = error;
		}
		pinSet.setStatus(status);
	}

	/**
	 * Works like setPinConflict on the function setting. Afterwards it always passes the problem's
	 * status to both trees, even when the function's own status was not raised.
	 */
	private void setFunConflict(String fun, IProblem problem) {
		IProblemType.Severity severity = problem.getType().getSeverity();
		int error = PinStatus.getStatusByProblemSeverity(severity).value();
		FunSettingBase funSet = allocator.getFunSettingByName(fun);
		if (funSet == null) {
			return;
		}
		int status = funSet.getFunStatus();

		if (error > funSet.getFunStatus()) {
			String remark = PreferenceUtil.getRemarkByProblemSeverity(problem);
			if (problem instanceof BoardMismatchProblem) {
				remark = String.format(remark,
						PlatformInfoUtil.getBoardName(allocator.getProject()));
			}
			funSet.setRemark(remark);
			status = error;
		}
		funSet.setFunStatus(status);
		// Tree nodes are matched by function name, so every node listing a function with this name
		// is marked.
		setConflicttoHwTreeCategory(fun, error);
		setConflicttoSwTreeCategory(fun, error);
	}

	/**
	 * Resets the software tree's top-level categories and their direct components to 0. A node is
	 * reset only if it lists at least one non-null function, and the "All" category gets no
	 * special handling here.
	 */
	private void clearConflicttoSwTree() {
		HwCategory swTree = allocator.getResourceTree("pin.tree.software.resource");

		for (int i = 0; i < swTree.getCategories().size(); i++) {
			if (swTree.getCategories().get(i) == null) {
				continue;
			}
			HwCategory hwcategory = swTree.getCategories().get(i);
			for (FunInfoBase funInfoBase : hwcategory.getFuns()) {
				if (funInfoBase == null) {
					continue;
				}
				swTree.getCategories().get(i).setStatus(0);
			}

			for (int j = 0; j < hwcategory.getComponents().size(); j++) {
				if (hwcategory.getComponents().get(j) == null) {
					continue;
				}
				HwComponent hwComponent = hwcategory.getComponents().get(j);
				for (FunInfoBase funInfoBase : hwComponent.getFuns()) {
					if (funInfoBase == null) {
						continue;
					}

					(swTree.getCategories().get(i).getComponents().get(j))
							.setStatus(0);
				}
			}
		}

	}

	/**
	 * Resets the hardware tree two levels deep. A top category with no subcategories has its
	 * components reset; otherwise each subcategory and its components are reset, and components
	 * sitting directly under a category that has subcategories are not visited.
	 */
	private void clearConflicttoHwTree() {

		HwCategory hwTree = allocator.getResourceTree("pin.tree.hardware.resource");

		for (int i = 0; i < hwTree.getCategories().size(); i++) {

			if (hwTree.getCategories().get(i) == null) {
				continue;
			}
			HwCategory hwcategory = hwTree.getCategories().get(i);

			if (hwcategory == null) {
				return;
			}

			clearConflicttoHWCategory(hwcategory);

			if (hwcategory.getCategories().isEmpty()) {
				for (int j = 0; j < hwcategory.getComponents().size(); j++) {
					clearConflicttoHWComponent(hwcategory.getComponents().get(j));

				}
			} else {
				for (int j = 0; j < hwcategory.getCategories().size(); j++) {
					HwCategory subHWCategory = hwcategory.getCategories().get(j);
					clearConflicttoHWCategory(subHWCategory);
					if (subHWCategory == null) {
						return;
					}
					for (int k = 0; k < subHWCategory.getComponents().size(); k++) {
						clearConflicttoHWComponent(subHWCategory.getComponents().get(k));
					}
				}

			}

		}
	}

	/**
	 * Marks software categories and their direct components that list the function by OR-ing the
	 * error into their status, so marks from different severities add up: a node at 1 hit with 2
	 * ends at 3. The "All" category's own status is never set, but its components are.
	 */
	@SuppressWarnings("rawtypes")
	private void setConflicttoSwTreeCategory(String fun, int error) {

		HwCategory swTree = allocator.getResourceTree("pin.tree.software.resource");

		for (int i = 0; i < swTree.getCategories().size(); i++) {
			if (swTree.getCategories().get(i) == null) {
				continue;
			}
			HwCategory hwcategory = swTree.getCategories().get(i);

			if (!hwcategory.getId().equals("All")) {
				for (FunInfoBase funInfoBase : hwcategory.getFuns()) {
					if (funInfoBase == null) {
						continue;
					}
					if (funInfoBase.getFunName().equals(fun)) {
						int status = swTree.getCategories().get(i).getStatus();
						swTree.getCategories().get(i).setStatus(status | error);
					}
				}

			}

			for (int j = 0; j < hwcategory.getComponents().size(); j++) {
				if (hwcategory.getComponents().get(j) == null) {
					continue;
				}
				HwComponent hwComponent = hwcategory.getComponents().get(j);
				for (FunInfoBase funInfoBase : hwComponent.getFuns()) {
					if (funInfoBase == null) {
						continue;
					}
					if (funInfoBase.getFunName().equals(fun)) {
						int status = (swTree.getCategories().get(i).getComponents().get(j))
								.getStatus();
						(swTree.getCategories().get(i).getComponents().get(j))
								.setStatus(status | error);
					}
				}
			}
		}

	}

	/**
	 * Walks the hardware tree in the same two-level shape as clearConflicttoHwTree and marks each
	 * visited category and component that lists the function.
	 */
	private void setConflicttoHwTreeCategory(String fun, int error) {
		HwCategory hwTree = allocator.getResourceTree("pin.tree.hardware.resource");
		for (int i = 0; i < hwTree.getCategories().size(); i++) {
			if (hwTree.getCategories().get(i) == null) {
				continue;
			}
			HwCategory hwcategory = hwTree.getCategories().get(i);
			if (hwcategory == null) {
				return;
			}

			setConflicttoHWCategory(fun, error, hwcategory);

			if (hwcategory.getCategories().isEmpty()) {
				for (int j = 0; j < hwcategory.getComponents().size(); j++) {
					setConflicttoHWComponent(fun, error, hwcategory.getComponents().get(j));
				}
			} else {
				for (int j = 0; j < hwcategory.getCategories().size(); j++) {
					HwCategory subHWCategory = hwcategory.getCategories().get(j);
					setConflicttoHWCategory(fun, error, subHWCategory);
					if (subHWCategory == null) {
						return;
					}
					for (int k = 0; k < subHWCategory.getComponents().size(); k++) {
						setConflicttoHWComponent(fun, error, subHWCategory.getComponents().get(k));
					}
				}
			}
		}
	}

	/**
	 * Skips null and the "All" category. The error is OR-ed in only when it is at least the
	 * current status: a category at 1 hit with 2 becomes 3, while one at 2 hit with 1 stays at 2.
	 */
	@SuppressWarnings("rawtypes")
	private void setConflicttoHWCategory(String fun, int error, HwCategory hwcategory) {
		if (hwcategory == null) {
			return;
		}
		if (hwcategory.getId().equals("All")) {
			return;
		}

		for (FunInfoBase funInfoBase : hwcategory.getFuns()) {
			if (funInfoBase == null) {
				continue;
			}
			if (funInfoBase.getFunName().equals(fun)) {
				int status = hwcategory.getStatus();

				if (error >= hwcategory.getStatus()) {
					hwcategory.setStatus(status | error);
				} else {
					hwcategory.setStatus(status);
				}
			}
		}
	}
		
	/**
	 * Applies the same rule as setConflicttoHWCategory to a single component, without the "All"
	 * check.
	 */
	private void setConflicttoHWComponent(String fun, int error, HwComponent hwComponent) {
		if (hwComponent == null) {
			return;
		}

		for (FunInfoBase funInfoBase : hwComponent.getFuns()) {
			if (funInfoBase == null) {
				continue;
			}
			if (funInfoBase.getFunName().equals(fun)) {
				int status = hwComponent.getStatus();

				if (error >= hwComponent.getStatus()) {
					hwComponent.setStatus(status | error);
				} else {
					hwComponent.setStatus(status);
				}
			}
		}
	}

	/**
	 * Resets a category to 0 only when it lists a non-null function; null and the "All" category
	 * are left unchanged.
	 */
	@SuppressWarnings("rawtypes")
	private void clearConflicttoHWCategory(HwCategory hwcategory) {

		if (hwcategory == null) {
			return;
		}

		if (hwcategory.getId().equals("All")) {
			return;
		}

		for (FunInfoBase funInfoBase : hwcategory.getFuns()) {
			if (funInfoBase == null) {
				continue;
			}
			hwcategory.setStatus(0);
		}
	}

	/**
	 * Resets a component to 0 when it lists at least one non-null function.
	 */
	private void clearConflicttoHWComponent(HwComponent hwComponent) {

		if (hwComponent == null) {
			return;
		}

		for (FunInfoBase funInfoBase : hwComponent.getFuns()) {
			if (funInfoBase == null) {
				continue;
			}
			hwComponent.setStatus(0);
		}
	}
}
