package com.velrator.smc.tools.pins.ui.pinmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.CategorySetting;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.util.PinStatus;
import com.velrator.smc.tools.pins.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

/**
 * Model of one pin of the package view. Its observable properties (name, function, direction,
 * colours, highlight, tooltip) are bound by the pin views and recomputed from the allocator.
 * What the pin shows depends on the category view (status, function, I/O direction) and the label
 * view (assigned function, default board function, symbolic name) chosen in the toolbar.
 */
public abstract class PackagePinModel {

	/** Core selection under which no pin is grayed. */
	private static final String ALL_CORE = "All Core"; //$NON-NLS-1$
	/** Fill of an editable pin without a status colour. */
	private static final Color BASE_COLOR = Color.web("#8ab6d0"); //$NON-NLS-1$
	/** Fill of a pin that cannot be edited. */
	private static final Color READ_ONLY_COLOR = Color.web("#c1d8e6"); //$NON-NLS-1$
	/** Category colour of a pin without category. */
	private static final Color NO_CATEGORY_COLOR = Color.web("#f2f2f2"); //$NON-NLS-1$

	protected IPinAllocator allocator;
	protected String pinNum;
	protected PinInfoBase pinInfo;
	/** Set while the pointer is over the pin. */
	protected boolean isHighlighted;
	protected String selectedCore = ALL_CORE;

	protected SimpleStringProperty pinName = new SimpleStringProperty(""); //$NON-NLS-1$
	protected SimpleStringProperty pinFunc = new SimpleStringProperty(""); //$NON-NLS-1$
	protected SimpleIntegerProperty pinDir = new SimpleIntegerProperty(PinDir.None.getValue());
	protected SimpleObjectProperty<Paint> pinColor = new SimpleObjectProperty<>(BASE_COLOR);
	protected SimpleObjectProperty<Paint> pinCategoryColor = new SimpleObjectProperty<>(NO_CATEGORY_COLOR);

	private SimpleStringProperty disPinNum;
	private SimpleStringProperty symName = new SimpleStringProperty(""); //$NON-NLS-1$
	private SimpleStringProperty tooltip = new SimpleStringProperty(""); //$NON-NLS-1$
	private SimpleObjectProperty<Paint> pinIsHighlighted = new SimpleObjectProperty<>(Color.BLACK);
	private SimpleStringProperty pinCategoryView = new SimpleStringProperty(
			PinLabelView.getDefaultCategoryView().getDisplay());
	private SimpleStringProperty pinLabelView = new SimpleStringProperty(
			PinLabelView.getDefaultLabelView().getDisplay());

	/**
	 * @param allocator the allocator of the project
	 * @param pinNum the pin number the allocator knows the pin by
	 * @param disPinNum the pin number shown in the view
	 */
	public PackagePinModel(IPinAllocator allocator, String pinNum, String disPinNum) {
		this.allocator = allocator;
		this.pinNum = pinNum;
		this.pinInfo = allocator.getPinInfoByName(pinNum);
		this.disPinNum = new SimpleStringProperty(disPinNum);
		updateAll();
	}

	/**
	 * Sets the highlight stroke from the allocator's and this model's highlight state.
	 */
	public abstract void updatePinHighted();

	/**
	 * Shows the default board function of the pin.
	 */
	public abstract void assignDefaultBoardPin();

	public IPinAllocator getAllocator() {
		return allocator;
	}

	public String getPinNum() {
		return pinNum;
	}

	public boolean canEdit() {
		return pinInfo != null && pinInfo.isEditable();
	}

	public boolean isEditable() {
		return allocator.isPinEditable(pinNum);
	}

	/**
	 * Any editable pin takes a symbolic name; device families narrow this down.
	 */
	public boolean canAddSymbolicName() {
		return canEdit();
	}

	/**
	 * The functions the pin can take, in the order of the device data.
	 */
	public List<String> getPinFunList() {
		List<String> funList = new ArrayList<>();
		if (pinInfo != null) {
			funList.addAll(pinInfo.getPinFuns());
		}
		return funList;
	}

	/**
	 * The assigned functions, joined by "/", or the symbolic name in the symbolic name view.
	 */
	public String getpinFunc() {
		return pinFunc.get();
	}

	public boolean getIsHighlighted() {
		return isHighlighted;
	}

	public void setIsHighlight(boolean isHighlighted) {
		this.isHighlighted = isHighlighted;
		updatePinHighted();
	}

	public String getSelectedCore() {
		return selectedCore;
	}

	public void setSelectedCore(String selectedCore) {
		this.selectedCore = selectedCore;
	}

	/**
	 * Assigns the function to the given pin; {@link Messages#Pins_NotAssigned} releases the
	 * functions of that pin.
	 */
	public void setFunOnPin(String function, String pinNumber) {
		allocator.setFunOnPin(toAllocatorFunction(function), pinNumber);
		TreeUpdateEvent.postEvent(allocator.getProject());
	}

	/**
	 * Assigns the function of the given group to the given pin.
	 */
	public void setFunOnPin(String function, String pinNumber, String group) {
		allocator.setFunOnPin(toAllocatorFunction(function), pinNumber, group);
		TreeUpdateEvent.postEvent(allocator.getProject());
	}

