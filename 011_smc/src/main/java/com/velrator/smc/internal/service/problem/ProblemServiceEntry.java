/*
 * Runs the problem checks of one SMC project in the background. The request methods put an
 * operation on a queue and schedule the single OperationJob, which drains the queue in order. For
 * each operation it runs every checker created from the problemChecker extensions and, for check
 * and clean, sends events while the project is in the foreground. Checkers are created lazily on
 * the job's first run, and the newest problem list is swapped in under the entry's lock, so
 * getProblems never sees a half-built result.
 */
package com.velrator.smc.internal.service.problem;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.problem.IChecker;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.problem.event.AsynProblemCheckEvent;
import com.velrator.smc.service.problem.event.AsynProblemCleanEvent;
import com.velrator.smc.service.problem.event.SynProblemCheckEvent;
import com.velrator.smc.service.problem.event.SynProblemCleanEvent;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceWriter;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;

/**
 * @xblock <smcblock>
 *         <id>ProblemServiceEntry</id>
 *         <module>com.velrator.smc.internal.service.problem</module>
 *         <package>com.velrator.smc.internal.service.problem</package>
 *         <context>VelratorSmartConfigurator</context>
 *         <bref>ProblemServiceEntry class</bref>
 *         <overview>
 *         IProblemServiceEntry implementation
 *         </overview>
 *         </smcblock>
 * 
 */
