/*
 * Adapts one pin function from an IPinAllocator into the values a pin table shows and edits: pin
 * label, number, direction, remark, icon, colour and the choice lists for assigning the function
 * to a pin. Fixed data comes from the function's FunInfoBase, and current state comes from its
 * FunSettingBase, which is looked up by name on each call, so results follow the allocator without
 * caching. Editing calls release the function's existing allocation, assign the new pin and post a
 * TreeUpdateEvent for the project. Editability decides throughout whether fixed pins or the
 * allocated pin are shown.
 */
package com.velrator.smc.tools.pins.ui.pinmodel;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.ui.IPinRemarksProvider;
import com.velrator.smc.tools.pins.ui.PinPageService;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.util.PinStatus;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class PinFunctionModel {

	protected IPinAllocator allocator;
	protected String pinFunction;
	protected String pinFuncId;
	protected FunInfoBase funInfo;
	/**
	 * Rebuilt on every call to getPinNameList and returned directly, so a caller's list is cleared
	 * and refilled by the next call.
	 */
	private List<String> nameList = new ArrayList<String>();
	/**
	 * Backing list for getPinNumberList; the unmodifiable view handed out also shows each later
	 * rebuild.
	 */
	private List<String> numberList = new ArrayList<String>();

	public PinFunctionModel(IPinAllocator allocator, String functionId) {
		this.allocator = allocator;
		this.pinFuncId = functionId;
		// The lookup must find a function, because its name is read on the next line.
		this.funInfo = allocator.getFunInfoById(functionId);
		this.pinFunction = funInfo.getFunName();
	}

	/**
	 * get if this pin function can edit
	 */
	public boolean canEdit() {
		// A model with no function info counts as editable.
		if ((funInfo != null) && (!funInfo.isEditable())) {
			return false;
		}
		return true;
	}

	public String getPinFunction() {
		return pinFunction;
	}
	
	public String getPinFunctionId() {
		return pinFuncId;
	}
	
	public String getDefaultBoardPin() {
		return this.allocator.getFunSettingByName(this.pinFunction).getDefaultPin();
	}	

	/**
	 * Get the pin name.
	 */
	public String getPinName() {
		// Non-editable functions show the label of their first fixed pin, and editable ones show
		// the label of the allocated pin; either case falls back to Not Assigned when no pin or
		// pin info is found.
		if (!canEdit()) {
			if (!funInfo.getPins().isEmpty()) {
				PinInfoBase pinInfo = this.allocator.getPinInfoByName(funInfo
						.getPins().get(0));
				if (pinInfo != null) {
					return pinInfo.getPinLbl();
				}
			}
		} else {
			FunSettingBase funSet = this.allocator.getFunSettingByName(
					this.pinFunction);
			if (funSet != null) {
				String pinNum = funSet.getAllocatedPin();
				if (!pinNum.isEmpty()) {
					PinInfoBase pinInfo = this.allocator
							.getPinInfoByName(pinNum);
					if (pinInfo != null) {
						return pinInfo.getPinLbl();
					}
				}
			}
		}
		return Messages.Pins_NotAssigned;
	}

	public List<String> getPinNameList() {

		// Index 0 is Not Assigned, matching the first entry of getPinNumberList.
		nameList.clear();
		nameList.add(Messages.Pins_NotAssigned);
		if (funInfo != null) {
			for (String pin : funInfo.getPins()) {
				PinInfoBase pinInfo = this.allocator.getPinInfoByName(pin);
				if (pinInfo != null) {
					nameList.add(pinInfo.getPinLbl());
					// Each label is repeated to fill its pin group: a group count of 3 makes the
					// label appear three times, while a count of 0 or 1 leaves one entry.
					int groupSize = this.allocator.getModelInfo()
							.getPinGroupInfo().getGroupCount(this.pinFunction,
									pin);
					for (int count = 1; count < groupSize; count++) {
						nameList.add(pinInfo.getPinLbl());
					}
				}
			}
		}

		return nameList;
	}

	public void setPinName(int index) {
	   allocator.releaseAllocatedFun(this.pinFunction);
	   // The index selects from the number list, not the name list; index 0 picks Not Assigned and
	   // clears the assignment.
	   setPinNumber(getPinNumberList().get(index));
	   TreeUpdateEvent.postEvent(allocator.getProject());

	}

	public List<String> getPinNumberList() {

		numberList.clear();
		numberList.add(Messages.Pins_NotAssigned);
		if (funInfo != null) {
			List<String> pinNumbers = new ArrayList<String>(
					funInfo.getPins());
			numberList.addAll(pinNumbers);
			// Each plain pin number is replaced in place by its display numbers. For pins P1 and
			// P2, where P1 has display numbers P1(A) and P1(B), the list becomes Not Assigned,
			// P1(A), P1(B), P2. An empty group list keeps the plain number.
			for (String pinNumber : pinNumbers) {
				List<String> groupList = this.allocator.getModelInfo()
						.getPinGroupInfo().getDisplayPinNumbers(pinFunction, pinNumber);
	            int index = numberList.indexOf(pinNumber);
	            if (index > -1 && !groupList.isEmpty()) {
	            	numberList.remove(index);
	            	numberList.addAll(index, groupList);
	            }
			}
		}
		return Collections.unmodifiableList(numberList);
	}

	/**
	 * Set the pin number of binding to the function if it can be edited.
	 * 
	 * @param pinNum
	 */
	public void setPinNumber(String pinNum) {
		
		// Display numbers are mapped back to the real pin before assignment, and the previous
		// allocation is released before the new one is set.
		String realPinNum = this.allocator.getModelInfo().getPinGroupInfo().getRealPinNumber(pinNum);
		allocator.releaseAllocatedFun(this.pinFunction);
		if (realPinNum.equals(Messages.Pins_NotAssigned)) {
			this.allocator.setFunOnPin("NotAssigned", realPinNum);
		}
		else {
			String group = "";
			// The group is the text between parentheses: "P10(A)" splits into "P10" and "A",
			// giving group "A"; a number without parentheses gives an empty group.
			String str[] = pinNum.split("[\\(\\)]");
			if (str.length > 1) {
				group = str[1];
			}
			this.allocator.setFunOnPin(this.pinFunction, realPinNum, group);
		}
		TreeUpdateEvent.postEvent(allocator.getProject());
	}
	
	public String getPinGroup() {

		return this.allocator.getFunGroupByName(pinFunction);

	}	

	public String getPinNumber() {

		String pinNum = "";
		if (!canEdit()) {
			StringBuilder pins = new StringBuilder();
			// Fixed pins are joined with slashes, so pins A and B give "A/B" once the trailing
			// slash is dropped; no pins give an empty string.
			for (String pin : funInfo.getPins()) {
				pins.append(pin);
				pins.append("/");
			}
			if (pins.length() > 1) {
				pins.deleteCharAt(pins.length() - 1);
			}
			pinNum = pins.toString();
			return pinNum;
		}

		FunSettingBase funSet = this.allocator.getFunSettingByName(
				this.pinFunction);
		// If no setting is found, the result stays an empty string rather than Not Assigned.
		if (funSet != null) {
			String allocation = funSet.getAllocatedPin();
			if (allocation.isEmpty()) {
				pinNum = Messages.Pins_NotAssigned;
			} else {
				pinNum = allocation;
			}
		}

		return pinNum;
	}

	public String getPinDirection() {
		String pinDirection = "-";
		if (funInfo != null) {
			if (!getPinNumber().equals(Messages.Pins_NotAssigned)) {
				PinDir pinIO;
				// A setting direction other than None overrides the direction from the function
				// info.
				FunSettingBase funSet = this.allocator
						.getFunSettingById(funInfo.getId());
				if (funSet != null && !funSet.getFunIO().equals(PinDir.None)) {
					pinIO = funSet.getFunIO();
				} else {
					pinIO = funInfo.getFunIO();
				}
				pinDirection = pinIO.toString();
			} else
				pinDirection = Messages.Pins_None;
			// Read-only functions and names containing "_FLASH" show "-" whether assigned or not.
			if ((!funInfo.isEditable()) || (this.pinFunction.contains("_FLASH")))
				pinDirection = "-";
		}
		return pinDirection;

	}

	public String getPinRemarks() {

		if ((funInfo != null) && (!funInfo.isEditable())) {
			return Messages.Pins_ReadOnly;
		}

		FunSettingBase funSet = this.allocator
				.getFunSettingByName(this.pinFunction);
		if (funSet != null) {
			int status = funSet.getFunStatus();

			// Any of these status bits makes the setting's own remark the result; other states
			// fall through to the platform-specific remarks.
			if ((status & PinStatus.ERR_MULTI.value()) != 0
					|| (status & PinStatus.ERROR_NO_HW.value()) != 0
					|| (status & PinStatus.WARN_NO_SW.value()) != 0
					|| (status & PinStatus.WARN_GROUP.value()) != 0
					|| (status & PinStatus.WARN_BOARD.value()) != 0
					|| (status & PinStatus.OK_ASSIGNED.value()) != 0) {

				return funSet.getRemark();
			}

		}
		// set Extern Pin Chattering Remarks - R-Car ONLY
		if (PlatformInfoUtil.isDeviceForRCar(this.allocator.getProject())) {

			// On devices that PlatformInfoUtil matches, "_FLASH" functions get a fixed remark and
			// all others ask the remarks provider extension.
			if (this.pinFunction.contains("_FLASH"))
				return "Hyper Flash";
			IPinRemarksProvider rcarPinChatteringObject = PinPageService
					.getRemarksProviderExtension();
			return rcarPinChatteringObject.getExternPinRemarks(pinFunction,
					this.allocator.getProject());

		}
		return "";
	}

	public void highlightPins(String funName) {

		if (funName == null || funName.isEmpty())
			return;

		// Highlights the pins of the named function, which need not be this model's function.
		FunInfoBase funPin = this.allocator.getFunInfoByName(funName);
		if (funPin != null) {
			this.allocator.highlightPins(funPin.getPins());
		}
	}

	public Set<String> getOtherInusedPins() {

		Set<String> pins = new HashSet<String>();
		if (funInfo == null)
			return pins;

		for (String pin : funInfo.getPins()) {
			// Group display numbers are resolved to the real pin, and a pin is reported when a
			// different function is allocated to it.
			String realPinNum = this.allocator.getModelInfo().getPinGroupInfo().getRealPinNumber(pin);
			PinInfoBase pinSet = this.allocator.getPinInfoByName(realPinNum);
			for (String fun : pinSet.getPinFuns()) {
				FunSettingBase funSet = this.allocator.getFunSettingByName(fun);
				if (funSet != null) {
					if (!funSet.getAllocatedPin().isEmpty()
							&& funSet.getAllocatedPin().equals(realPinNum)
							&& !funSet.getFunName().equals(this.pinFunction)) {
						pins.add(realPinNum);
					}
				}
			}
		}
		return pins;

	}

	public Set<String> getOtherInusedPinLbls() {

		Set<String> pinLbls = new HashSet<String>();
		if (funInfo == null)
			return pinLbls;

		for (String pin : funInfo.getPins()) {
			// Unlike getOtherInusedPins, pins are looked up as listed, without mapping through the
			// group info, and their labels are collected.
			PinInfoBase pinSet = this.allocator.getPinInfoByName(pin);
			for (String fun : pinSet.getPinFuns()) {
				FunSettingBase funSet = this.allocator.getFunSettingByName(fun);
				if (funSet != null) {
					if (!funSet.getAllocatedPin().isEmpty()
							&& funSet.getAllocatedPin().equals(pin)
							&& !funSet.getFunName().equals(this.pinFunction)) {
						pinLbls.add(this.allocator.getPinInfoByName(pin)
								.getPinLbl());
					}
				}
			}
		}
		return pinLbls;

	}

	public String getIconUrl() {
		FunSettingBase funSet = this.allocator
				.getFunSettingByName(this.pinFunction);
		if (funSet != null && canEdit()) {
			// A status above WARN_MAX picks the error icon, and a status above OK_MAX up to
			// WARN_MAX picks the warning icon; lower states and read-only functions get no icon.
			if (funSet.getFunStatus() > PinStatus.WARN_MAX.value()) {
				return "res/error.gif";
			} else if (funSet.getFunStatus() > PinStatus.OK_MAX.value()
					&& funSet.getFunStatus() <= PinStatus.WARN_MAX.value()) {
				return "res/warning.gif";
			}
		}
		return null;
	}

	public Color getColor() {

		// Read-only functions are dark gray; otherwise the same status bands as getIconUrl give
		// red or amber, and null leaves the default colour.
		if (!canEdit())
			return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
		FunSettingBase funSet = this.allocator.getFunSettingByName(this.pinFunction);
		if (funSet != null) {
			if (funSet.getFunStatus() > PinStatus.WARN_MAX.value()) {
				return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
			} else if (funSet.getFunStatus() > PinStatus.OK_MAX.value()
					&& funSet.getFunStatus() <= PinStatus.WARN_MAX.value()) {
				return SWTResourceManager.getColor(255, 191, 0);
			}
		}
		return null;
	}

	public void setPinAllocation(String pinFun, boolean set) {
		this.allocator.pinAllocation(pinFun, set);
		TreeUpdateEvent.postEvent(allocator.getProject());
		// The allocator is marked dirty after the tree update is posted.
		this.allocator.setDirty(true);
	}

	public IPinAllocator getAllocator() {
		return allocator;
	}

	public String getComments() {
		FunSettingBase funset = allocator.getFunSettingByName(this.pinFunction);
		if (funset != null)
			return funset.getComments();
		return null;
	}

	public void setComments(String comments) {
		FunSettingBase funSet = this.allocator
				.getFunSettingByName(this.pinFunction);
		// Only a real change marks the allocator dirty.
		if (funSet != null && !funSet.getComments().equals(comments)) {
			funSet.setComments(comments);
			this.allocator.setDirty(true);
		}
	}

	public boolean isVisible() {
		return this.funInfo.isVisible();
	}

	public void setVisible(boolean isVisible) {
		this.funInfo.setVisible(isVisible);
	}

	/**
	 * Returns true at the first of the function's pins that matches the argument, either as a
	 * substring of the pin label or as the exact pin number, and where no collected binding
	 * conflicts with another.
	 */
	public boolean isSharedWithOtherInusedPin(String pinNameOrNumber, Boolean isPinName) {

		Collection<IPinBinding> effectivePinBindings = new HashSet<>();
		// The function's own binding goes in first, so its sharing rules are checked against every
		// other effective binding.
		FunSettingBase funSet = this.allocator.getFunSettingByName(this.pinFunction);
		((Collection) effectivePinBindings).add(funSet);
		IPinInformationServiceEntry pinInfoSvcEntry = funSet.getIPinInformationServiceEntry();

		if (this.funInfo != null) {
			for (String pin : this.funInfo.getPins()) {
				// check if pin name/number equal
				boolean isSamePin = isPinName ? this.allocator.getPinInfoByName(pin).getPinLbl().contains(pinNameOrNumber) :
					pin.equals(pinNameOrNumber);
				if (isSamePin) {
					PinInfoBase pinSet = this.allocator.getPinInfoByName(pin);
					for (String fun : pinSet.getPinFuns()) {
						FunSettingBase otherFunSet = this.allocator.getFunSettingByName(fun);
						// Only effective bindings of functions on that pin are added; the set is
						// not cleared between matching pins, so bindings from an earlier matching
						// pin remain in later checks.
						if (otherFunSet != null && otherFunSet.getEffective()) {
							((Collection) effectivePinBindings).add(otherFunSet);
						}
					}
					// check if all effective pin bindings are shared
					Collection<IPinBinding> nonSharedBindings = getNonSharedBindings(effectivePinBindings, pinInfoSvcEntry, pin);
					// An empty result means every binding shares with all the others.
					if (nonSharedBindings.isEmpty()) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * For each binding whose function is allocated on the pin, the binding counts as non-shared if
	 * its function does not declare sharing with some other binding's function. For bindings A and
	 * B, where A shares B but B does not share A, only B is returned. A single binding, or one
	 * with no allocated function on the pin, adds nothing.
	 */
	private Collection<IPinBinding> getNonSharedBindings(Collection<IPinBinding> effectivePinBindings, IPinInformationServiceEntry pinInformationServiceEntry, String pinNumber) {
		Object[] effectivePinBindArray = effectivePinBindings.toArray();
		Collection<IPinBinding> nonSharedBindings = new LinkedList<>();
		for (int i=0; i<effectivePinBindings.size(); i++) {
			IPinBinding iPinBind = (IPinBinding)effectivePinBindArray[i];
			IPinFunction iPinFunc = getIPinFunction(pinInformationServiceEntry, pinNumber, iPinBind.getFunctionId());
			if (iPinFunc != null) {
				for (int j=0; j<effectivePinBindings.size(); j++) {
					if (i != j) {
						IPinBinding jPinBind = (IPinBinding)effectivePinBindArray[j];
						if (!iPinFunc.isShare(jPinBind.getFunctionId()) && !nonSharedBindings.contains(iPinBind)) {
							nonSharedBindings.add(iPinBind);
						}
					}
				}
			}
		}

		return nonSharedBindings;
	}

	private IPinFunction getIPinFunction(IPinInformationServiceEntry pinInformationServiceEntry, String pinNumber, String pinFunctionId) {
		// Returns the first allocated function on the pin with the given id, or null.
		Collection<IPinFunction> iPinFuncs = pinInformationServiceEntry.getAllocatedFuns(pinNumber);
		for (IPinFunction pinFunc : iPinFuncs) {
			if (pinFunctionId.equals(pinFunc.getId())) {
				return pinFunc;
			}
		}
		return null;
	}
}
