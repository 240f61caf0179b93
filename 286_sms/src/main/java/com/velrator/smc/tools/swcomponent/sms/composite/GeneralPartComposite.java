/*
 * Shows an element's general settings in two side-by-side groups: a read-only combo for the start
 * trigger option and two labels for the register and instruction status options. The constructor
 * builds the widgets and measures reference text widths. initializeUI looks up the element's
 * IElementGroupSource, sizes each control from its option, connects bindings that keep items,
 * enablement, text and issue decoration in step with the options, and listens for option name
 * changes to resize the labels. deinitializeUI releases those same bindings and listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.ResourceDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.StartTriggerDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionNameChangeListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * General part composite
 */
public class GeneralPartComposite extends AbstractElementComposite {

	protected Group grpStartTrigger;

	protected Combo cmbStartTrigger;

	protected Group grpResourceUsedStatus;

	protected CLabel lblSMSGn;

	protected CLabel lblSMSIn;

	/**
	 * Foreground colors captured right after each label is created, so initializeUI can restore
	 * the original color before new bindings are made for another element.
	 */
	private Color lblSMSGnFGColor;

	private Color lblSMSInFGColor;

	/**
	 * Reference strings whose widths, measured in the current font, give the extra padding, the
	 * indent between the status labels, the label width cap and the minimum combo width.
	 */
	private static final String ADD_WIDTH_STR = "A";

	private static final String HORIZONTAL_WIDTH_STR = "AA";

	private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAA";

	private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAA";

	private GC gc;

	/**
	 * Static, so every construction re-measures and overwrites widths shared by all instances;
	 * calculateControlWidth reads whatever the latest construction measured.
	 */
	private static int addWidth;

	private static int horizontalWidth;

	private static int lblDefaultWidth;

	private static int cmbDefaultWidth;

	/**
	 * Created in initializeUI and disconnected in deinitializeUI; they stay null until
	 * initializeUI finds a group source.
	 */
	private ComboItemsBindingToOptionItems startTriggerItemsBinding;

	private ComboEnableBindingOptionEnable startTriggerEnableBinding;

	private StartTriggerDecorationBindingToItemIssue startTriggerIssueBinding;

	private LabelTextBindingToOptionName lblSMSGnNameBinding;

	private LabelEnableBindingToOptionEnable lblSMSGnEnableBinding;

	private ResourceDecorationBindingToItemIssue lblSMSGnIssueBinding;

	private LabelTextBindingToOptionName lblSMSInNameBinding;

	private LabelEnableBindingToOptionEnable lblSMSInEnableBinding;

	private ResourceDecorationBindingToItemIssue lblSMSInIssueBinding;

	private IOptionNameChangeListener lblSMSGnNameChangeListener;

	private IOptionNameChangeListener lblSMSInNameChangeListener;

