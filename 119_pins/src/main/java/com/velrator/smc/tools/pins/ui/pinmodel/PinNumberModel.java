/*
 * Presents one package pin as a row of editable settings for the pin table, reading and writing
 * its data through the allocator. Pin info, the alternate-function map, the unused-function item
 * and the voltage map are fetched once when the object is built. Most getters first find the
 * current alternate-function item under the key pin number + "__" + current function, falling back
 * to the pin's unused item. They then build short digit strings from its fields, and the *Text
 * methods turn those strings into localized labels. Setters split such strings one character per
 * field and mark the allocator dirty; function and direction changes also post update events.
 */
package com.velrator.smc.tools.pins.ui.pinmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.event.PinUpdateEvent;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.model.info.AlternatePfcItem;
import com.velrator.smc.tools.pins.model.info.GpioAlternatePfc;
import com.velrator.smc.tools.pins.model.info.NormalAlternatePfc;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.VoltageItem;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.sbd.SbdSupport;
import com.velrator.smc.tools.pins.ui.IPinRemarksProvider;
import com.velrator.smc.tools.pins.ui.PinPageService;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.util.PinStatus;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wb.swt.SWTResourceManager;

public class PinNumberModel {
	protected IPinAllocator allocator;
	protected String pinNum;
	protected PinInfoBase pinInfo;
	/**
	 * Item from the unused-function map for this pin, used when no item exists for the current
	 * function; stays null when the model has no such map or no entry for this pin.
	 */
	private AlternatePfcItem unusedItem;
	/**
	 * Keys have the form pin number + "__" + function name; getCurrentAltFunc and getReferenceFunc
	 * read this map, so they need a model that supplies it.
	 */
	private Map<String, AlternatePfcItem> altFunMap;
	private Map<String, VoltageItem> voltageFunMap;

	public PinNumberModel(IPinAllocator allocator, String num) {
		this.allocator = allocator;
		this.pinNum = num;
		// The pin info reference is fetched once here and reused by every later method, except
		// getPinDirection and getOtherInusedFuns, which ask the allocator again.
		pinInfo = this.allocator.getPinInfoByName(this.pinNum);
		if (allocator.getModelInfo().getAlternateFunctionMapV2() != null) {
			this.altFunMap = allocator.getModelInfo()
					.getAlternateFunctionMapV2();
		}
		if (allocator.getModelInfo().getUnusedFunctionMap() != null) {
			unusedItem = allocator.getModelInfo().getUnusedFunctionMap()
					.get(this.pinNum);
		}
		if (allocator.getModelInfo().getVoltageMap() != null) {
			this.voltageFunMap = allocator.getModelInfo().getVoltageMap();
		}

	}

	public boolean canEdit() {
		// A pin with no info counts as read-only, which also greys it in getColor and gives the
		// read-only remark.
		if (pinInfo != null && pinInfo.isEditable()) {
			return true;
		}

		return false;
	}

	public boolean canAddSymbolicName() {
		// Symbolic names are offered only for port pins whose label begins with "P".
		if (pinInfo != null && pinInfo.isPortPin()
				&& pinInfo.getPinLbl().startsWith("P")) {
			return true;
		}
		return false;
	}

	public String getPinNumber() {
		return this.pinNum;
	}

	public String getId() {
		if (pinInfo != null) {
			return pinInfo.getId();
		}
		// Without pin info the id is an empty string rather than null.
		return "";
	}

	public IPinAllocator getAllocator() {
		return this.allocator;
	}

	public String getPinName() {
		String pinName = "-";
		if (pinInfo != null) {
			pinName = pinInfo.getPinLbl();
		}
		return pinName;
	}

	/**
	 * {@code Pins_NotAssigned} should be first item of the response.
	 */
	public List<String> getPinFunctionList() {
		List<String> funList = new ArrayList<String>();
		// The not-assigned entry goes first so the list can be indexed with that choice at
		// position zero.
		funList.add(Messages.Pins_NotAssigned);
		if (pinInfo != null) {
			funList.addAll(pinInfo.getPinFuns());
		}

		// The current function is appended when it is not among the pin's functions; for a
		// read-only pin getPinFunction returns the pin label, so that label ends the list unless
		// it is already present.
		String mutexFuns = getPinFunction();
		if (!funList.contains(mutexFuns)) {
			funList.add(mutexFuns);
		}

		return funList;
	}