	/**
	 * The allocator takes the fixed key "NotAssigned" where the view shows the localized text.
	 */
	private static String toAllocatorFunction(String function) {
		if (Messages.Pins_NotAssigned != null && Messages.Pins_NotAssigned.equals(function)) {
			return "NotAssigned"; //$NON-NLS-1$
		}
		return function;
	}

	/*
	 * ============
	 * 	VIEWS
	 * ============
	 */

	public boolean isPinStatusView() {
		return PinLabelView.PIN_STATUS.getDisplay().equals(pinCategoryView.get());
	}

	public boolean isPinFuncView() {
		return PinLabelView.PIN_FUNCTION.getDisplay().equals(pinCategoryView.get());
	}

	public boolean isIODirView() {
		return PinLabelView.IO_DIRECTION.getDisplay().equals(pinCategoryView.get());
	}

	public boolean isIODirInOuterPadView() {
		return PinLabelView.IO_DIRECTION_IN_OUTER_PAD.getDisplay().equals(pinCategoryView.get());
	}

	public boolean isDefaultBoardView() {
		return PinLabelView.DEFAULT_BOARD_FUNC.getDisplay().equals(pinLabelView.get());
	}

	public boolean isSymbolicNameView() {
		return PinLabelView.SYMBOLIC_NAME.getDisplay().equals(pinLabelView.get());
	}

	/**
	 * Switches the category view, given by the display text of a {@link PinLabelView}.
	 */
	public void assignSelection(String label) {
		pinCategoryView.set(label);
		updatePinCategoryColor();
		colorUsedPinOfCore();
	}

	/**
	 * Label view of the assigned functions.
	 */
	public void assignCustomPin() {
		pinLabelView.set(PinLabelView.ASSIGNED_FUNCTION.getDisplay());
		updateAll();
	}

	/**
	 * Label view of the symbolic names.
	 */
	public void assignSymbolicName() {
		pinLabelView.set(PinLabelView.SYMBOLIC_NAME.getDisplay());
		updateAll();
	}

	/*
	 * ============
	 * 	UPDATES
	 * ============
	 */

	/**
	 * Recomputes every property from the allocator for the current views.
	 */
	public void updateAll() {
		symName.set(getSymbolicName());
		if (isDefaultBoardView()) {
			assignDefaultBoardPin();
		} else {
			updatePinName();
			if (isSymbolicNameView()) {
				pinFunc.set(getSymbolicName());
			} else {
				pinFunc.set(allocator.getMutexPinFunc(pinNum));
			}
			PinDir dir = allocator.getPinIO(pinNum);
			pinDir.set(dir == null ? PinDir.None.getValue() : dir.getValue());
			updatePinColor();
			updatePinCategoryColor();
		}
		updatePinHighted();
		updateTooltip();
		colorUsedPinOfCore();
	}

	/**
	 * The assigned functions, or the symbolic name in the symbolic name view when the pin has one.
	 */
	public void updatePinName() {
		String symbolicName = getSymbolicName();
		if (isSymbolicNameView() && !symbolicName.isEmpty()) {
			pinName.set(symbolicName);
		} else {
			pinName.set(allocator.getPkgPinName(pinNum));
		}
	}

	/**
	 * Status colour: conflict, warning or in use from the preferences, else the base colour.
	 */
	public void updatePinColor() {
		if (!canEdit()) {
			pinColor.set(READ_ONLY_COLOR);
			return;
		}
		Color color = null;
		PinSettingBase pinSet = allocator.getPinSettingByName(pinNum);
		int status = pinSet == null ? 0 : pinSet.getStatus();
		if (status > PinStatus.WARN_MAX.value()) {
			color = PreferenceUtil.getColor("conflictPin"); //$NON-NLS-1$
		} else if (status > PinStatus.OK_MAX.value()) {
			color = PreferenceUtil.getColor("warningPin"); //$NON-NLS-1$
		} else if (!allocator.getMutexPinFunc(pinNum).isEmpty()) {
			color = PreferenceUtil.getColor("usedPin"); //$NON-NLS-1$
		}
		pinColor.set(color == null ? BASE_COLOR : color);
	}

	/**
	 * Colour of the category shape for the current category view; #f2f2f2 when there is none.
	 */
	public void updatePinCategoryColor() {
		Color color = null;
		if (isPinStatusView()) {
			color = getPinColor();
		} else if (isPinFuncView() || isIODirInOuterPadView()) {
			color = getPinCategoryColor();
		} else if (isIODirView()) {
			color = getPinDirColor();
		}
		pinCategoryColor.set(color == null ? NO_CATEGORY_COLOR : color);
	}

	/**
	 * Grays the pins that the selected core does not use; nothing to do for a package without
	 * cores.
	 */
	public void colorUsedPinOfCore() {
	}

	public Color getPinColor() {
		Paint paint = pinColor.get();
		return paint instanceof Color ? (Color) paint : null;
	}

