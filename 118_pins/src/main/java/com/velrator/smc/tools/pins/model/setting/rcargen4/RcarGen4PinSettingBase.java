/*
 * Presents the currently selected alternate-function item of one pin as string settings for
 * direction, interrupt, level/edge, output and polarity. Every getter and setter first resolves
 * that item through getCurrentAltFunc, and the item's type decides which settings apply, so
 * unsupported items give null or leave the call without effect. Settings made of several fields
 * travel as one string with one character per field, joined in the same order on get as they are
 * split on set. Polarity goes to the reference function's pinv instead of the item when that pinv
 * is set and the pin acts as an output.
 */
package com.velrator.smc.tools.pins.model.setting.rcargen4;

import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.AltFunctionInfo;
import com.velrator.smc.tools.pins.model.info.AlternatePfcItem;
import com.velrator.smc.tools.pins.model.info.GpioAlternatePfc;
import com.velrator.smc.tools.pins.model.info.IChangeableIODirection;
import com.velrator.smc.tools.pins.model.info.NormalAlternatePfc;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;

public class RcarGen4PinSettingBase extends PinSettingBase {

	public RcarGen4PinSettingBase(String pinNum, AltFunctionInfo altFuncInfo, IPinAllocator allocator) {
		super(pinNum, altFuncInfo, allocator);
	}

	/**
	 * Stored code "1" is reported as PinDir.I and "2" as PinDir.O, and any other code is returned
	 * unchanged; a NormalAlternatePfc item reports None, and any other item type gives null.
	 */
	public String getDirection() {
		if (getCurrentAltFunc() instanceof IChangeableIODirection) {
			String direction = ((IChangeableIODirection) getCurrentAltFunc()).getDirection();
			switch (direction) {
			case "1":
				direction = PinDir.I.toString();
				break;
			case "2":
				direction = PinDir.O.toString();
				break;
			}
			return direction;
		} else {
			if (getCurrentAltFunc() instanceof NormalAlternatePfc) {
				return PinDir.None.toString();
			}
			return null;
		}
	}

	/**
	 * "O" and "I" become the matching PinDir value strings, and anything else becomes None; a null
	 * argument throws NullPointerException in the String switch.
	 */
	public void setDirection(String direction) {
		if (getCurrentAltFunc() instanceof IChangeableIODirection) {
			String enumDirection = "";
			IPinIO.IODirection ioDirection = null;

			switch (direction) {
			case "O":
				enumDirection = PinDir.O.getValue().toString();
				ioDirection = IPinIO.IODirection.O;
				break;
			case "I":
				enumDirection = PinDir.I.getValue().toString();
				ioDirection = IPinIO.IODirection.I;
				break;
			default:
				enumDirection = PinDir.None.getValue().toString();
				ioDirection = IPinIO.IODirection.NONE;
				break;
			}

			((IChangeableIODirection) getCurrentAltFunc()).setDirection(enumDirection);
			// Passes the same direction to the allocator for the allocated function, so its pin IO
			// view matches the item.
			allocator.updatePinIO(allocatedFun, ioDirection);

		}
	}

