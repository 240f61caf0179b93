/*
 * Builds an SWT panel for one scan group's settings. It has an operation group with scan mode,
 * scan count, channel repeat count, a hardware-trigger checkbox, the trigger input signal and the
 * valid edge, and an interrupt group with an end-interrupt checkbox and a sixteen-entry priority
 * combo. The constructor only creates and lays out the widgets, sizing columns from measured text
 * widths and a zoom factor so they follow the current font. initializeOption then fetches the
 * matching IOption objects by key from the allocatable's option source. initializeUI ties each
 * widget to its option through binding objects, and deinitializeOption drops the option references
 * again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Every widget and option field is protected, so subclasses can reach the controls and options
 * this class creates and binds.
 */
public abstract class AbstractADCAScanGroupComposite extends AbstractComposite {
	protected FormToolkit toolkit;
	protected Group grpOperationSetting;
	protected Label lblScanModeSetting;
	protected Label lblScanTimesSetting;

	protected Combo comboScanModeSelection;
	protected Combo comboScanTimesSelection;
	protected Label lblChanRepeatTimesSetting;
	protected Combo comboChanRepeatTimesSetting;

	protected Button btnHardTriggerEnable;

	protected Label lblTriggerInputSingnal;
	protected Combo comboInputSingnalSelection;
	protected Label lblTriggerInputSingnalInfo;

	protected Label lblValidEdge;
	protected Combo comboValidEdgeSelection;

	protected Group grpScanGroupInterrupt;
	protected Button btnEndIntEnable;

	protected Label lblEndIntPriority;
	protected Combo comboEndIntPriority;

	/**
	 * Adapter obtained from the allocatable in initializeOption and set back to null in
	 * deinitializeOption.
	 */
	protected IAllocatableOptionSource optionSource;

	// option
	protected IOption optScanModeSetting;
	protected IOption optScanTimesSetting;
	protected IOption optChanRepeatTimesSetting;
	protected IOption optHdWareTriggerEnable;
	protected IOption optTriggerInputSignal;
	protected IOption optValidEdge;
	protected IOption optEndIntEnable;
	protected IOption optGrpEndIntPriority;

	/**
	 * Index of the last of the sixteen priority entries (0 to 15), which the priority combo
	 * selects by default.
	 */
	private static final int LOWEST_INDEX = 15;
	/**
	 * These initial widths are replaced in the constructor by the measured widths of the sample
	 * strings below.
	 */
	private int firstColWidth = 250;
	private int comBoxWidth = 178;
	/**
	 * Ratio of the measured width of MessagesIP1.lengthMessage to a fixed pixel count; it scales
	 * the one hard-coded width in the layout.
	 */
	protected double zoomFactor;

	/**
	 * Measures the message text with a GC on this composite, so the result follows its current
	 * font, and divides by a locale-dependent constant.
	 */
	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		Locale locale = Locale.getDefault();
		boolean isJa = locale.getLanguage().equals(new Locale("ja").getLanguage());
		String lengthMessage = MessagesIP1.lengthMessage;
		// The divisor is 60 when the default locale's language is Japanese and 61 otherwise, so
		// the same measured width gives a slightly larger factor in Japanese.
		int Original4KPixel = isJa ? 60 : 61;

		int width = gc.textExtent(lengthMessage).x;
		zoomFactor = (double) width / Original4KPixel;

