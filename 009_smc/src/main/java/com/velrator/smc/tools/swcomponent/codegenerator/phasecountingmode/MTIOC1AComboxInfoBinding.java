/*
 * Shows an information icon beside a combo when its selected pin input mode is one of three
 * input-edge items and other configurations have the MTIOC1A pin effective. The constructor
 * subscribes one shared listener to the bound option and, when the allocatable has one, to its
 * TGRAFunction option. Any selection change on either re-runs refreshDecoration on the display
 * thread. refreshDecoration hides the icon unless every check passes; otherwise it collects
 * configuration names through getConfigListUsedPin and checkPinActive and writes them into the
 * icon's description through getStrFormatted. disconnect drops both subscriptions before the base
 * binding's own disconnect runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.wb.swt.ResourceManager;

public class MTIOC1AComboxInfoBinding extends ComboDecorationBindingToItemIssue {

	/**
	 * Created lazily on the first showInfoDecoration call and reused afterwards; while it is null,
	 * hiding does nothing.
	 */
	private ControlDecoration infoDecoration;
	/**
	 * Built once when the class loads and shared by every instance of this binding.
	 */
	private static final Image infoImage;
	static {
		ImageDescriptor descriptor = ImageDescriptor.createFromImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.ui", "icons/information.png"));
		infoImage = descriptor.createImage();
	}
	/**
	 * Stays null when the allocatable has no TGRAFunction option, in which case refreshDecoration
	 * skips the TGRA check.
	 */
	private IOption tgraOption;

	public MTIOC1AComboxInfoBinding(Combo control, IOption source) {
		super(control, source);
		// Without a combo or an option no listener is attached; disconnect tests the same pair
		// before removing listeners.
		if (this.combo == null || this.option == null) {
			return;
		}
		// optionSelectionListener is set by a field initializer, which has already run once super
		// returns, so it is not null here.
		this.option.addSelectionListener(this.optionSelectionListener);
		IAllocatableOptionSource optionSource = option.getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if (optionSource.getOption("TGRAFunction") != null) {
			this.tgraOption = optionSource.getOption("TGRAFunction");
			tgraOption.addSelectionListener(this.optionSelectionListener);
		}
	}

	public void disconnect() {
		if (this.combo != null && this.option != null) {
			this.option.removeSelectionListener(this.optionSelectionListener);
			if (this.tgraOption != null) {
				this.tgraOption.removeSelectionListener(this.optionSelectionListener);
			}
		}
		// The base teardown runs last, after both subscriptions have been removed.
		super.disconnect();
	}

	/**
	 * Checks run in order and the first failing one hides the icon: a disabled option, an issue on
	 * the selected item, a TGRA option not set to Input, then a selection other than the three
	 * input-edge items.
	 */
	protected void refreshDecoration() {
		if (this.option.getEnabled() == false) {
			hidenInfoDecoration();
			return;
		}
		IItem activeItem = this.option.getSelection();
		IItemIssueChecker issueChecker = activeItem.getAdapter(IItemIssueChecker.class);
		// Whenever the selected item reports an issue, the info icon is hidden so only the issue
		// is shown.
		if (issueChecker != null) {
			IIssue issue = issueChecker.getIssue();
			if (issue != null) {
				hidenInfoDecoration();
				return;
			}
		}

		if (tgraOption != null) {
			if (!tgraOption.getSelection().getId().equals("Input")) {
				hidenInfoDecoration();
				return;
			}
		}

		switch (activeItem.getId()) {
		case "Input_falling":
		case "Input_rising":
		case "Input_both":
			break;
		default:
			hidenInfoDecoration();
			return;
		}

		// Lists only configurations whose resource name does not contain MTU1 and whose MTIOC1A
		// pin is effective.
		List<String> lstConfigName = getConfigListUsedPin("MTIOC1A", "MTU1");
		if (!lstConfigName.isEmpty()) {
			// The infoMTIOC1Apin text holds the token xxx, which is replaced with the formatted
			// name list.
			showInfoDecoration(Messages.infoMTIOC1Apin.replace("xxx", getStrFormatted(lstConfigName)));
		} else {
			hidenInfoDecoration();
		}

	}

	protected void hidenInfoDecoration() {
		if (this.infoDecoration != null) {
			this.infoDecoration.hide();
		}
	}

	protected void showInfoDecoration(String decoration) {
		if (this.infoDecoration == null) {
			// Placed at the right edge of the combo, vertically centred.
			this.infoDecoration = new ControlDecoration(this.combo, SWT.CENTER | SWT.RIGHT);
			this.infoDecoration.setImage(infoImage);
		}
		// The description is set again on every show, so it always reflects the latest scan.
		this.infoDecoration.setDescriptionText(decoration);
		this.infoDecoration.show();
	}

	private List<String> getConfigListUsedPin(String pinName, String excludeRrs) {
		ISMCProject project = this.option.getPeers().getAllocatable().getProject();
		Collection<IConfiguration> configList = Constants.getComponentEntry(project).getConfigurations();
		List<String> lstConfigName = new ArrayList<String>();
		for (IConfiguration cfg : configList) {
			// Entries of other IConfiguration types have no Allocatable to inspect and are
			// skipped.
			if (!(cfg instanceof Configuration)) {
				continue;
			}
			Configuration config = (Configuration) cfg;
			String resource = config.getAllocatable().getName();
			// Uses contains, not equals, so any resource whose name includes MTU1 as a substring
			// is skipped.
			if (resource.contains(excludeRrs)) {
				continue;
			}
			if (this.checkPinActive(config.getAllocatable(), pinName)) {
				lstConfigName.add(config.getName());
			}
		}
		return lstConfigName;
	}

	private boolean checkPinActive(Allocatable allocator, String pinName) {
		IAllocatablePinSource pinSource = allocator
				.getAdapter(IAllocatablePinSource.class);
		// A resource that has no pin of that name counts as not active.
		if (pinSource.getPin(pinName) != null) {
			return pinSource.getPin(pinName).getEffective();
		}
		return false;
	}

	private String getStrFormatted(List<String> lstConfigName) {
		// Joins names with ", " and inserts a line break after the 2nd comma, then after every 5th
		// one (the 7th, the 12th and so on). Japanese locales count commas from the end, others
		// from the start. Example: for a, b, c, d, e, the forward scan gives "a, b, \nc, d, e" and
		// the backward scan gives "a, b, c, \nd, e".
		boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(String.join(", ", lstConfigName));
		int pos;
		int count = 0;
		if (isJa) {
			pos = strBuilder.length();
			// Insertions land after the current comma, so earlier positions the backward scan
			// still visits do not shift.
			while((pos = strBuilder.lastIndexOf(",", pos)) != -1 ) {
				count++;
				if ((count - 2) % 5 == 0) {
					strBuilder.insert(pos + 2, "\n");
				}
				pos--;
			}
		} else {
			pos = 0;
			// The newline goes after the comma and its space, and the search resumes one past the
			// comma, so the inserted text is never counted.
			while((pos = strBuilder.indexOf(",", pos)) != -1 ) {
				count++;
				if ((count - 2) % 5 == 0) {
					strBuilder.insert(pos + 2, "\n");
				}
				pos++;
			}
		}
		return strBuilder.toString();
	}

	/**
	 * syncExec runs the refresh on the combo's display thread and blocks the notifying thread
	 * until it finishes, so selection events from any thread can update the widget.
	 */
	private IOptionSelectionListener optionSelectionListener = (event) -> {
		this.combo.getDisplay().syncExec(this::refreshDecoration);
	};
}