	public String getInterrupt() {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			if (((GpioAlternatePfc) getCurrentAltFunc()).hasInterrupt()) {
				GpioAlternatePfc pfcInt = ((GpioAlternatePfc) getCurrentAltFunc());
				// An empty mskclrs is shown as "0" so the result always has four characters, e.g.
				// fields "1","0","1","" give "1010".
				String mskclrs = pfcInt.getMskclrs().isEmpty() ? "0" : pfcInt.getMskclrs();
				return pfcInt.getIointsel() + pfcInt.getIntmsk() + pfcInt.getMskclr() + mskclrs;
			}
		}
		return null;
	}

	public void setInterrupt(String interrupt) {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			// Only the first four characters are used, and shorter strings change nothing.
			if (interrupt.length() >= 4 && ((GpioAlternatePfc) getCurrentAltFunc()).hasInterrupt()) {
				String value = interrupt;

				// Two inputs are stored with a different first character: "0101" is written as
				// "1101" and "0111" as "1111", while all other values are split as given.
				if ("0101".equals(value)) {
					value = "1101";
				} else if ("0111".equals(value)) {
					value = "1111";
				}

				final char[] chars = value.toCharArray();
				GpioAlternatePfc pfcInt = ((GpioAlternatePfc) getCurrentAltFunc());
				pfcInt.setIointsel(String.valueOf(chars[0]));
				pfcInt.setIntmsk(String.valueOf(chars[1]));
				pfcInt.setMskclr(String.valueOf(chars[2]));
				pfcInt.setMskclrs(String.valueOf(chars[3]));
			}

		}
	}

	/**
	 * Joins edglevel, bothedge and intclr into one three-character string, in the order
	 * setLevelEdge reads them back.
	 */
	public String getLevelEdge() {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			if (((GpioAlternatePfc) getCurrentAltFunc()).hasInterrupt()) {
				GpioAlternatePfc gpioPfc = ((GpioAlternatePfc) getCurrentAltFunc());
				return gpioPfc.getEdglevel() + gpioPfc.getBothedge() + gpioPfc.getIntclr();
			}
		}
		return null;
	}

	public void setLevelEdge(String edglevel) {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			if (edglevel.length() >= 2 && ((GpioAlternatePfc) getCurrentAltFunc()).hasInterrupt()) {
				final char[] chars = edglevel.toCharArray();
				// Fields are written only for values of three or more characters; shorter ones
				// leave all three fields unchanged.
				if (edglevel.length() >= 3) {
					((GpioAlternatePfc) getCurrentAltFunc()).setEdglevel(String.valueOf(chars[0]));
					((GpioAlternatePfc) getCurrentAltFunc()).setBothedge(String.valueOf(chars[1]));
					((GpioAlternatePfc) getCurrentAltFunc()).setIntclr(String.valueOf(chars[2]));
				}
			}

		}
	}

	public String getOutput() {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			GpioAlternatePfc pfcOut = ((GpioAlternatePfc) getCurrentAltFunc());
			return pfcOut.getOutsel() + pfcOut.getOutput() + pfcOut.getOuthigh();
		}
		return null;
	}

	/**
	 * Splits the value like getOutput joins it; a string shorter than three characters throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setOuput(String output) {
		if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
			final char[] chars = output.toCharArray();
			((GpioAlternatePfc) getCurrentAltFunc()).setOutsel(String.valueOf(chars[0]));
			((GpioAlternatePfc) getCurrentAltFunc()).setOutput(String.valueOf(chars[1]));
			((GpioAlternatePfc) getCurrentAltFunc()).setOuthigh(String.valueOf(chars[2]));
		}
	}

	public String getPosNeg() {
		if (isPinv()) {
			AlternatePfcItem item = getReferenceFunc();
			return item.getPinv();
		} else {
			if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
				GpioAlternatePfc gpioAlternatePfc = ((GpioAlternatePfc) getCurrentAltFunc());
				String posneg = gpioAlternatePfc.getPosneg();
				// An empty posneg is reported as null.
				return posneg = posneg.isEmpty() ? null : posneg;
			}
			return null;
		}
	}

	public void setPosNeg(String string) {
		// An empty value never goes to pinv; it falls through to posneg on a GPIO item.
		if (isPinv() && !string.isEmpty()) {
			AlternatePfcItem item = getReferenceFunc();
			item.setPinv(string);
			return;
		} else {
			if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
				((GpioAlternatePfc) getCurrentAltFunc()).setPosneg(string);
			}
		}
	}

	@Override
	protected AlternatePfcItem getCurrentAltFunc() {

		// The lookup key is pin number, "__", function and, when the allocator knows a group, "_"
		// plus the group, e.g. pin "A1", function "F", group "G" give "A1__F_G". When no item
		// matches, the pin's entry in the unused-function map is returned.
		final String funGroup = allocatedFun != null && !allocatedFun.isEmpty()
				? allocator.getFunGroupByName(allocatedFun)
				: "";
		final String func = funGroup.isEmpty() ? allocatedFun : allocatedFun + "_" + funGroup;

		AlternatePfcItem item = altFuncInfo.getAlternateFunctionMapV2().get(pinNum + "__" + func);

		if (item != null) {
			return item;
		}

		return altFuncInfo.getUnusedFunctionMap().get(pinNum);
	}

	/**
	 * True only when the reference function has a non-empty pinv and the pin is an output.
	 */
	private boolean isPinv() {
		AlternatePfcItem item = getReferenceFunc();
		if (item != null && item.getPinv() != null && !item.getPinv().isEmpty()) {
			if (this.isOutput()) {
				return true;
			}
		}
		return false;

	}

	private boolean isOutput() {
		String dir = getDirection();
		// Uses the item's direction unless it is null or contains "None", and then falls back to
		// the allocator's IO for this pin; either way the pin counts as an output when the text
		// contains "O".
		return (dir != null && !dir.contains("None")) ? dir.contains("O")
				: allocator.getPinIO(pinNum).toString().contains("O");
	}
}
