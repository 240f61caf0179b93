/*
 * Warning with code W05000013 for the pins of one module, with severity taken from the
 * different-group preference. It keeps a private copy of the conflicting pin list, names only the
 * module in its description, and offers no solutions.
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

public class GroupMismatchProblem implements IProblem{
	private String module;
	private List<String> conflictPins;
	/**
	 * Copies conflictPins so the caller's list can change afterwards; a null list throws
	 * NullPointerException.
	 */
	public GroupMismatchProblem(String module, List<String> conflictPins){
		this.conflictPins = new ArrayList<String>(conflictPins);
		this.module = module;
	}
	public Collection<String> getConflictPins(){
		return Collections.unmodifiableCollection(this.conflictPins);
	}
	@Override
	public IProblemType getType() {
		return new IProblemType(){

			@Override
			public String getCode() {
				return "W05000013";
			}

			@Override
			public Type getType() {
				return Type.Pin;
			}

			@Override
			public Severity getSeverity() {
				// Severity follows the preference each time it is read.
				return PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_DIFFERENT_GROUP.getId());
			}

			@Override
			public String getName() {
				return Messages.PinAllocator_PinConflict;
			}
			
		};
	}

	@Override
	public String getDescription() {
		// The pin list is not part of the message; callers get it from getConflictPins.
		return String.format(Messages.pinAllocator_MismatchPin, this.module);
	}

	@Override
	public IProblemSource getSource() {
		return new IProblemSource(){

			@Override
			public String getName() {
				return "";
			}

			@Override
			public void navigate() {
				// Do nothing.
			}
			
		};
	}

	@Override
	public Collection<ISolution> getSolutions() {
		return new ArrayList<ISolution>();
	}

}
