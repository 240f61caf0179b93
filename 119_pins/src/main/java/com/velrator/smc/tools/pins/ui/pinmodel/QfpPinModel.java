/*
 * Gives QFP package pins their JavaFX highlight, label and colour behaviour on top of
 * PackagePinModel. Highlighting follows either the allocator or the pin's own flag. The default
 * board view shows the pin setting's default function, or the pin's first function when none is
 * set, and category colours are chosen by the active view, with light gray as the fallback.
 */
package com.velrator.smc.tools.pins.ui.pinmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.util.PreferenceUtil;

import javafx.scene.paint.Color;

public class QfpPinModel extends PackagePinModel {

	public QfpPinModel(IPinAllocator allocator, String pinNum, String disPinNum) {
		super(allocator, pinNum, disPinNum);
	}

	@Override
	public void updatePinHighted() {
		javafx.scene.paint.Color color = PreferenceUtil.getColor("hihglightedPin");
		if (allocator.isPinHighlighed(this.pinNum) || this.isHighlighted) {
			this.PinIsHighlightedProperty().set(color);
		} else {
			this.PinIsHighlightedProperty().set(javafx.scene.paint.Color.BLACK);
		}
	}

	@Override
	public void assignDefaultBoardPin() {

		this.pinLabelViewProperty().set(PinLabelView.DEFAULT_BOARD_FUNC.getDisplay());

		pinName.set("");
		pinFunc.set("");
		pinDir.set(0);
		
		String pinNumber = pinInfo.getPinNum();
		String pinFuncName = allocator.getModelSetting().getPinSetting(pinNumber).getDefaultFunction();
		
		// An empty or null default function falls back to the pin's first function, which is shown
		// as the name only, with no function or direction.
		if ("".equals(pinFuncName) || pinFuncName == null) {
			pinFuncName = allocator.getPinInfoByName(pinNumber).getPinFuns().get(0);
			pinName.set(pinFuncName);
			pinDir.set(0);
			if (canEdit()) {
				pinColor.set(Color.web("#8ab6d0"));
			} else {
				pinColor.set(Color.web("#c1d8e6"));
			}
			if (canEdit()) {
				pinCategoryColor.set(Color.web("#f2f2f2"));
			}
		} else {
			pinName.set(pinFuncName);
			pinFunc.set(pinFuncName);
			PinDir defaultpinDir = getDefaltBoardpinDir(pinFuncName);
			if (defaultpinDir != null) {
				pinDir.set(defaultpinDir.getValue());
			}
			updatePinCategoryColor();
		}

	}

	@Override
	public void updatePinName() {
		pinName.set(allocator.getPkgPinName(this.pinNum));
	}

	@Override
	public Color getPinColor() {

		Color color = null;
		if (canEdit()) {
			color = (Color) pinColor.get();
			// The editable base colour #8ab6d0 counts as no status colour, so callers get null for
			// it.
			if (color.toString().equals("0x8ab6d0ff")) {
				color = null;
			}
		} else {
			color = Color.web("#c1d8e6");
		}
		return color;
	}

	@Override
	public void updatePinCategoryColor() {

		Color color = null;
		if (canEdit()) {
			if (this.isPinStatusView()) {
				color = getPinColor();
			} else if (this.isPinFuncView()
					|| this.isIODirInOuterPadView()) {
				color = getPinCategoryColor();
			} else if (isIODirView()) {
				color = getPinDirColor();
			}
		} else if (!this.isIODirInOuterPadView()) {
			color = Color.web("#c1d8e6");
		}

		if (color == null) {
			color = Color.web("#f2f2f2");
		}
		pinCategoryColor.set(color);
	}

	@Override
	public void updateAll() {
		super.updateAll();
		// The default board view also refreshes the category colour after the base update.
		if (isDefaultBoardView()){
			this.updatePinCategoryColor();
		}
	}
}
