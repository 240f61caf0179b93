/*
 * Pin model for BGA packages that overrides highlight colouring, default-board assignment and
 * per-core greying. Pins marked by the allocator or by the local flag take the "hihglightedPin"
 * preference colour, and all others take a fixed light background. Default-board assignment uses
 * the pin setting's default function, or falls back to the pin's first listed function. Per-core
 * greying fades pins that the secure pin settings do not assign to the selected core, except for
 * "All Core" and "Linux BSP".
 */
package com.velrator.smc.tools.pins.ui.pinmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.sbd.SbdInfo;
import com.velrator.smc.tools.pins.sbd.SbdSupport;
import com.velrator.smc.tools.pins.util.PreferenceUtil;

import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

public class BgaPinModel extends PackagePinModel {
	public BgaPinModel(IPinAllocator allocator, String pinNum, String disPinNum) {
		super(allocator, pinNum, disPinNum);
	}

	@Override
	public void updatePinHighted() {
	Color color = PreferenceUtil.getColor("hihglightedPin");
	if (allocator.isPinHighlighed(pinNum) || isHighlighted) {
		PinIsHighlightedProperty().set(color);
	} else {
		PinIsHighlightedProperty().set(javafx.scene.paint.Color.web("#f2eeee"));
	}
	}
	@Override
	public void assignDefaultBoardPin() {
		String pinNumber = pinInfo.getPinNum();
		String pinFuncName = allocator.getModelSetting().getPinSetting(pinNumber).getDefaultFunction();
		// A null or empty default means none is set, so the pin's first listed function is used;
		// getPinFuns must then hold at least one entry.
		if ("".equals(pinFuncName) || pinFuncName == null) {
			pinFuncName = allocator.getPinInfoByName(pinNumber).getPinFuns().get(0);
			pinName.set(pinFuncName);
			pinFunc.set(pinFuncName);
			pinDir.set(0);
			// Editable pins get the stronger blue and locked pins a paler one.
			if (canEdit()) {
				pinColor.set(javafx.scene.paint.Color.web("#8ab6d0"));
			} else {
				pinColor.set(javafx.scene.paint.Color.web("#c1d8e6"));
			}
			pinCategoryColor.set(javafx.scene.paint.Color.web("#f2f2f2"));
			} else {
			pinName.set(pinFuncName);
			pinFunc.set(pinFuncName);
			PinDir defaultpinDir = getDefaltBoardpinDir(pinFuncName);
			// When no default direction is found, pinDir keeps its earlier value.
			if (defaultpinDir != null) {
				pinDir.set(defaultpinDir.getValue());
			}
			updatePinCategoryColor();
			}
		// Both branches mark the label as showing the default board function.
		pinLabelViewProperty().set(PinLabelView.DEFAULT_BOARD_FUNC.getDisplay());
	}

	@Override
	public void colorUsedPinOfCore() {
		// These selections cover every core, so no pin is greyed.
		if (selectedCore.equals("All Core") ||
				selectedCore.equals("Linux BSP")) {
			return;
		}
		String pinNumber = pinInfo.getPinNum();
		SbdInfo sbdInfo = SbdSupport.getSecurePinSettings(allocator.getProject()).get(pinNumber);
		// Unassigned pins are always greyed, but their category colour only when mutually
		// exclusive functions exist for the pin.
		if (sbdInfo == null || sbdInfo.getAssignedFunc() == null) {
			pinColor.set(grayOff(pinColor.get()));
			if (!allocator.getMutexPinFunc(pinNumber).isEmpty()) {
				pinCategoryColor.set(grayOff(pinCategoryColor.get()));
			}
			return;
		}
		String coreName = sbdInfo.getCoreName();
		// Pins assigned to a different core have both colours greyed.
		if (!coreName.equals(selectedCore)) {
			pinColor.set(grayOff(pinColor.get()));
			pinCategoryColor.set(grayOff(pinCategoryColor.get()));
		}
	}

	private javafx.scene.paint.Paint grayOff(javafx.scene.paint.Paint color) {
		// Paints that are not plain colours, such as gradients, are returned unchanged.
		if (color instanceof javafx.scene.paint.Color) {
			javafx.scene.paint.Color inputColor = (javafx.scene.paint.Color) color;
			double red = inputColor.getRed();
			double green = inputColor.getGreen();
			double blue = inputColor.getBlue();
			double opacity = inputColor.getOpacity();
			// gray level from the average of the rgb values
			double average = (red + green + blue) / 3 * 1;
			javafx.scene.paint.Color grayedColor = javafx.scene.paint.Color.gray(average);
			// Color.gray gives full opacity, so the result is rebuilt with the input's opacity;
			// for example (0.6, 0.3, 0.0, 0.8) averages to 0.3 and becomes (0.3, 0.3, 0.3, 0.8).
			return new javafx.scene.paint.Color(grayedColor.getRed(), grayedColor.getGreen(), grayedColor.getBlue(), opacity);
		}
		return color;
	}
}