	public String getPinFunction() {
		String pinFunction = "";
		// Read-only pins show their own label as the function; editable pins show what the
		// allocator reports for this pin.
		if (!canEdit()) {
			pinFunction = pinInfo.getPinLbl();
		} else {
			String mutexPins = allocator.getMutexPinFunc(pinNum);
			// With no function reported, the pin setting's allocated function is also cleared, so
			// this getter writes to the model and every caller that reads the function triggers
			// it.
			if (mutexPins.isEmpty()) {
				pinFunction = Messages.Pins_NotAssigned;
				PinSettingBase pinSetting = allocator
						.getModelSetting().getPinNumSetting(pinNum);
				pinSetting.setAllocatedFun("");
			} else {
				pinFunction = mutexPins;
			}

		}

		return pinFunction;
	}

	public void setPinFunction(String pinFunction) {
		// prePin is captured before any release, while the function's setting still names the pin
		// that held it, so the console message below can report the move.
		String prePin = null;
		FunSettingBase funSet = allocator.getFunSettingByName(pinFunction);
		// The earlier pin is recorded only when the function is assigned somewhere and to a
		// different pin; for example, a function held by pin "5" being set on pin "7" gives prePin
		// "5", while re-selecting it on pin "7" gives null.
		if (funSet != null && !funSet.getAllocatedPin().isEmpty()
				&& !funSet.getAllocatedPin().equals(this.pinNum)) {
			prePin = funSet.getAllocatedPin();
		}
		// Everything on this pin is released first, so the pin never keeps its old function next
		// to the new one.
		allocator.releaseAllocatedFunsOnPin(pinNum);
		if (pinFunction.equals(Messages.Pins_NotAssigned)) {
			// The fixed id "NotAssigned" is passed to the allocator, not the localized label, and
			// the pin setting's allocated function is cleared as well.
			allocator.setFunOnPin("NotAssigned", pinNum);
			PinSettingBase pinSetting = allocator
					.getModelSetting().getPinNumSetting(pinNum);
			pinSetting.setAllocatedFun("");
		} else {
			if (prePin != null) {
				// The function is taken off its earlier pin before being set here.
				allocator.releaseAllocatedFun(pinFunction);
			}
			allocator.setFunOnPin(pinFunction, pinNum);
		}

		// record pin change
		if (prePin != null) {
			// The format arguments are in the order function, earlier pin, new pin.
			String message = String.format(Messages.Pins_AssignmentChange,
					pinFunction, prePin, pinNum);
			allocator.getConsoleUtility().sendMessage(
					allocator.getModelInfo().getKey("Pins_AssignmentChange")
							+ ": " + message);
		}
		// getPinDirection is read after the new assignment, so the drive default follows the new
		// function's direction.
		if ("I".equals(getPinDirection())
				|| Messages.Pins_NotAssigned.equals(pinFunction)) {
			setDefaultDriveControl();
		}

		/* --- Update GUI --- */
		TreeUpdateEvent.postEvent(allocator.getProject());
	}

	public String getPinDirection() {
		PinDir pinIO;
		// A direction stored on the function setting wins; PinDir.None there means no direction
		// was stored, and the allocator's pin IO is used instead.
		FunSettingBase funSet = allocator.getFunSettingById(pinInfo.getId());
		if (funSet != null && !funSet.getFunIO().equals(PinDir.None)) {
			pinIO = funSet.getFunIO();
		} else {
			pinIO = allocator.getPinIO(pinNum);
		}
		// The returned text is compared elsewhere with "I", "O" and "IO".
		String pinDirection = (getActualPinDirection(pinIO)).toString();

		// The None check uses the raw pinIO, so a GPIO item with a set direction still shows the
		// None label when pinIO is None.
		if (pinIO.equals(PinDir.None))
			pinDirection = Messages.Pins_None;
		// Read-only pins and functions containing "_FLASH" always show "-", overriding the steps
		// above.
		if (!allocator.getPinInfoByName(pinNum).isEditable()) {
			pinDirection = "-";
		} else if (getPinFunction().contains("_FLASH")) {
			pinDirection = "-";
		}

		return pinDirection;
	}

