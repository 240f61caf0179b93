/*
 * Checks the clock sources behind one input-source item and sets or clears an issue on it; it
 * computes no register or actual value. registerCalculateTriggers looks up the item's own socket
 * (by the constructor's key) plus the fSL_fCLK, fSL and fIL sockets, and subscribes to them and to
 * the item's option. calculateInput then reads those stored sockets, so it relies on that lookup
 * having run. An issue on fSL_fCLK takes precedence over an issue on fSL or fIL.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
* @brief Value calculator for input socket.
*/
public class ClockItemValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Socket named by inputSocketKey; it stays null until registerCalculateTriggers runs, or when
	 * the peers have no such socket, and while null calculateInput only clears the issue.
	 */
	private IInputSocket inputSocket;
	/**
	 * The fSL_fCLK socket is optional, and as with inputSocket, its absence turns every check off.
	 */
	private IInputSocket fclkSourceSocket;
	private IInputSocket fslSourceSocket;
	private IInputSocket filSourceSocket;
	/**
	 * Key of this item's socket; it is also compared with "fSL" and "fIL" to decide which clock's
	 * issue is copied onto the item.
	 */
	private String inputSocketKey;

	/**
	 * @brief constructor
	 * @param inputSocketKey given input socket key
	 */
	public ClockItemValueCalculator(String inputSocketKey) {
		this.inputSocketKey = inputSocketKey;
	}

	/**
	 * @see AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		// The base registration runs first, and then the peers of the item's option supply the
		// sockets.
		super.registerCalculateTriggers();
		IAllocatableOptionSource allocatableOptionSource = getItem().getOption().getPeers();
		inputSocket = allocatableOptionSource.getInputSocket(inputSocketKey);
		fslSourceSocket = allocatableOptionSource.getInputSocket("fSL");
		filSourceSocket = allocatableOptionSource.getInputSocket("fIL");
		// Optional sockets are registered only when present.
		if (inputSocket != null) {
			registerCalculateTrigger(inputSocket);
		}
		fclkSourceSocket = allocatableOptionSource.getInputSocket("fSL_fCLK");
		if (fclkSourceSocket != null) {
			registerCalculateTrigger(fclkSourceSocket);
		}
		// fSL, fIL and the item's own option are registered unconditionally, so a change in either
		// clock or in the option's selection recomputes the issue.
		registerCalculateTrigger(fslSourceSocket);
		registerCalculateTrigger(filSourceSocket);
		registerCalculateTrigger(getItem().getOption());
	}

	/**
	 * @see AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// Both the item's socket and fSL_fCLK must exist for any check to run; otherwise the issue
		// is cleared.
		if (inputSocket != null && fclkSourceSocket != null) {
			// An issue on fSL_fCLK wins over everything else: the item gets a fresh Error issue
			// with the fSL/fIL error text rather than a copy of the socket's issue.
			if (checkIssue(fclkSourceSocket) != null) {
				F25InvalidSelectionIssue fclkSrcIssue = new F25InvalidSelectionIssue();
				fclkSrcIssue.setMessage(MessagesIP1.textfSLfILError);
				setIssue(fclkSrcIssue);
			} else {
				// A clock's own issue is copied only onto the item keyed by that clock. With key
				// "fIL" and an issue only on fSL, this branch and the next both fail, and the
				// issue is cleared.
				if (checkIssue(fslSourceSocket) != null && "fSL".equals(inputSocketKey)) {
					setIssue(checkIssue(fslSourceSocket));
				} else {
					if (checkIssue(filSourceSocket) != null && "fIL".equals(inputSocketKey)) {
						setIssue(checkIssue(filSourceSocket));
					} else {
						setIssue(null);
					}
				}
			}
		} else {
			setIssue(null);
		}
	}

	/**
	 * There is nothing to compute here, because this calculator's only output is the issue set in
	 * calculateInput.
	 */
	@Override
	protected void calculateRegisterValue() {

	}

	/**
	 * Also left empty, because no actual input value is derived by this calculator.
	 */
	@Override
	protected void calculateActualInput() {

	}
}
