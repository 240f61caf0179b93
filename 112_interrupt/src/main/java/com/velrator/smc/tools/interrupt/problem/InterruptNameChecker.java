/*
 * Collects the interrupt handler name errors of a project as problems, one per distinct message.
 * initialize must run first to set the project. check then clears the list and rebuilds it from
 * the interrupt items held by the project's controller, but only on platforms whose group contains
 * "RH". getProblems exposes the result read-only, and clean empties the list without a new check.
 */
package com.velrator.smc.tools.interrupt.problem;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.problem.IChecker;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptController;
import com.velrator.smc.tools.interrupt.model.InterruptControllerService;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Description:The class is responsible for the manager of interrupt name problems.
 */
public class InterruptNameChecker implements IChecker {
	/**
	 * ISMCProject
	 */
	private ISMCProject project;

	/**
	 * The interrupt items of the project.
	 */
	private Collection<IInterruptItem> interruptItems;

	/**
	 * problems
	 */
	private Collection<IProblem> problems = new LinkedList<IProblem>();

	/**
	 * @see com.velrator.smc.service.problem.IChecker#check()
	 */
	public void check() {
		
		// On other platforms the method returns before clearing, so problems from an earlier check
		// stay as they were.
		if (!PlatformUtility.getPlatform(project).getGroup().contains("RH")) {
			return ;
		}
		
		problems.clear();
		// Any exception from the scan is logged rather than thrown, and problems found before the
		// failure remain in the list.
		try {
			checkInterruptName();
		} catch (Exception e) {
		 	Activator.logException(e);
		}
 
	}

	/**
	 * CheckInterruptName
	 */
	private void checkInterruptName() {
		
		// If no controller is found, interruptItems keeps the list from an earlier call, or stays
		// null on the first call, in which case nothing is added.
		InterruptController interruptController = InterruptControllerService.getEntry(project); 
		
		if (interruptController != null) {
			interruptItems = interruptController.getInterruptModel().getOriginalInterruptList();
		}

		if (interruptItems != null) {
			boolean isRepeat;
			
			for (IInterruptItem item : interruptItems) {
				// Items whose message is the empty string have no error and are skipped.
				if (!item.setInterruptErrorMessage().equals("")) {
					// The first error is added without a scan. Later messages already in the list
					// are skipped, so three items sharing one message text give a single problem.
					if (problems.isEmpty()) {
						problems.add(new InterruptHandlerNameProblem(item.setInterruptErrorMessage()));
					} else {
						isRepeat = false;
						for (IProblem problem : problems) {
							if(problem.getDescription().equals(item.setInterruptErrorMessage())) { 
								isRepeat = true;
								break;   
							}
						}
						if (!isRepeat) {
							problems.add(new InterruptHandlerNameProblem(item.setInterruptErrorMessage()));
						}
					}
				}
			}
		}
	}

	/**
	 * @see com.velrator.smc.service.problem.IChecker#clean()
	 */
	public void clean() {
		problems.clear();
	}

	/**
	 * @see com.velrator.smc.service.problem.IChecker#getProblems()
	 */
	public Collection<IProblem> getProblems() {
		// Callers get a read-only view over the live list, so a later check or clean changes what
		// they see.
		return Collections.unmodifiableCollection(problems);
	}

	/**
	 * initialize
	 */
	public void initialize(IProblemServiceEntry serivceEntry) {
		// Must be called before check, which reads the platform of this project.
		this.project = serivceEntry.getProject();
	}
}
