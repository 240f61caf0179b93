/*
 * Shows an information icon beside a combo when its selected item is one of InF, InB or InR and
 * other configurations (skipping resources whose name contains "MTU1") have pin MTIOC1A effective.
 * Listeners on the bound option and, when present, the sibling "Tgra" option call
 * refreshDecoration on the combo's UI thread. refreshDecoration runs a chain of early exits that
 * hide the icon, then gathers the configuration names and writes them into the message. The
 * constructor registers the listeners, and disconnect removes them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.wb.swt.ResourceManager;

public class MTIOC1AComboxInfoBinding extends ComboDecorationBindingToItemIssue {

	/**
	 * Created on the first showInfoDecoration call and reused afterwards, so hiding before that
	 * does nothing.
	 */
	private ControlDecoration infoDecoration;
	/**
	 * Built once when the class loads and shared by every instance's decoration.
	 */
	private final static Image infoImage = ImageDescriptor.createFromImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.ui", "icons/information.png")).createImage();
	/**
	 * Stays null when the allocatable offers no "Tgra" option, which skips the Tgra check in
	 * refreshDecoration.
	 */
	private IOption tgraOption ;

	public MTIOC1AComboxInfoBinding(Combo combo, IOption option) {
		super(combo, option);
		if (combo != null && option != null) {
			// The listener field is already set here, because instance field initializers run
			// after super(...) returns and before this body.
			option.addSelectionListener(optionSelectionListener);
			IAllocatableOptionSource opSource =
					option.getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);
			if (opSource.getOption("Tgra") != null) {
				tgraOption = opSource.getOption("Tgra");
				tgraOption.addSelectionListener(optionSelectionListener);
			}
		}
	}
	
	@Override
	public void disconnect() {
		// Undoes the constructor's registrations under the same condition, so no listener outlives
		// the binding.
		if (combo != null && option != null) {
			option.removeSelectionListener(optionSelectionListener);
			if (tgraOption != null) {
				tgraOption.removeSelectionListener(optionSelectionListener);
			}
		}
		super.disconnect();
	}
	
	protected void refreshDecoration() {
		// A disabled option never shows the icon.
		if (!option.getEnabled()) {
			hidenInfoDecoration();
			return;
		}
		
		IItem activeItem = option.getSelection();
		
		IItemIssueChecker checker = activeItem.getAdapter(IItemIssueChecker.class);
		if (checker != null) {
			// When the selected item already reports an issue, the info icon is hidden instead.
			IIssue issue = checker.getIssue();
			if (issue != null) {
				hidenInfoDecoration();
				return;
			}
		}
		if (tgraOption != null) {
			// With a Tgra option present, only its "Input" selection lets the check go on.
			if (!tgraOption.getSelection().getId().equals("Input")) {
				hidenInfoDecoration();
				return;
			}
		}
		
		switch (activeItem.getId()) {
		case "InF":
		case "InB":
		case "InR":
			// check pin MTIOC1A .
			List<String> lstConfigName = getConfigListUsedPin("MTIOC1A", "MTU1");
			// An empty list hides the decoration.
			if (!lstConfigName.isEmpty()) {
				// The formatted names replace the "xxx" placeholder, e.g. ["cfgA", "cfgB"] puts
				// "cfgA, cfgB" in its place.
				showInfoDecoration(Messages.infoMTIOC1Apin.replace("xxx", getStrFormatted(lstConfigName)));
			} else {
				hidenInfoDecoration();
			}
			break;
		default:
			hidenInfoDecoration();
			return;
		}
	}
	
	protected void hidenInfoDecoration() {
		if (infoDecoration != null)
			infoDecoration.hide();
	}
	
	protected void showInfoDecoration(String decoration) {
		if (infoDecoration == null) {
			// Made lazily on the first message; later calls only swap the description text and
			// show it again.
			infoDecoration = new ControlDecoration(combo, 16908288);
			infoDecoration.setImage(infoImage);
		}
		infoDecoration.setDescriptionText(decoration);
		infoDecoration.show();
	}

	/**
	 * Get list name of Configuratrion that selected <code>pinName</code>
	 * @param pinName
	 * @param excludeRrs
	 * @return list name of Configuration
	 */
	private List<String> getConfigListUsedPin(String pinName, String excludeRrs) {
		// Walks every configuration of the project's component entry, skipping entries that are
		// not Configuration instances.
		ISMCProject project = option.getPeers().getAllocatable().getProject();
		Collection<IConfiguration> configList = Constants.getComponentEntry(project).getConfigurations();
		List<String> lstConfigName = new ArrayList<String>();
		for (IConfiguration cfg : configList) {
			if (!(cfg instanceof Configuration)) {
				continue;
			}
			
			Configuration config = (Configuration) cfg;
			String resource = config.getAllocatable().getName();
			// This is a substring test, so any resource whose name contains the text is skipped.
			if (resource.contains(excludeRrs)) { // exclude configuration MTU1
				continue;
			} else if (checkPinActive(config.getAllocatable(), pinName)) {
				lstConfigName.add(config.getName());
			}
		}
		
		return lstConfigName;
	}

	private boolean checkPinActive(Allocatable allocator, String pinName) {
		IAllocatablePinSource pSource = 
				allocator.getAdapter(IAllocatablePinSource.class);
		// Gives the pin's effective flag; a pin name the resource does not have counts as
		// inactive.
		if (pSource.getPin(pinName) != null) {
			return pSource.getPin(pinName).getEffective();
		}
		return false;
	}
	
	private String getStrFormatted(List<String> lstConfigName) {
		// Joins the names with ", " and inserts a newline after the 2nd, 7th, 12th… separator,
		// counted from the end in Japanese and from the start otherwise.
		boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(String.join(", ", lstConfigName));
		int start = 0;
		int count = 0;
		if(isJa) {
			start = strBuilder.length();
			// Backward scan: for names a to h, the 2nd comma from the end is before g and the 7th
			// before b, giving "a, \nb, c, d, e, f, \ng, h"; inserting behind the scan point
			// leaves earlier indexes unchanged.
			while ((start = strBuilder.lastIndexOf(",",start)) != -1) {
				count ++;
				if((count-2)%5==0) {
					strBuilder.insert(start+2, "\n");
				}
				start--;
			}
		}else {
			// Forward scan: for a to h, count 2 breaks before c and count 7 before h, giving "a,
			// b, \nc, d, e, f, g, \nh"; start++ steps past the comma just found.
			while ((start = strBuilder.indexOf(",",start)) != -1) {
				count ++;
				if((count-2)%5==0) {
					strBuilder.insert(start+2, "\n");
				}
				start++;
			}
		}
		return strBuilder.toString();
	}
	
	private IOptionSelectionListener optionSelectionListener = event -> {
		// syncExec runs refreshDecoration on the combo's display thread and blocks the notifying
		// thread until it ends, so the decoration is only touched on the UI thread.
		MTIOC1AComboxInfoBinding.this.combo.getDisplay().syncExec(MTIOC1AComboxInfoBinding.this::refreshDecoration);
	};
}