	/**
	 * Colour of the peripheral category of the first assigned function, or null.
	 */
	public Color getPinCategoryColor() {
		String funcs = allocator.getMutexPinFunc(pinNum);
		if (funcs.isEmpty()) {
			return null;
		}
		FunInfoBase funInfo = allocator.getFunInfoByName(funcs.split("/")[0]); //$NON-NLS-1$
		if (funInfo == null || funInfo.getCategory() == null) {
			return PreferenceUtil.getColor("othersPin"); //$NON-NLS-1$
		}
		switch (funInfo.getCategory()) {
		case CategorySetting.SYSTEM_PIN:
			return PreferenceUtil.getColor("systemPin"); //$NON-NLS-1$
		case CategorySetting.TIMER_PIN:
			return PreferenceUtil.getColor("timerPin"); //$NON-NLS-1$
		case CategorySetting.CONNECTIVITY_PIN:
			return PreferenceUtil.getColor("connectivityPin"); //$NON-NLS-1$
		case CategorySetting.ANALOG_PIN:
			return PreferenceUtil.getColor("analogPin"); //$NON-NLS-1$
		case CategorySetting.PORT_PIN:
			return PreferenceUtil.getColor("portPin"); //$NON-NLS-1$
		case CategorySetting.GRAPHICS_PIN:
			return PreferenceUtil.getColor("graphicsPin"); //$NON-NLS-1$
		case CategorySetting.AUDIO_PIN:
			return PreferenceUtil.getColor("audioPin"); //$NON-NLS-1$
		default:
			return PreferenceUtil.getColor("othersPin"); //$NON-NLS-1$
		}
	}

	/**
	 * Colour of the pin direction, or null for a pin without direction.
	 */
	public Color getPinDirColor() {
		int dir = pinDir.get();
		if (dir == PinDir.IO.getValue()) {
			return PreferenceUtil.getColor("inOutPin"); //$NON-NLS-1$
		} else if (dir == PinDir.I.getValue()) {
			return PreferenceUtil.getColor("inputPin"); //$NON-NLS-1$
		} else if (dir == PinDir.O.getValue()) {
			return PreferenceUtil.getColor("outputPin"); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Direction of the given default board function: its setting's, else its device data's.
	 */
	public PinDir getDefaltBoardpinDir(String funcName) {
		FunSettingBase funSet = allocator.getFunSettingByName(funcName);
		if (funSet != null && funSet.getFunIO() != null && !funSet.getFunIO().equals(PinDir.None)) {
			return funSet.getFunIO();
		}
		FunInfoBase funInfo = allocator.getFunInfoByName(funcName);
		return funInfo == null ? null : funInfo.getFunIO();
	}

	private String getSymbolicName() {
		PinSettingBase pinSet = allocator.getPinSettingByName(pinNum);
		if (pinSet == null || pinSet.getSymbolicName() == null) {
			return ""; //$NON-NLS-1$
		}
		return pinSet.getSymbolicName();
	}

	/**
	 * Pin number, name, functions, symbolic name and remark, one a line.
	 */
	private void updateTooltip() {
		StringBuilder text = new StringBuilder();
		text.append(Messages.Pins_PinNumber).append(": ").append(disPinNum.get()); //$NON-NLS-1$
		text.append('\n').append(Messages.Pins_PinName).append(": ").append(allocator.getPinLabel(pinNum)); //$NON-NLS-1$
		String funcs = allocator.getMutexPinFunc(pinNum);
		text.append('\n').append(Messages.Pins_PinFunction).append(": ") //$NON-NLS-1$
				.append(funcs.isEmpty() ? Messages.Pins_NotAssigned : funcs);
		String symbolicName = getSymbolicName();
		if (!symbolicName.isEmpty()) {
			text.append('\n').append(Messages.Pins_SymbolicName).append(": ").append(symbolicName); //$NON-NLS-1$
		}
		PinSettingBase pinSet = allocator.getPinSettingByName(pinNum);
		if (pinSet != null && pinSet.getRemark() != null && !pinSet.getRemark().isEmpty()) {
			text.append('\n').append(Messages.Pins_Remarks).append(": ").append(pinSet.getRemark()); //$NON-NLS-1$
		}
		tooltip.set(text.toString());
	}

	/*
	 * ============
	 * 	PROPERTIES
	 * ============
	 */

	public SimpleStringProperty DisPinNumProperty() {
		return disPinNum;
	}

	public SimpleStringProperty SymNameProperty() {
		return symName;
	}

	public SimpleStringProperty PinNameProperty() {
		return pinName;
	}

	public SimpleIntegerProperty PinDirProperty() {
		return pinDir;
	}

	public SimpleObjectProperty<Paint> PinColorProperty() {
		return pinColor;
	}

	public SimpleObjectProperty<Paint> PinCategoryColorProperty() {
		return pinCategoryColor;
	}

	public SimpleObjectProperty<Paint> PinIsHighlightedProperty() {
		return pinIsHighlighted;
	}

	public SimpleStringProperty TooltipProperty() {
		return tooltip;
	}

	public SimpleStringProperty pinCategoryViewProperty() {
		return pinCategoryView;
	}

	public SimpleStringProperty pinLabelViewProperty() {
		return pinLabelView;
	}
}
