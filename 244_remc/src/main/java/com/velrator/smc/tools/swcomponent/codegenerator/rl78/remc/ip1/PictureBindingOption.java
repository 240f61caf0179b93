/*
 * Keeps a label's picture in step with two options and the locale. The invert-input option picks
 * inverted or non-inverted images, the receive-format combo picks A, B or C, and the default
 * locale picks Japanese or English. The constructor shows the current picture at once, then
 * listens on both options so each selection change redraws it. When the label is disposed, the
 * listeners are removed and the references dropped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class PictureBindingOption {
	
	private IOption optButton;
	private IOption optCombobox;
	private Label lblPic;
	
	public PictureBindingOption(IOption optButton,IOption optCombobox,Label lblPic){
		this.optButton = optButton;
		this.optCombobox = optCombobox;
		this.lblPic = lblPic;
		refreshFormatPic();
		installListeners();
	}

	private void installListeners(){
		optButton.addSelectionListener(optionSelectionListener);
		optCombobox.addSelectionListener(optionSelectionListener);
		lblPic.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		optButton.removeSelectionListener(optionSelectionListener);
		optCombobox.removeSelectionListener(optionSelectionListener);
		lblPic.removeDisposeListener(disposeListener);
	}

	/**
	 * Public so the owner can unhook early; it also runs from the label's dispose listener.
	 */
	public void disconnect() {
		unstallListeners();
		optButton = null;
		optCombobox = null;
		lblPic = null;
	}
	
	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {
			refreshFormatPic();
		}
	};
	
	private void refreshFormatPic() {
		String formatPic;
		// Each list holds Japanese-then-English pairs for formats A, B and C, matching the indexes
		// in getFormatPic.
		if (optButton.isActive(IP1Constants.ITM_ENABLE)) {
			formatPic = getFormatPic(Arrays.asList(IP1Constants.AINV_JP, IP1Constants.AINV_EN,
					IP1Constants.BINV_JP, IP1Constants.BINV_EN, IP1Constants.CINV_JP,
					IP1Constants.CINV_EN));
		} else {
			formatPic = getFormatPic(Arrays.asList(IP1Constants.ANOTINV_JP, IP1Constants.ANOTINV_EN,
					IP1Constants.BNOTINV_JP, IP1Constants.BNOTINV_EN, IP1Constants.CNOTINV_JP,
					IP1Constants.CNOTINV_EN));
		}
		lblPic.setImage(ResourceManager.getPluginImage(
				IP1Constants.REMCPLUGIN_ID, formatPic));
	}
	
	private String getFormatPic(List<String> imgLocations) {
		String formatSelection = optCombobox.getSelection().getId();
		// Japanese is chosen when the default locale's language code contains "ja"; every other
		// language gets English.
		boolean isJa = (Locale.getDefault().getLanguage()).contains("ja");
		String formatPic;
		// The index is twice the format slot, plus one for English: format B in English gives 3.
		// Any selection other than A or B falls through to C.
		if (IP1Constants.ITM_A.equals(formatSelection)) {
			formatPic = isJa ? imgLocations.get(0)
					: imgLocations.get(1);
		}else if (IP1Constants.ITM_B.equals(formatSelection)) {
			formatPic = isJa ? imgLocations.get(2)
					: imgLocations.get(3);
		}else {
			formatPic = isJa ? imgLocations.get(4)
					: imgLocations.get(5);
		}
		return formatPic;
	}
}
