/*
 * Reports a pin that has a secure allocated function while other functions are still allocated to
 * it. PinChecker.checkSbdConflict creates these problems. Type, severity and description are built
 * fresh on each call from the stored fields and the current preferences.
 */
package com.velrator.smc.tools.pins.problem;

import com.velrator.smc.issue.EnumErrorType;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SbdConflictProblem implements IProblem {

	/**
	 * Receives the pin's secure allocated function from PinChecker, despite the constructor
	 * parameter name.
	 */
	private String defaultFunction;
	private List<String> actualFunctions;
	private String pinNum;
	private String coreName;

	public SbdConflictProblem(final String pinNumber, final String defaultFunc, final List<String> actualFuncs,
			final String coreName) {

		this.defaultFunction = defaultFunc;
		// A copy, so later changes to the caller's list don't alter the report.
		this.actualFunctions = new ArrayList<>(actualFuncs);
		this.pinNum = pinNumber;
		this.coreName = coreName;
	}

	@Override
	public IProblemType getType() {
		return new IProblemType() {

			@Override
			public String getCode() {
				return "E05000018"; //$NON-NLS-1$
			}

			@Override
			public Type getType() {
				return Type.Pin;
			}

			@Override
			public Severity getSeverity() {
				// Read from the preferences on every call, so it follows severity changes, and it
				// uses the same conflict preference that gates checkSbdConflict.
				return PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_CONFLICT.getId());
			}

			@Override
			public String getName() {
				return Messages.PinAllocator_PinConflict;
			}
		};
	}

	@Override
	public String getDescription() {
		// The format arguments, in order, are pin, secure function, core name and the comma-joined
		// function ids.
		return String.format(Messages.SbdConflictProblem_Description, this.pinNum, this.defaultFunction, this.coreName,
				String.join(Messages.PinAllocator_Comma, this.actualFunctions));
	}

	@Override
	public IProblemSource getSource() {
		return new IProblemSource() {
			@Override
			public String getName() {
				return ""; //$NON-NLS-1$
			}

			@Override
			public void navigate() {

			}
		};
	}

	@Override
	public Collection<ISolution> getSolutions() {
		// A new empty list on every call; this problem offers no solutions.
		return new ArrayList<>();
	}

	public Collection<String> getFunNames() {
		// A read-only view of the copied ids, so callers can't change the report's content.
		return Collections.unmodifiableCollection(this.actualFunctions);
	}

	public String getPinNum() {
		return this.pinNum;
	}
}