public class ProblemServiceEntry implements IProblemServiceEntry
{
	/**
	 * Rule that conflicts only with itself. Because every entry's job shares this one static
	 * instance, the job manager never runs two operation jobs at the same time, even for different
	 * projects.
	 */
	private static final ISchedulingRule SINGLETON_RULE = new ISchedulingRule()
	{
		@Override
		public boolean contains(ISchedulingRule rule)
		{
			if (rule == this) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean isConflicting(ISchedulingRule rule)
		{
			if (rule == this) {
				return true;
			} else {
				return false;
			}
		}
	};

	private ISMCProject	entryProject;

	private Map<String, IChecker>	checkers;
	private Collection<IProblem>	problems;

	/**
	 * Pending operations: filled by the request methods on any thread and emptied only by
	 * OperationJob.
	 */
	private BlockingQueue<UniqueQueueElement>	fBlockingQueue;
	private Job									operationJob;

	public ProblemServiceEntry(ProblemService problemService, ISMCProject project)
	{
		entryProject = project;

		problems = new LinkedList<IProblem>();

		fBlockingQueue = new LinkedBlockingQueue<UniqueQueueElement>();

		operationJob = new OperationJob();
		operationJob.setRule(SINGLETON_RULE);
	}

	@Override
	public void autoCheck()
	{
		check();
	}

	@Override
	public void check()
	{
		fBlockingQueue.add(new UniqueQueueElement(UniqueQueueElement.CHECK));
		// Scheduling a job that is already waiting adds nothing. The queued element is still
		// handled, because the job keeps polling until the queue is empty.
		operationJob.schedule();
	}

	@Override
	public void muteCheck()
	{
		// Same as check, except the job only recomputes the problems and sends no check events.
		fBlockingQueue.add(new UniqueQueueElement(UniqueQueueElement.MUTECHECK));
		operationJob.schedule();
	}

	private void checkProblem()
	{
		// Builds a fresh list. A checker whose check or getProblems throws has its stack trace
		// printed and contributes no problems, while the remaining checkers still run.
		Collection<IProblem> problems = new LinkedList<IProblem>();
		for (IChecker builder : getCheckers()) {
			try {
				builder.check();
				problems.addAll(builder.getProblems());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} // end for builders

		// Replacing the reference under the lock pairs with the copy taken in getProblems.
		synchronized (this) {
			this.problems = problems;
		} // end synchronized
	}

	@Override
	public void clean()
	{
		fBlockingQueue.add(new UniqueQueueElement(UniqueQueueElement.CLEAN));
		operationJob.schedule();

	}

	private void cleanProblem()
	{
		for (IChecker builder : getCheckers()) {
			try {
				builder.clean();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} // end for builders
	}

	@Override
	public Collection<IProblem> getProblems()
	{
		// Returns a copy made under the lock, so callers can iterate or modify it while the job
		// swaps in a new list.
		Collection<IProblem> problems = new LinkedList<IProblem>();
		synchronized (this) {
			problems.addAll(this.problems);
		} // end synchronized
		return problems;
	}

	private Collection<IChecker> getCheckers()
	{
		// Created on first use and kept until release clears them; after that, the next run
		// creates them again.
		if (checkers == null) {
			checkers = createCheckers();
		} // end if
		return checkers.values();
	}

	private Map<String, IChecker> createCheckers()
	{
		Map<String, IChecker> checkers = new HashMap<String, IChecker>();
		// One checker per descriptor, keyed by descriptor id, so a later descriptor with the same
		// id replaces the earlier checker. Any exception while creating or initializing is logged
		// and that descriptor is skipped. This includes initialize being called on the null
		// returned when creation fails.
		for (CheckerDescriptor descriptor : CheckerDescriptor.parseCheckers()) {
			try {
				IChecker checker = descriptor.createChecker();
				checker.initialize(this);
				checkers.put(descriptor.getId(), checker);
			} catch (Exception e) {
				SMCPlugin.logException("Fail to check problems", e);
			} // end try - catch
		} // end for ProblemBuilderDescriptors

		return checkers;
	}

	private void notifyCheck()
	{
		ServiceWriter<IProjectService> notifyCheckProblem = new ServiceWriter<IProjectService>(
				IProjectService.class)
		{
			@Override
			protected void operation(IProjectService service)
			{
				// Events go out only for a project the project service reports as foreground. The
				// synchronous event is sent before the asynchronous one is posted.
				if (service.isForeground(entryProject)) {
					SynProblemCheckEvent.sendEvent(entryProject);
					AsynProblemCheckEvent.postEvent(entryProject);
				} // end if
			}
		};
		notifyCheckProblem.run();
	}

	private void notifyClean()
	{
		ServiceWriter<IProjectService> notifyCleanProblem = new ServiceWriter<IProjectService>(
				IProjectService.class)
		{
			@Override
			protected void operation(IProjectService service)
			{
				// Same foreground rule and event order as notifyCheck, with the clean events.
				if (service.isForeground(entryProject)) {
					SynProblemCleanEvent.sendEvent(entryProject);
					AsynProblemCleanEvent.postEvent(entryProject);
				}
			}
		};
		notifyCleanProblem.run();
	}

	@Override
	public ISMCProject getProject()
	{
		return entryProject;
	}

	@Override
	public void release()
	{
		checkers = null;
		entryProject = null;
	}

	/**
	 * Operation queued for the operation job.
	 */
	private static class UniqueQueueElement
	{
		public static final String	CHECK		= "check";
		public static final String	MUTECHECK	= "muteCheck";
		public static final String	CLEAN		= "clean";

		private String				operation;

		public UniqueQueueElement(String operation)
		{
			this.operation = operation;
		}

		public String getOperation()
		{
			return operation;
		}
	}

	private class OperationJob extends Job
	{
		public OperationJob()
		{
			super("Check SmartConfigurator configuration problems");
		}

		@Override
		protected IStatus run(IProgressMonitor monitor)
		{
			SubMonitor subMonitor = SubMonitor.convert(monitor);
			// Polls until the queue is empty. Requests added while a run is in progress are
			// therefore handled in the same run, in the order they were queued.
			for (UniqueQueueElement elem = getElement(); elem != null; elem = getElement())
			{
				subMonitor.setTaskName("Check SmartConfigurator configuration problems");

				// check recomputes and notifies, muteCheck only recomputes, and clean runs every
				// checker's clean and then notifies. Any other operation text is ignored.
				if (UniqueQueueElement.CHECK.equals(elem.getOperation())) {
					checkProblem();
					notifyCheck();

				} else if (UniqueQueueElement.MUTECHECK.equals(elem.getOperation())) {
					checkProblem();
				} else if (UniqueQueueElement.CLEAN.equals(elem.getOperation())) {
					cleanProblem();
					notifyClean();
				} // end if
			} // end for elem

			return Status.OK_STATUS;
		}

		private UniqueQueueElement getElement()
		{
			try {
				// poll does not block; it returns null on an empty queue, which ends the loop in
				// run.
				return fBlockingQueue.poll();
			} catch (Exception e) {
				SMCPlugin.logException("Error occured when updatting job", e);
			}
			return null;
		}
	}
}