	/**
	 * construction.
	 * 
	 * @parameter parent the parent composite.
	 * @parameter style the style.
	 */
	public GeneralPartComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new GridLayout(2, false));

		// A temporary GC on the parent is needed only to measure text and is disposed right away
		// to release its native resources.
		gc = new GC(parent);
		addWidth = gc.textExtent(ADD_WIDTH_STR).x;
		horizontalWidth = gc.textExtent(HORIZONTAL_WIDTH_STR).x;
		lblDefaultWidth = gc.textExtent(LBL_WIDTH_STR).x;
		cmbDefaultWidth = gc.textExtent(CMB_WIDTH_STR).x;
		gc.dispose();

		grpStartTrigger = new Group(this, SWT.NONE);
		grpStartTrigger.setLayout(new GridLayout(1, false));
		GridData gdGrpStartTrigger = new GridData(SWT.LEFT, SWT.FILL, false,
				false, 1, 1);
		grpStartTrigger.setLayoutData(gdGrpStartTrigger);
		grpStartTrigger.setText(Messages.GeneralPartComposite_StartTrigger);

		cmbStartTrigger = new Combo(grpStartTrigger, SWT.READ_ONLY);
		GridData gdCmbStartTrigger = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		gdCmbStartTrigger.widthHint = cmbDefaultWidth;
		cmbStartTrigger.setLayoutData(gdCmbStartTrigger);

		grpResourceUsedStatus = new Group(this, SWT.NONE);
		grpResourceUsedStatus.setLayout(new GridLayout(2, false));
		GridData gdGrpResourceUsedStatus = new GridData(SWT.RIGHT, SWT.FILL,
				true, false, 1, 1);
		grpResourceUsedStatus.setLayoutData(gdGrpResourceUsedStatus);
		grpResourceUsedStatus
				.setText(Messages.GeneralPartComposite_ResourceUsedStatus);

		lblSMSGn = new CLabel(grpResourceUsedStatus, SWT.NONE);
		GridData gdLblSMSGn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblSMSGn.widthHint = lblDefaultWidth;
		lblSMSGn.setLayoutData(gdLblSMSGn);
		lblSMSGn.setText(Messages.GeneralPartComposite_SMSGn);
		lblSMSGnFGColor = lblSMSGn.getForeground();

		lblSMSIn = new CLabel(grpResourceUsedStatus, SWT.NONE);
		GridData gdLblSMSIn = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblSMSIn.horizontalIndent = horizontalWidth;
		gdLblSMSIn.widthHint = lblDefaultWidth;
		lblSMSIn.setLayoutData(gdLblSMSIn);
		lblSMSIn.setText(Messages.GeneralPartComposite_SMSIn);
		lblSMSInFGColor = lblSMSIn.getForeground();
	}

	/**
	 * initialize the controls inside the GeneralPart composite.
	 */
	protected void initializeUI() {
		final IElementGroupSource groupSource = this
				.getElement().getAdapter(IElementGroupSource.class);
		// Elements without an IElementGroupSource get no bindings, leaving the controls as the
		// constructor built them.
		if (groupSource == null) {
			return;
		}

		// set the fore ground color of label to default.
		setLabelDefaultFGColor();

		// Each of the three named options must be present in the group source, because the binding
		// constructors below use the option directly.
		IOption option = groupSource.getOption("startTrigger");
		// Sizes the combo to the widest item name of this option, never narrower than the default
		// combo width.
		calculateControlWidth(cmbStartTrigger, option);
		startTriggerItemsBinding = new ComboItemsBindingToOptionItems(
				cmbStartTrigger, option, option.getDynamicItem());
		startTriggerEnableBinding = new ComboEnableBindingOptionEnable(
				cmbStartTrigger, option);
		startTriggerIssueBinding = new StartTriggerDecorationBindingToItemIssue(
				cmbStartTrigger, option, option.getDynamicItem());

		// Status labels bind their decoration to the option's status item, while the combo above
		// uses the dynamic item.
		option = groupSource.getOption("generalRegStatus");
		calculateControlWidth(lblSMSGn, option);
		lblSMSGnNameBinding = new LabelTextBindingToOptionName(lblSMSGn, option);
		lblSMSGnEnableBinding = new LabelEnableBindingToOptionEnable(lblSMSGn,
				option);
		lblSMSGnIssueBinding = new ResourceDecorationBindingToItemIssue(
				lblSMSGn, option.getStatusItem());

		option = groupSource.getOption("instructionStatus");
		calculateControlWidth(lblSMSIn, option);
		lblSMSInNameBinding = new LabelTextBindingToOptionName(lblSMSIn, option);
		lblSMSInEnableBinding = new LabelEnableBindingToOptionEnable(lblSMSIn,
				option);
		lblSMSInIssueBinding = new ResourceDecorationBindingToItemIssue(
				lblSMSIn, option.getStatusItem());

		// Listeners are added after the bindings so later option name changes resize the status
		// labels.
		this.installListeners(groupSource);

		// Needed because calculateControlWidth only changes width hints, which take effect on the
		// next layout.
		this.layout();
	}

	/**
	 * set the fore ground color of label to default.
	 */
	private void setLabelDefaultFGColor() {
		lblSMSGn.setForeground(lblSMSGnFGColor);
		lblSMSIn.setForeground(lblSMSInFGColor);
	}

	/**
	 * install listeners for options of general part.
	 * 
	 * @param groupSource
	 *            the IElementGroupSource that may provides options.
	 */
	private void installListeners(IElementGroupSource groupSource) {
		// One listener per status label, each tied to its own label so a name change resizes only
		// that label.
		IOption option = groupSource.getOption("generalRegStatus");
		lblSMSGnNameChangeListener = new OptionNameChangeListener(lblSMSGn);
		option.addNameChangeListener(lblSMSGnNameChangeListener);

		option = groupSource.getOption("instructionStatus");
		lblSMSInNameChangeListener = new OptionNameChangeListener(lblSMSIn);
		option.addNameChangeListener(lblSMSInNameChangeListener);
	}

	/**
	 * uninstall listeners for options of general part.
	 * 
	 * @param groupSource
	 *            the IElementGroupSource that may provides options.
	 */
	private void unstallListeners(IElementGroupSource groupSource) {
		// Removes the instances stored by installListeners; looking the options up again by name
		// relies on the group source returning the same option objects.
		IOption option = groupSource.getOption("generalRegStatus");
		option.removeNameChangeListener(lblSMSGnNameChangeListener);

		option = groupSource.getOption("instructionStatus");
		option.removeNameChangeListener(lblSMSInNameChangeListener);
	}

	/**
	 * Listens to a status option's name, recomputes the width of one label, then relays out the
	 * whole general part composite.
	 */
	private class OptionNameChangeListener implements IOptionNameChangeListener {

		private CLabel label;

		/**
		 * construction.
		 * 
		 * @param label
		 *            the Label whose width will be recalculated when the
		 *            option's name changed.
		 */
		public OptionNameChangeListener(CLabel label) {
			this.label = label;
		}

		public void nameChanged(OptionEvent e) {
			calculateControlWidth(label, e.getOption());
			layout();
		}
	}

	/**
	 * calculate and update the width of the given control.
	 * 
	 * @param control
	 *            the control for which its width should be calculated
	 * @param option
	 *            the option that is bound to the control
	 */
	private void calculateControlWidth(Control control, IOption option) {
		if (control == null || option == null) {
			return;
		}

		// The control's layout data must be a GridData; every control sized here gets one in the
		// constructor.
		GridData gridData = (GridData) control.getLayoutData();
		gc = new GC(this.getParent());

		int width = -1;
		// Label width is the option name's text width plus one reference character, capped at the
		// fifteen-character default; if a character measures 8 pixels, a 60-pixel name gives
		// min(68, 120) = 68 and a 150-pixel name gives 120.
		if (control instanceof Label || control instanceof CLabel) {
			width = Math.min(gc.textExtent(option.getName()).x + addWidth,
					lblDefaultWidth);
		} else if (control instanceof Combo) {
			// Combo width starts at the eighteen-character default and grows to the widest item
			// name plus padding; with 8-pixel characters, items of 100 and 150 pixels give 158.
			width = cmbDefaultWidth;
			for (IItem item : option.getItems()) {
				width = Math.max(width, gc.textExtent(item.getName()).x
						+ addWidth);
			}
		}
		// For any other control type the hint stays -1, which GridData treats as the default size.
		gridData.widthHint = width;

		gc.dispose();
	}

	/**
	 * Must follow an initializeUI that found a group source for the same element, since the
	 * bindings and listeners released here are created there.
	 */
	protected void deinitializeUI() {
		final IElementGroupSource groupSource = this
				.getElement().getAdapter(IElementGroupSource.class);
		if (groupSource == null) {
			return;
		}

		startTriggerItemsBinding.disconnect();
		startTriggerEnableBinding.disconnect();
		startTriggerIssueBinding.disconnect();

		lblSMSGnNameBinding.disconnect();
		lblSMSGnEnableBinding.disconnect();
		lblSMSGnIssueBinding.disconnect();

		lblSMSInNameBinding.disconnect();
		lblSMSInEnableBinding.disconnect();
		lblSMSInIssueBinding.disconnect();

		this.unstallListeners(groupSource);
	}
}
