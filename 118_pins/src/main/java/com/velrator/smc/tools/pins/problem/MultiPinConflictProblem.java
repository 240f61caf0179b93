package com.velrator.smc.tools.pins.problem;

import com.velrator.smc.issue.EnumErrorType;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.util.PreferenceUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A pin that is assigned to several functions at once.
 */
public class MultiPinConflictProblem implements IProblem {

	/**
	 * Conflict bindings
	 */
	private Collection<IPinBinding> conflictBindings = null;

	/**
	 * Pin
	 */
	private IPinInformation pinInformation = null;
	/**
	 * Pin service
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;

	/**
	 * Constructor
	 * 
	 * @param pin
	 *            Pin
	 * @param conflictBindings
	 *            Conflict bindings
	 */
	public MultiPinConflictProblem(
			IPinInformationServiceEntry pinInformationServiceEntry,
			IPinInformation pin, Collection<IPinBinding> conflictBindings) {
		// Reports one pin assigned to several functions at once, as in "A, B and C" in the
		// message.
		this.pinInformationServiceEntry = pinInformationServiceEntry;
		this.pinInformation = pin;
		// Must hold at least one binding, because getDescription calls getLastElement, which takes
		// next() on the iterator and throws NoSuchElementException when the collection is empty.
		this.conflictBindings = conflictBindings;
	}

	/**
	 * (Non JavaDoc)
	 * 
	 * @see IProblem#getType()
	 */
	@Override
	public IProblemType getType() {
		return new IProblemType() {
			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemType#getCode()
			 */
			public String getCode() {
				return "E05000010"; //$NON-NLS-1$
			}

			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemType#getType()
			 */
			public Type getType() {
				return Type.Pin;
			}

			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemType#getSeverity()
			 */
			@Override
			public Severity getSeverity() {
				return PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_CONFLICT.getId());
			}

			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemType#getName()
			 */
			public String getName() {
				return Messages.PinAllocator_PinConflict;
			}
		};
	}

	/**
	 * (Non JavaDoc)
	 * 
	 * @see IProblem#getDescription()
	 */
	public String getDescription() {
		String result = String.format(Messages.PinAllocator_MultiTimes,
				pinInformation.getNumber());
		StringBuilder stringBuilder = new StringBuilder();
		IPinBinding lastPinBinding = getLastElement(conflictBindings);

		for (IPinBinding conflictBinding : conflictBindings) {
			// Bindings without a source are left out of the function list.
			if (conflictBinding.getSource() != null) {
				// Get pin function
				IPinFunction pinFunction = pinInformationServiceEntry
						.getFun(conflictBinding.getFunctionId());

				// The last binding is found by equals, so any binding equal to it is joined with
				// the And message wherever it appears.
				if (!conflictBinding.equals(lastPinBinding)) {
					// Append pin function name to string
					stringBuilder.append(pinFunction.getName());
					stringBuilder.append(Messages.PinAllocator_Comma);
				} else {
					// The comma left by the previous entry is removed first, so A, B, C yields "A"
					// + comma + "B" + and + "C".
					if (stringBuilder.toString().endsWith(
							Messages.PinAllocator_Comma)) {
						stringBuilder.replace(stringBuilder.length()
								- Messages.PinAllocator_Comma.length(),
								stringBuilder.length(), ""); //$NON-NLS-1$
					}
					stringBuilder.append(Messages.PinAllocator_And);
					stringBuilder.append(pinFunction.getName());
				}
			}
		}

		result += String.format(Messages.PinAllocator_PinAssigned,
				pinInformation.getNumber(), stringBuilder.toString());

		// Leading and trailing whitespace of the combined messages is removed before the end
		// message is added.
		result = result.trim();
		result = result.substring(0, result.length());
		result += Messages.PinAllocator_End;
		return result;
	}

	/**
	 * Get last element that has a source
	 * 
	 * @param c
	 *            Element collection
	 * 
	 * @return Last element that has a source
	 */
	private IPinBinding getLastElement(Collection<IPinBinding> c) {
		// Walks the whole collection because a plain Collection has no direct access to its last
		// element.
		Iterator<IPinBinding> itr = c.iterator();
		IPinBinding lastElement = itr.next();
		while (itr.hasNext()) {
			IPinBinding element = itr.next();
			if (element.getSource() != null || lastElement.getSource() == null) {
				lastElement = element;
			}
		}
		return lastElement;
	}

	/**
	 * (Non JavaDoc)
	 * 
	 * @see IProblem#getSource()
	 */
	public IProblemSource getSource() {
		return new IProblemSource() {
			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemSource#getName()
			 */
			public String getName() {
				return ""; //$NON-NLS-1$
			}

			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemSource#navigate()
			 */
			public void navigate() {
				// Do nothing.
			}
		};
	}

	/**
	 * Get conflict bindings
	 * 
	 * @return Conflict bindings
	 */
	public Collection<IPinBinding> getConflictBindings() {
		return Collections.unmodifiableCollection(conflictBindings);
	}

	/**
	 * (Non JavaDoc)
	 * 
	 * @see IProblem#getSolutions()
	 */
	public Collection<ISolution> getSolutions() {
		Collection<ISolution> solutions = new LinkedList<ISolution>();

		// Solutions from every conflicting binding are collected in order, without removing
		// duplicates.
		for (IPinBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}

		return solutions;
	}

	/***************************************************************************
	 * Get solutions
	 * 
	 * @param pinBinding
	 *            Pin bindings
	 * @param solutions
	 *            Solutions
	 */
	private void getSoutions(IPinBinding pinBinding,
			Collection<ISolution> solutions) {
		ISolutionProvider provider = pinBinding
				.getAdapter(ISolutionProvider.class);

		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