	public PinDir getActualPinDirection(PinDir pinIO) {
		// For GPIO items the stored direction flag decides: "1" gives input, any other value, null
		// included, gives output; other items keep the given direction.
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			String gpioDir = ((GpioAlternatePfc) getCurrentAltFunc())
					.getDirection();
			if ("1".equals(gpioDir)) {
				return PinDir.I;
			} else {
				return PinDir.O;
			}
		}
		return pinIO;
	}
	
	public String getPinDefaultBoard(String pinNumber) {
		// Joins the default board function and the alternates with "/": default "A" with
		// alternates "B" and "C" gives "A/B/C", and with no default gives "B/C".
		StringBuilder displayText = new StringBuilder();
		PinSettingBase pinSet = allocator.getModelSetting().getPinSetting(pinNumber);
		if(pinSet.getDefaultFunction()!=null)
		{
			displayText.append(pinSet.getDefaultFunction());
		}
		for (String pinFunc : pinSet.getAlternateBoardFunctions()) {
			if (displayText.length() != 0) {
				displayText.append("/");
			}
			displayText.append(pinFunc);
		}		
		return displayText.toString();
	}

	public void setPinDirection(String direction) {

		// The direction argument needs at least two characters: a direction digit, then the
		// inout-select flag.
		String selectedDirection = direction.substring(0, 1);
		String inoutsel = direction.substring(1, 2);
		AlternatePfcItem currentAltFunc;
		if ((currentAltFunc = getCurrentAltFunc()) instanceof GpioAlternatePfc) {
			GpioAlternatePfc gpioAlternatePfc = (GpioAlternatePfc) currentAltFunc;
			// Choosing the GPIO direction already stored returns at once, skipping the resets,
			// dirty flag and events below.
			if (selectedDirection.equals(gpioAlternatePfc.getDirection())) {
				return;
			}

			gpioAlternatePfc.setDirection(selectedDirection);
			gpioAlternatePfc.setInoutsel(inoutsel);
		}

		for (String fun : allocator.getAllocatedFuns(pinNum)) {
			if (getPinFunction().equals(fun)) {
				// The direction digit is used as an index into PinDir's declaration order, so it
				// must be a digit within that range.
				allocator.getFunSettingByName(fun).setFunIO(
						PinDir.values()[Integer.valueOf(selectedDirection)]);

			}
		}

		// A direction change of a GPIO item resets the interrupt to "0000" and the mode to "000".
		// Clearing the interrupt with a leading "0" also clears the mode inside setInterrupt.
		if (currentAltFunc instanceof GpioAlternatePfc) {
			setInterrupt("0000");
			setMode("000");
		}

		// The output field of a GPIO item is reset only on R-Car ADAS devices.
		if (currentAltFunc instanceof GpioAlternatePfc && PlatformInfoUtil.isDeviceForRCarAdas(allocator.getProject())) {
			setOutput("000");
		}

		// The drive default is reapplied because the drive getters depend on the direction just
		// changed; it only acts on R-Car devices.
		setDefaultDriveControl();
		/* --- Update GUI --- */
		Set<String> funs2update = new HashSet<String>();
		// The function name is read after the direction change, so listeners refresh the function
		// as it now stands.
		funs2update.add(getPinFunction());
		FunctionUpdateEvent.postEvent(allocator.getProject(), funs2update);
		allocator.setDirty(true);

		Set<String> pins2update = new HashSet<String>();
		pins2update.add(pinNum);
		// The pin event follows the dirty flag and the function event.
		PinUpdateEvent.postEvent(allocator.getProject(), pins2update, false);
	}

	public String getPinRemarks() {
		// Remarks are chosen in order: read-only text, the core name for secure pins, the stored
		// remark when any listed status bit is set, then R-Car specific text, else an empty
		// string.
		if (!canEdit()) {
			return Messages.Pins_ReadOnly;
		}

		PinSettingBase pinSet = allocator
				.getPinSettingByName(pinNum);
		if (pinSet != null) {
			// A secure pin with a non-empty core name shows, for example, "CORE1 pin" when the
			// core name is "CORE1".
			if (SbdSupport.isSecurePin(pinNum, allocator.getProject())
					&& (pinSet.getCoreName() != null && !pinSet.getCoreName()
							.isEmpty())) {
				return pinSet.getCoreName() + " pin";
			}
			int status = pinSet.getStatus();
			// Any one of these status bits is enough for the stored remark to be shown.
			if ((status & PinStatus.ERR_MULTI.value()) != 0
					|| (status & PinStatus.WARN_NO_SW.value()) != 0
					|| (status & PinStatus.WARN_GROUP.value()) != 0
					|| (status & PinStatus.WARN_BOARD.value()) != 0
					|| (status & PinStatus.OK_ASSIGNED.value()) != 0) {
				return pinSet.getRemark();
			}
		}

		if (PlatformInfoUtil.isDeviceForRCar(allocator.getProject())) {
			if (getPinFunction().contains("_FLASH")) {
				return "Hyper Flash";
			} else {
				// Other R-Car functions take their remark from the remarks provider extension.
				IPinRemarksProvider rcarPinChatteringObject = PinPageService
						.getRemarksProviderExtension();
				return rcarPinChatteringObject.getExternPinRemarks(
						getPinFunction(), allocator.getProject());
			}
		} else {
			return "";
		}
	}

	public void highlightPins(String pinNumber) {
		if (pinNumber != null) {
			List<String> pinIDList = new ArrayList<String>();
			pinIDList.add(pinNumber);
			allocator.highlightPins(pinIDList);
		}
	}

	public Set<String> getOtherInusedFuns() {
		// Collects this pin's functions that are currently allocated to some other pin; the set is
		// empty when the pin has no info.
		Set<String> funs = new HashSet<String>();
		PinInfoBase pinBase = this.allocator.getPinInfoByName(this.pinNum);
		if (pinBase != null) {
			for (String fun : pinBase.getPinFuns()) {
				FunSettingBase funSet = allocator.getFunSettingByName(fun);
				if (funSet != null && !funSet.getAllocatedPin().isEmpty()
						&& !funSet.getAllocatedPin().equals(pinNum)) {
					funs.add(fun);
				}
			}
		} else {
			return funs;
		}

		return funs;
	}

	/**
	 * Get ICON URL if the pin has warnings or errors, or belongs to a core.
	 *
	 * @return String IconUrl
	 */
	public String getIconUrl() {
		PinSettingBase pinSet = allocator
				.getPinSettingByName(pinNum);
		// Read-only pins and pins without a setting get no icon.
		if (pinSet != null && canEdit()) {
			// Status is compared as a number: above WARN_MAX is an error, above OK_MAX up to
			// WARN_MAX is a warning, and only pins with neither get the core icon.
			if (pinSet.getStatus() > PinStatus.WARN_MAX.value()) {
				return "res/error.gif";
			}
			if (pinSet.getStatus() > PinStatus.OK_MAX.value()
					&& pinSet.getStatus() <= PinStatus.WARN_MAX.value()) {
				return "res/warning.gif";
			}
			if (pinSet.getCoreName() != null && !pinSet.getCoreName().isEmpty()) {
				return "res/Icons_CPM_BSC.gif";
			}
		}
		return null;
	}

	public String getDefaultBoardFun() {
		return this.allocator.getPinSettingByName(pinNum)
				.getDefaultFunction();
	}

	public List<String> getAlternateBoardFunctions() {
		return this.allocator.getPinSettingByName(pinNum)
				.getAlternateBoardFunctions();
	}

	public Color getColor() {
		if (!canEdit()) {
			// Read-only pins are dark grey; otherwise the conflict colour is used, which may be
			// null.
			return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
		}
		return getConflictWarning();
	}

	public Color getSymbolicColor() {
		if (!canAddSymbolicName()) {
			// Pins that cannot take a symbolic name are dark grey in that column.
			return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
		}
		return getConflictWarning();
	}

	/**
	 * check pin conflict with other pins by calculating the pin status.
	 *
	 * @return Color red if the pin has an error, amber if it has a warning,
	 *         otherwise null.
	 */
	private Color getConflictWarning() {
		PinSettingBase pinSet = allocator
				.getPinSettingByName(pinNum);
		if (pinSet != null) {
			// Uses the same status ranges as getIconUrl, but without the read-only check or the
			// core case.
			if (pinSet.getStatus() > PinStatus.WARN_MAX.value()) {
				return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
			}
			if (pinSet.getStatus() > PinStatus.OK_MAX.value()
					&& pinSet.getStatus() <= PinStatus.WARN_MAX.value()) {
				return SWTResourceManager.getColor(255, 191, 0);
			}
		}
		return null;
	}

	/**
	 * Get DriveControl value
	 * 
	 * @return value. Not set is null.
	 */
	public String getDriveControl() {
		// The value comes from the reference item, while the current item's type decides when it
		// is shown: GPIO items only when output, normal items when output or input-output.
		AlternatePfcItem item = getReferenceFunc();
		if (item != null) {
			if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
				if ("O".equals(getPinDirection())) {
					return item.getDrive();
				}
			} else if (getCurrentAltFunc() instanceof NormalAlternatePfc) {
				if ("O".equals(getPinDirection())
						|| "IO".equals(getPinDirection())) {
					return item.getDrive();
				}

			}
		}
		return null;
	}

	public void setDriveControl(String driveControl) {
		AlternatePfcItem item = getReferenceFunc();
		if (item != null) {
			// The drive is written to the reference item, not the current item.
			item.setDrive(driveControl);
		}

		// The dirty flag is set even when there is no reference item.
		allocator.setDirty(true);
	}

	public String getDriveControlType() {

		// Uses the same type and direction rules as getDriveControl, and getDriveControlText reads
		// both together.
		AlternatePfcItem item = getReferenceFunc();
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			if ("O".equals(getPinDirection()) && item != null) {
				return item.getDriveType();
			}

		} else if (getCurrentAltFunc() instanceof NormalAlternatePfc) {
			if ("O".equals(getPinDirection()) || "IO".equals(getPinDirection())) {
				if (item != null) {
					return item.getDriveType();
				}
			}
		}
		return null;
	}

	public String getPosneg() {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			return ((GpioAlternatePfc) getCurrentAltFunc()).getPosneg();
		}
		return null;
	}

	public void setPosneg(String posneg) {
		((GpioAlternatePfc) getCurrentAltFunc()).setPosneg(posneg);
		allocator.setDirty(true);
	}

	public String getSafeState() {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			GpioAlternatePfc pfcSf = (GpioAlternatePfc) getCurrentAltFunc();
			// State-enable and state are joined; enable "1" with state "2" gives "12", shown as
			// pull-down by getSafeStateText.
			return pfcSf.getStateEnable() + pfcSf.getState();

		}
		return null;
	}

	public void setSafeState(String safestate) {
		// Needs at least two characters: the first becomes state-enable, the second the state.
		char[] chars = safestate.toCharArray();
		((GpioAlternatePfc) getCurrentAltFunc()).setStateEnable(String
				.valueOf(chars[0]));
		((GpioAlternatePfc) getCurrentAltFunc()).setState(String
				.valueOf(chars[1]));
		allocator.setDirty(true);
	}

	public String getInterrupt() {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			// Input and input-output GPIO pins report four flags, in order iointsel, intmsk,
			// mskclr, mskclrs; output pins always report "0000", and any other direction gives
			// null.
			if ("I".equals(getPinDirection())
					|| "IO".equals(getPinDirection())) {
				GpioAlternatePfc pfcInt = (GpioAlternatePfc) getCurrentAltFunc();
				return pfcInt.getIointsel() + pfcInt.getIntmsk()
						+ pfcInt.getMskclr() + pfcInt.getMskclrs();
			} else if ("O".equals(getPinDirection())) {
				return "0000";
			}

		}
		return null;
	}

	public void setInterrupt(String interrupt) {
		// Needs four characters, written in the same order getInterrupt reads them.
		char[] chars = interrupt.toCharArray();
		((GpioAlternatePfc) getCurrentAltFunc()).setIointsel(String
				.valueOf(chars[0]));
		((GpioAlternatePfc) getCurrentAltFunc()).setIntmsk(String
				.valueOf(chars[1]));
		((GpioAlternatePfc) getCurrentAltFunc()).setMskclr(String
				.valueOf(chars[2]));
		((GpioAlternatePfc) getCurrentAltFunc()).setMskclrs(String
				.valueOf(chars[3]));
		allocator.setDirty(true);

		String portSelect = String.valueOf(chars[0]);
		// A first character of "0" also resets the mode to "000".
		if ("0".equals(portSelect)) {
			setMode("000");
		}
	}

	public String getMode() {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			// A "0000" interrupt, which includes every output pin, shows "None"; otherwise the
			// mode joins edglevel, bothedge and intclr.
			if ("0000".equals(getInterrupt())) {
				return "None";
			} else {
				GpioAlternatePfc gpioPfc = (GpioAlternatePfc) getCurrentAltFunc();
				return gpioPfc.getEdglevel() + gpioPfc.getBothedge()
						+ gpioPfc.getIntclr();
			}
		}
		return null;
	}

	public void setMode(String mode) {
		// Needs three characters, in the order getMode joins them.
		char[] chars = mode.toCharArray();
		((GpioAlternatePfc) getCurrentAltFunc()).setEdglevel(String
				.valueOf(chars[0]));
		((GpioAlternatePfc) getCurrentAltFunc()).setBothedge(String
				.valueOf(chars[1]));
		((GpioAlternatePfc) getCurrentAltFunc()).setIntclr(String
				.valueOf(chars[2]));
		allocator.setDirty(true);
	}

	public String getOutput() {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			if ("O".equals(getPinDirection())) {

				GpioAlternatePfc pfcOut = (GpioAlternatePfc) getCurrentAltFunc();
				// Devices in the "RCarV3" group have a three-part output, outsel + output +
				// outhigh; other devices have the single output field.
				if (PlatformInfoUtil.getGroupName(allocator.getProject())
						.startsWith("RCarV3")) {
					return pfcOut.getOutsel() + pfcOut.getOutput()
							+ pfcOut.getOuthigh();
				} else {
					return pfcOut.getOutput();
				}
			} else {
				return "None";
			}
		}
		return null;
	}

	public void setOutput(String output) {
		if (PlatformInfoUtil.getGroupName(allocator.getProject()).startsWith(
				"RCarV3")) {
			// On "RCarV3" devices the string needs three characters; elsewhere it is stored whole,
			// so the "000" written by setPinDirection becomes the output field as it is.
			char[] chars = output.toCharArray();
			((GpioAlternatePfc) getCurrentAltFunc()).setOutsel(String
					.valueOf(chars[0]));
			((GpioAlternatePfc) getCurrentAltFunc()).setOutput(String
					.valueOf(chars[1]));
			((GpioAlternatePfc) getCurrentAltFunc()).setOuthigh(String
					.valueOf(chars[2]));
		} else {
			((GpioAlternatePfc) getCurrentAltFunc()).setOutput(output);
		}
		allocator.setDirty(true);
	}

	/**
	 * Get Voltage text.
	 * Looks up the voltage ID of the pin and returns the display text of
	 * that voltage.
	 */
	public String getVoltageText() {
		// voltageFunMap must have been supplied by the model; an ID with no entry gives the None
		// label.
		String voltageFun = allocator.getModelInfo().getVoltageID(pinNum);
		if (voltageFunMap.get(voltageFun) != null) {
			return voltageFunMap.get(voltageFun).getVoltageDisplay();
		}
		return Messages.Pins_None;
	}

	/**
	 * Get pull-up/pull-down value from reference function. If pud is "-",
	 * return puen; if puen is "-", return pud. Else return puen + pud.
	 *
	 * @return pud value. Not set is null.
	 */
	public String getPullUpDown() {
		AlternatePfcItem item = getReferenceFunc();
		// With puen "1" and pud "0" the result is "10"; with pud "-" and puen "1" it is just "1".
		if (item != null) {
			if ("-".equals(item.getPud())) {
				return item.getPuen();
			} else if ("-".equals(item.getPuen())) {
				return item.getPud();
			} else {
				return item.getPuen() + item.getPud();
			}
		}
		return null;
	}

	public void setPullUpDown(String pullUpDown) {
		// Two-field mode needs a string of two or more characters and neither initial value equal
		// to "-"; the first character goes to puen and the second to pud, so "11" sets both to
		// "1".
		if (pullUpDown.length() > 1
				&& !"-".equals(getReferenceFunc().getPudInitial())
				&& !"-".equals(getReferenceFunc().getPuenInitial())) {
			char[] chars = pullUpDown.toCharArray();
			String puen = String.valueOf(chars[0]);
			String pud = String.valueOf(chars[1]);
			AlternatePfcItem item = getReferenceFunc();
			if (item != null) {
				item.setPuen(puen);
				item.setPud(pud);
			}
		} else {
			AlternatePfcItem item = getReferenceFunc();
			if (item != null) {
				// "0" switches puen to "0" and returns pud to its initial value.
				if ("0".equals(pullUpDown)) {
					item.setPuen(pullUpDown);
					item.setPud(item.getPudInitial());

				} else {
					// Any other single value goes to the one field whose initial value is not "-",
					// and the other field gets its initial value; if neither initial is "-",
					// nothing is written, but the dirty flag is still set.
					if ("-".equals(item.getPuenInitial())) {
						item.setPuen(item.getPuenInitial());
						item.setPud(pullUpDown);
					} else if ("-".equals(item.getPudInitial())) {
						item.setPuen(pullUpDown);
						item.setPud(item.getPudInitial());
					}
				}
			}
		}

		allocator.setDirty(true);
	}

	/**
	 * restore pull-up, pull-down from their initial values.
	 */
	public void restorePullUpDown() {
		AlternatePfcItem item = getReferenceFunc();
		if (item != null) {
			// Builds the string in the same shape getPullUpDown returns and passes it to
			// setPullUpDown; puen initial "-" with pud initial "1" gives "1", which sets puen to
			// "-" and pud to "1".
			String pullUpDown = "";
			if ("-".equals(item.getPuenInitial())) {
				pullUpDown = item.getPudInitial();
			} else if ("-".equals(item.getPudInitial())) {
				pullUpDown = item.getPuenInitial();
			} else {
				pullUpDown = item.getPuenInitial() + item.getPudInitial();
			}
			setPullUpDown(pullUpDown);
		}
	}

	/**
	 * Get Comments.
	 */
	public String getComments() {
		PinSettingBase pinset = allocator
				.getPinSettingByName(pinNum);
		if (pinset != null) {
			return pinset.getComments();
		}
		return null;
	}

	/**
	 * Set Comments from user input text.
	 *
	 * @param comments
	 *            String
	 */
	public void setComments(String comments) {
		PinSettingBase pinset = allocator
				.getPinSettingByName(pinNum);
		if (pinset != null) {
			// The dirty flag is set only when the text actually changes; the stored comments must
			// be non-null for this comparison.
			if (!pinset.getComments().equals(comments)) {
				pinset.setComments(comments);
				allocator.setDirty(true);
			}
		}
	}

	public String getSymbolicName() {
		PinSettingBase pinset = allocator
				.getPinSettingByName(pinNum);
		if (pinset != null) {
			return pinset.getSymbolicName();
		}
		return null;
	}

	public void setSymbolicName(String symbolicName) {
		PinSettingBase pinset = allocator
				.getPinSettingByName(pinNum);
		if (pinset != null) {
			// Like setComments, only a real change marks the model dirty.
			if (!pinset.getSymbolicName().equals(symbolicName)) {
				pinset.setSymbolicName(symbolicName);
				allocator.setDirty(true);
			}
		}
	}

	public String getRegisterType() {
		// Both item types carry a register type; a null or other item gives null.
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			return ((GpioAlternatePfc) getCurrentAltFunc()).getRegisterType();
		} else if (getCurrentAltFunc() instanceof NormalAlternatePfc) {
			return ((NormalAlternatePfc) getCurrentAltFunc()).getRegisterType();
		}

		return null;
	}

	protected AlternatePfcItem getCurrentAltFunc() {

		// For pin "A1" with current function "FN" the key is "A1__FN"; getPinFunction runs on
		// every lookup, so the item follows the current assignment.
		AlternatePfcItem item = altFunMap.get(pinNum + "__"
				+ getPinFunction());
		if (item != null) {
			return item;
		}
		return unusedItem;
	}

	public AlternatePfcItem getReferenceFunc() {

		AlternatePfcItem item = getCurrentAltFunc();
		if (item != null) {
			String reference = item.getReffunction();
			// The reference item sits under the same pin with the current item's reference
			// function name; the result is null when there is no current item or no such entry.
			return altFunMap.get(pinNum + "__" + reference);
		}
		return null;
	}

	public String getPullUpDownText() {
		String returnValue;
		// A non-null pull value means the reference item exists, so the later getReferenceFunc
		// calls in this method find it.
		if (getPullUpDown() != null) {
			if (getPullUpDown().length() > 1
					&& !"-".equals(getReferenceFunc().getPudInitial())
					&& !"-".equals(getReferenceFunc().getPuenInitial())) {
				// In two-field mode the first character enables the pull: "00" and "01" are
				// disabled, "10" is pull-down, "11" is pull-up.
				switch (getPullUpDown()) {
				case "01":
				case "00":
					returnValue = Messages.PinNumberListView_Disabled;
					break;
				case "10":
					returnValue = Messages.PinNumberListView_Pulldown;
					break;
				case "11":
					returnValue = Messages.PinNumberListView_Pullup;
					break;
				default:
					returnValue = Messages.Pins_None;
					break;
				}
			} else {
				// When pud has no initial value the string is puen alone, and "1" means pull-down.
				if ("-".equals(getReferenceFunc().getPudInitial())) {
					switch (getPullUpDown().substring(0, 1)) {
					case "1":
						returnValue = Messages.PinNumberListView_Pulldown;
						break;
					case "0":
						returnValue = Messages.PinNumberListView_Disabled;
						break;
					default:
						returnValue = Messages.Pins_None;
						break;
					}
				} else if ("-".equals(getReferenceFunc().getPuenInitial())) {
					// When puen has no initial value the string is pud alone, and "1" means
					// pull-up.
					switch (getPullUpDown().substring(0, 1)) {
					case "1":
						returnValue = Messages.PinNumberListView_Pullup;
						break;
					case "0":
						returnValue = Messages.PinNumberListView_Disabled;
						break;
					default:
						returnValue = Messages.Pins_None;
						break;
					}

				} else {
					returnValue = Messages.Pins_None;
				}

			}
		} else {
			returnValue = Messages.Pins_None;
		}
		return returnValue;
	}

	public String getOutputText() {
		String returnValue = "";
		// Only items whose register type is "GPIO" have an output text.
		if (("GPIO").equals(getRegisterType())) {

			returnValue = getOutput();
			if (getOutput() != null) {
				// Known codes become labels: "000" gives "0", "010" gives "1", "100" low level,
				// "101" high level; any other code, such as a single-field output, is shown as it
				// is.
				switch (getOutput()) {
				case "000":
					returnValue = "0";
					break;
				case "010":
					returnValue = "1";
					break;
				case "100":
					returnValue = Messages.PinNumberListView_LevelLow;
					break;
				case "101":
					returnValue = Messages.PinNumberListView_LevelHigh;
					break;
				default:
					break;
				}

			}
		} else {
			returnValue = Messages.Pins_None;
		}
		return returnValue;
	}

	public String getPosnegText() {
		String returnValue;
		if (getPosneg() != null) {
			switch (getPosneg()) {
			// "0" is positive logic and "1" negative logic.
			case "0":
				returnValue = Messages.PinNumberListView_PosLog;
				break;
			case "1":
				returnValue = Messages.PinNumberListView_NegLog;
				break;
			default:
				returnValue = Messages.Pins_None;
				break;
			}
		} else {
			returnValue = Messages.Pins_None;
		}
		return returnValue;
	}

	public String getDriveControlText() {
		String returnValue = "";
		if (getDriveControlType() != null) {
			if ("H".equals(getDriveControlType())) {
				// Type "H" has eight steps, code n giving (n+1)/8, so "2" gives "3/8" and "7"
				// full; a code not listed leaves an empty string.
				switch (getDriveControl()) {
				case "0":
					returnValue = "1/8";
					break;
				case "1":
					returnValue = "2/8";
					break;
				case "2":
					returnValue = "3/8";
					break;
				case "3":
					returnValue = "4/8";
					break;
				case "4":
					returnValue = "5/8";
					break;
				case "5":
					returnValue = "6/8";
					break;
				case "6":
					returnValue = "7/8";
					break;
				case "7":
					returnValue = Messages.PinNumberListView_Full;
				default:
					break;
				}
			} else if ("F".equals(getDriveControlType())) {
				// Type "F" has four steps in quarters, reduced: "1" gives "1/2" and "3" full.
				switch (getDriveControl()) {
				case "0":
					returnValue = "1/4";
					break;
				case "1":
					returnValue = "1/2";
					break;
				case "2":
					returnValue = "3/4";
					break;
				case "3":
					returnValue = Messages.PinNumberListView_Full;
				default:
					break;
				}
			} else {
				returnValue = Messages.Pins_None;
			}
		} else {
			returnValue = Messages.Pins_None;
		}
		return returnValue;
	}

	public String getInterruptText() {
		String returnValue;
		// A non-null mode means the current item is a GPIO item.
		if (getMode() != null) {
			// "0000" is plain port use; "0101" and "1101" give sub, "0111" and "1111" give both,
			// "1010" gives interrupt.
			switch (getInterrupt()) {
			case "0000":
				returnValue = Messages.Pins_Port;
				break;
			case "0101":
				returnValue = Messages.PinNumberListView_Sub;
				break;
			case "0111":
				returnValue = Messages.PinNumberListView_Both;
				break;
			case "1010":
				returnValue = Messages.PinNumberListView_Interrupt;
				break;
			case "1101":
				returnValue = Messages.PinNumberListView_Sub;
				break;
			case "1111":
				returnValue = Messages.PinNumberListView_Both;
				break;

			default:
				returnValue = Messages.Pins_None;
				break;
			}
		} else {
			returnValue = Messages.Pins_None;
		}
		return returnValue;
	}

	public String getLevelEdgeText() {
		String returnValue = "";
		if (getMode() != null) {
			// The "None" returned by getMode for a "0000" interrupt falls to the default label.
			switch (getMode()) {
			case "000":
				returnValue = Messages.PinNumberListView_Level;
				break;
			case "101":
				// For edge mode "101" the logic polarity picks the edge: "0" rising, "1" falling,
				// any other value leaves an empty string.
				if ("0".equals(getPosneg())) {
					returnValue = Messages.PinNumberListView_Raising;
				} else if ("1".equals(getPosneg())) {
					returnValue = Messages.PinNumberListView_Falling;
				}
				break;
			case "111":
				returnValue = Messages.PinNumberListView_BothEdge;
				break;
			default:
				returnValue = Messages.Pins_None;
				break;
			}
		} else {
			returnValue = Messages.Pins_None;
		}
		return returnValue;
	}

	public String getSafeStateText() {
		String returnValue;
		if (getSafeState() != null) {
			// The first character enables the safe state and the second picks it: "10" initial
			// state, "11" high impedance, "12" pull-down, "13" pull-up.
			switch (getSafeState()) {
			case "00":
				returnValue = Messages.PinNumberListView_Disabled;
				break;
			case "10":
				returnValue = Messages.PinNumberListView_InitialState;
				break;
			case "11":
				returnValue = Messages.PinNumberListView_HiZ;
				break;
			case "12":
				returnValue = Messages.PinNumberListView_Pulldown;
				break;
			case "13":
				returnValue = Messages.PinNumberListView_Pullup;
				break;

			default:
				returnValue = Messages.Pins_None;
				break;
			}
		} else {
			returnValue = Messages.Pins_None;
		}
		return returnValue;
	}

	/**
	 * Set Drive Control default value of the reference function on R-Car
	 * devices.
	 */
	public void setDefaultDriveControl() {
		// Non-R-Car devices keep their drive setting unchanged.
		if (!PlatformInfoUtil.isDeviceForRCar(allocator.getProject())) {
			return;
		}
		AlternatePfcItem item = getReferenceFunc();
		if (item != null) {
			String value = item.getDefault().getDrive();
			// An empty default leaves the drive as it is; otherwise setDriveControl writes it and
			// marks the model dirty.
			if (!value.isEmpty()) {
				setDriveControl(value);
			}
		}
	}

	/**
	 * get value to show pin in Package Tab or not.
	 */
	public boolean isVisible() {
		// Needs pin info to be present for this pin.
		return pinInfo.isVisible();
	}

	/**
	 * Function to set show pin in or not.
	 */
	public void setVisible(boolean isVisible) {
		pinInfo.setVisible(isVisible);
	}

}