		// A GC holds a native resource, so it is disposed as soon as the measurement is done.
		gc.dispose();
	}

	/**
	 * Runs of a fixed character whose rendered widths become the label column width and the combo
	 * width, so both grow with the font.
	 */
	protected String firstColWidthStr = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	protected String comboWidthStr = "AAAAAAAAAAAAAAAAAAAAAAA";

	/**
	 * Create the composite.
	 */
	public AbstractADCAScanGroupComposite(Composite parent, int style) {
		super(parent, style);

		// The widths are measured with a GC on the parent before any child widget exists; they
		// feed every widthHint set below.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x;
		comBoxWidth = gc.textExtent(comboWidthStr).x;
		gc.dispose();

		// The factor is only computed while it is still 0, the field's default, so a value already
		// present is kept.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}

		toolkit = new FormToolkit(parent.getDisplay());

		setLayout(new GridLayout(1, false));

		grpOperationSetting = new Group(this, SWT.NONE);
		grpOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOperationSetting.setText(MessagesIP1.operationSetting);
		toolkit.adapt(grpOperationSetting);
		toolkit.paintBordersFor(grpOperationSetting);
		// Three columns: labels in the first, combos usually spanning the second and third,
		// checkboxes spanning all three.
		grpOperationSetting.setLayout(new GridLayout(3, false));

		lblScanModeSetting = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblScanModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblScanModeSetting.widthHint = firstColWidth;
		lblScanModeSetting.setLayoutData(gdLblScanModeSetting);
		lblScanModeSetting.setText(MessagesIP1.scanModeSetting);
		toolkit.adapt(lblScanModeSetting, true, true);

		comboScanModeSelection = new Combo(grpOperationSetting, SWT.READ_ONLY);
		// Spans two columns so the combo fills the rest of the row after the label; the other rows
		// of this group follow the same pattern.
		GridData gdComboScanModeSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdComboScanModeSelection.widthHint = comBoxWidth;
		comboScanModeSelection.setLayoutData(gdComboScanModeSelection);
		comboScanModeSelection.setItems(new String[] { MessagesIP1.scanModeSettingItem0, MessagesIP1.scanModeSettingItem1 });
		comboScanModeSelection.select(0);
		toolkit.adapt(comboScanModeSelection);
		toolkit.paintBordersFor(comboScanModeSelection);

		lblScanTimesSetting = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblScanTimesSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblScanTimesSetting.widthHint = firstColWidth;
		lblScanTimesSetting.setLayoutData(gdLblScanTimesSetting);
		lblScanTimesSetting.setText(MessagesIP1.scanTimesSetting);
		toolkit.adapt(lblScanTimesSetting, true, true);

		comboScanTimesSelection = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdComboScanTimesSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdComboScanTimesSelection.widthHint = comBoxWidth;
		comboScanTimesSelection.setLayoutData(gdComboScanTimesSelection);
		comboScanTimesSelection
				.setItems(new String[] { MessagesIP1.scanTimesSettingItem0, MessagesIP1.scanTimesSettingItem1, MessagesIP1.scanTimesSettingItem2 });
		comboScanTimesSelection.select(0);
		toolkit.adapt(comboScanTimesSelection);
		toolkit.paintBordersFor(comboScanTimesSelection);

		lblChanRepeatTimesSetting = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblChanRepeatTimesSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblChanRepeatTimesSetting.widthHint = firstColWidth;
		lblChanRepeatTimesSetting.setLayoutData(gdLblChanRepeatTimesSetting);
		lblChanRepeatTimesSetting.setText(MessagesIP1.chanRepeatTimesSetting);
		toolkit.adapt(lblChanRepeatTimesSetting, true, true);

		comboChanRepeatTimesSetting = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdComboChanRepeatTimesSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdComboChanRepeatTimesSetting.widthHint = comBoxWidth;
		comboChanRepeatTimesSetting.setLayoutData(gdComboChanRepeatTimesSetting);
		comboChanRepeatTimesSetting.select(0);
		toolkit.adapt(comboChanRepeatTimesSetting);
		toolkit.paintBordersFor(comboChanRepeatTimesSetting);

		// Spans all three columns, giving the checkbox a row of its own with no label in front.
		btnHardTriggerEnable = new Button(grpOperationSetting, SWT.CHECK);
		btnHardTriggerEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
		btnHardTriggerEnable.setText(MessagesIP1.hardTriggerEnable);
		toolkit.adapt(btnHardTriggerEnable, true, true);

		lblTriggerInputSingnal = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblTriggerInputSingnal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTriggerInputSingnal.widthHint = firstColWidth;
		lblTriggerInputSingnal.setLayoutData(gdLblTriggerInputSingnal);
		lblTriggerInputSingnal.setText(MessagesIP1.triggerInputSignal);
		toolkit.adapt(lblTriggerInputSingnal, true, true);

		comboInputSingnalSelection = new Combo(grpOperationSetting, SWT.READ_ONLY);
		// Unlike the other combos this one spans a single column, leaving the third column free
		// for the information label that follows.
		GridData gdComboInputSingnalSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdComboInputSingnalSelection.widthHint = comBoxWidth;
		comboInputSingnalSelection.setLayoutData(gdComboInputSingnalSelection);
		comboInputSingnalSelection.setItems(new String[] { MessagesIP1.triggerInputSignalItem0 });
		comboInputSingnalSelection.select(0);
		toolkit.adapt(comboInputSingnalSelection);
		toolkit.paintBordersFor(comboInputSingnalSelection);

		lblTriggerInputSingnalInfo = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblTriggerInputSingnalInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Width scales with zoomFactor and is rounded up; for example a measured message width of
		// 120 px with a non-Japanese locale gives 120 / 61 ≈ 1.967, and ceil(375 × 1.967) = 738
		// px, while in Japanese 120 / 60 = 2.0 gives 750 px.
		gdLblTriggerInputSingnalInfo.widthHint = (int) Math.ceil(375 * zoomFactor);
		lblTriggerInputSingnalInfo.setLayoutData(gdLblTriggerInputSingnalInfo);
		lblTriggerInputSingnalInfo.setForeground(SWTResourceManager.getColor(36));
		lblTriggerInputSingnalInfo.setText(MessagesIP1.triggerInputSignalInfo);

		lblValidEdge = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblValidEdge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblValidEdge.widthHint = firstColWidth;
		lblValidEdge.setLayoutData(gdLblValidEdge);
		lblValidEdge.setText(MessagesIP1.validEdge);
		toolkit.adapt(lblValidEdge, true, true);

		comboValidEdgeSelection = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdComboValidEdgeSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdComboValidEdgeSelection.widthHint = comBoxWidth;
		comboValidEdgeSelection.setLayoutData(gdComboValidEdgeSelection);
		comboValidEdgeSelection.setItems(new String[] { MessagesIP1.validEdgeItem0, MessagesIP1.validEdgeItem1, MessagesIP1.validEdgeItem2 });
		comboValidEdgeSelection.select(0);
		toolkit.adapt(comboValidEdgeSelection);
		toolkit.paintBordersFor(comboValidEdgeSelection);

		// This group grabs the spare vertical space but stays aligned to the top, so extra height
		// remains below it.
		grpScanGroupInterrupt = new Group(this, SWT.NONE);
		grpScanGroupInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
		grpScanGroupInterrupt.setText(MessagesIP1.scanGroupInterruptSetting);
		toolkit.adapt(grpScanGroupInterrupt);
		toolkit.paintBordersFor(grpScanGroupInterrupt);
		// Two columns: the checkbox spans both, and the priority label and combo share the next
		// row.
		grpScanGroupInterrupt.setLayout(new GridLayout(2, false));

		btnEndIntEnable = new Button(grpScanGroupInterrupt, SWT.CHECK);
		btnEndIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		btnEndIntEnable.setText(MessagesIP1.endInterruptEnable);
		toolkit.adapt(btnEndIntEnable, true, true);

		lblEndIntPriority = new Label(grpScanGroupInterrupt, SWT.NONE);
		GridData gdLblEndIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndIntPriority.widthHint = firstColWidth;
		lblEndIntPriority.setLayoutData(gdLblEndIntPriority);
		lblEndIntPriority.setText(MessagesIP1.priority);
		toolkit.adapt(lblEndIntPriority, true, true);

		comboEndIntPriority = new Combo(grpScanGroupInterrupt, SWT.READ_ONLY);
		GridData gdComboEndIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdComboEndIntPriority.widthHint = comBoxWidth;
		comboEndIntPriority.setLayoutData(gdComboEndIntPriority);
		comboEndIntPriority.setItems(new String[] { MessagesIP1.priorityItem0, MessagesIP1.priorityItem1, MessagesIP1.priorityItem2,
				MessagesIP1.priorityItem3, MessagesIP1.priorityItem4, MessagesIP1.priorityItem5, MessagesIP1.priorityItem6, MessagesIP1.priorityItem7,
				MessagesIP1.priorityItem8, MessagesIP1.priorityItem9, MessagesIP1.priorityItem10, MessagesIP1.priorityItem11, MessagesIP1.priorityItem12,
				MessagesIP1.priorityItem13, MessagesIP1.priorityItem14, MessagesIP1.priorityItem15 });
		// Starts on the final priority entry so a fresh panel shows it before any binding updates
		// the selection.
		comboEndIntPriority.select(LOWEST_INDEX);
		toolkit.adapt(comboEndIntPriority);
		toolkit.paintBordersFor(comboEndIntPriority);
	}

	/**
	 * Looks up each option by its string key; a key not known to the source leaves the matching
	 * field as whatever getOption returns, and initializeUI dereferences several of them directly.
	 */
	protected void initializeOption() {
		optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optScanModeSetting = optionSource.getOption("scanModeSetting");
		optScanTimesSetting = optionSource.getOption("scanTimesSetting");
		optChanRepeatTimesSetting = optionSource.getOption("repeatTimesSetting");
		optHdWareTriggerEnable = optionSource.getOption("hwTriggerEnable");
		optTriggerInputSignal = optionSource.getOption("triggerInputSignal");
		optValidEdge = optionSource.getOption("validEdge");
		optEndIntEnable = optionSource.getOption("scanGrpEndIntEnable");
		optGrpEndIntPriority = optionSource.getOption("grpEndIntPriority");
	}

	/**
	 * Must run after initializeOption, because it passes the option fields to the binding
	 * constructors and calls getItem on some of them. The binding objects are created for their
	 * effect and not kept in fields.
	 */
	protected void initializeUI() {
		// The scan mode label uses a text binding to the option name, while the other labels use
		// LabelBindingOption.
		new LabelTextBindingToOptionName(lblScanModeSetting, optScanModeSetting);
		new ComboBindingOption(comboScanModeSelection, optScanModeSetting);
		new LabelBindingOption(lblScanTimesSetting, optScanTimesSetting);
		new ComboBindingOption(comboScanTimesSelection, optScanTimesSetting);
		new LabelBindingOption(lblChanRepeatTimesSetting, optChanRepeatTimesSetting);
		new ComboBindingOption(comboChanRepeatTimesSetting, optChanRepeatTimesSetting);
		// Both checkboxes bind to the item named "checked" of their option rather than to the
		// option itself.
		new CheckButtonBindingItem(btnHardTriggerEnable, optHdWareTriggerEnable.getItem("checked"));
		new LabelBindingOption(lblTriggerInputSingnal, optTriggerInputSignal);
		new ComboBindingOption(comboInputSingnalSelection, optTriggerInputSignal);
		// The information label is shown or hidden by the "SEQADTRG" item only when that item
		// exists; otherwise it is hidden permanently, and getItem is called a second time to pass
		// the item in.
		if (optTriggerInputSignal.getItem("SEQADTRG") != null) {
			new LabelVisibleBindingToOption(lblTriggerInputSingnalInfo, optTriggerInputSignal.getItem("SEQADTRG"));
		} else {
			lblTriggerInputSingnalInfo.setVisible(false);
		}

		new LabelBindingOption(lblValidEdge, optValidEdge);
		new ComboBindingOption(comboValidEdgeSelection, optValidEdge);
		new CheckButtonBindingItem(btnEndIntEnable, optEndIntEnable.getItem("checked"));
		new LabelBindingOption(lblEndIntPriority, optGrpEndIntPriority);
		new ComboBindingOption(comboEndIntPriority, optGrpEndIntPriority);
	}

	/**
	 * Nothing is undone here because this class keeps no references to the binding objects it
	 * created.
	 */
	protected void deinitializeUI() {
	}

	/**
	 * Clears the looked-up references so the option source and options are no longer held by this
	 * composite; initializeOption must run again before initializeUI can be used.
	 */
	protected void deinitializeOption() {
		optionSource = null;
		optScanModeSetting = null;
		optScanTimesSetting = null;
		optHdWareTriggerEnable = null;
		optTriggerInputSignal = null;
		optValidEdge = null;
		optEndIntEnable = null;
		optGrpEndIntPriority = null;
	}
}
