/*
 * Builds a two-column SWT form for configuring one analog-to-digital virtual channel, and links
 * each widget to a setting option so the settings model drives what it shows. The constructor
 * measures sample text to size columns and creates every label, combo, text field and checkbox up
 * front. initializeOption then looks up each option by key from the allocatable's option source.
 * initializeUI reads those option fields, so it relies on initializeOption having run first. It
 * binds widgets to options that exist and disposes the widget pairs whose optional settings are
 * absent. deinitializeOption clears the option references again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Subclasses inherit the protected widgets and option fields and can adjust them after this
 * constructor and the binding step.
 */
public abstract class AbstractADCAVirtualChannelComposite extends AbstractComposite {
	/* UI elements */
	protected FormToolkit toolkit;

	protected Label lblConversionType;
	protected Combo cmbConversionType;

	protected Label lblPhysicalChannelSelect;
	protected Combo cmbPhysicalChannelSelect;

	protected Label lblSelfdiagnosticChannel;
	protected Combo cmbSelfdiagnosticChannel;

	protected Button btnEnableOnchipPulldown;

	protected Label lblUpperLimitLower;
	protected Combo cmbLimitSelect;

	protected Button btnEnableMPX;
	protected Label lblEnableMPXInfo;
	protected Label lblMPXValue;
	protected Text txtMPXValue;
	protected Label lblMPXStabilizationTime;
	protected Combo cmbMPXStabilizationTime;

	protected Button btnEnableVirtualChannel;

	/* Other Elements */
	protected IAllocatableOptionSource optionSource;
	protected IOption optConversionType;
	protected IOption optPhyChannSelect;
	protected IOption optSelfdiagnosticChannel;
	protected IOption optEnableOnchipPulldown;
	protected IOption optLimitTableSelect;
	protected IOption optEnableMPX;
	protected IOption optMPXValue;
	protected IOption optMPXStabilizationTime;
	protected IOption optEnableVirChanEndInt;
	
	/**
	 * The starting pixel values for the two widths are always overwritten in the constructor by
	 * measured text extents.
	 */
	private int firstColWidth = 250;
	private int comBoxWidth = 178;
	private double zoomFactor;
	/**
	 * Only the rendered width of these sample strings matters, so the label column and combo width
	 * follow the current font instead of fixed pixels.
	 */
	protected String firstColWidthStr = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	protected String comboWidthStr = "AAAAAAAAAAAAAAAAAAAAAAA";

	public AbstractADCAVirtualChannelComposite(Composite parent, int style) {
		super(parent, style);
		// Autoset text widget width begin
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x;
		comBoxWidth = gc.textExtent(comboWidthStr).x;
		final boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// The width of the reference message is divided by a per-language character count to get a
		// font scale. For example, a non-Japanese message 122 pixels wide gives 122 / 61 = 2.0, so
		// the MPX text field becomes ceil(2.0 * 200) = 400 pixels wide.
		zoomFactor = gc.textExtent(MessagesIP1.lengthMessage).x / (isJa ? 60.0 : 61.0);
		gc.dispose();
		// Autoset text widget width end
		
		toolkit = new FormToolkit(getDisplay());
		
		// Each row pairs a label in column one with its control in column two, so every
		// non-spanning widget below must be created in label-then-control order.
		setLayout(new GridLayout(2, false));

		/* UI elements */
		lblConversionType = new Label(this, SWT.NONE);
		GridData gdLblConversionType = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblConversionType.widthHint = firstColWidth;
		lblConversionType.setLayoutData(gdLblConversionType);
		lblConversionType.setText(MessagesIP1.conversionType);
		toolkit.adapt(lblConversionType, true, true);

		cmbConversionType = new Combo(this, SWT.READ_ONLY);
		GridData gdCmbgdLblConversionType = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbgdLblConversionType.widthHint = comBoxWidth;
		cmbConversionType.setLayoutData(gdCmbgdLblConversionType);
		toolkit.adapt(cmbConversionType);
		toolkit.paintBordersFor(cmbConversionType);
		// Combos with no items set here ignore select(0) until items are supplied elsewhere; SWT
		// ignores out-of-range selection indices.
		cmbConversionType.select(0);

		lblPhysicalChannelSelect = new Label(this, SWT.NONE);
		GridData gdLblPhysicalChannelSelect = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblPhysicalChannelSelect.widthHint = firstColWidth;
		lblPhysicalChannelSelect.setLayoutData(gdLblPhysicalChannelSelect);
		lblPhysicalChannelSelect.setText(MessagesIP1.phycialChannelSelect);
		toolkit.adapt(lblPhysicalChannelSelect, true, true);

		cmbPhysicalChannelSelect = new Combo(this, SWT.READ_ONLY);
		GridData gdCmbPhysicalChannelSelect = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbPhysicalChannelSelect.widthHint = comBoxWidth;
		cmbPhysicalChannelSelect.setLayoutData(gdCmbPhysicalChannelSelect);
		// There are 36 fixed entries, 16 plain names followed by 20 with an S suffix, so index 0
		// is the first plain entry.
		cmbPhysicalChannelSelect
				.setItems(new String[] { "ADCA[#n0]I0", "ADCA[#n0]I1",
						"ADCA[#n0]I2", "ADCA[#n0]I3", "ADCA[#n0]I4",
						"ADCA[#n0]I5", "ADCA[#n0]I6", "ADCA[#n0]I7",
						"ADCA[#n0]I8", "ADCA[#n0]I9", "ADCA[#n0]I10",
						"ADCA[#n0]I11", "ADCA[#n0]I12", "ADCA[#n0]I13",
						"ADCA[#n0]I14", "ADCA[#n0]I15", "ADCA[#n0]I0S",
						"ADCA[#n0]I1S", "ADCA[#n0]I2S", "ADCA[#n0]I3S",
						"ADCA[#n0]I4S", "ADCA[#n0]I5S", "ADCA[#n0]I6S",
						"ADCA[#n0]I7S", "ADCA[#n0]I8S", "ADCA[#n0]I9S",
						"ADCA[#n0]I10S", "ADCA[#n0]I11S", "ADCA[#n0]I12S",
						"ADCA[#n0]I13S", "ADCA[#n0]I14S", "ADCA[#n0]I15S",
						"ADCA[#n0]I16S", "ADCA[#n0]I17S", "ADCA[#n0]I18S",
						"ADCA[#n0]I19S" });
		toolkit.adapt(cmbPhysicalChannelSelect);
		toolkit.paintBordersFor(cmbPhysicalChannelSelect);
		cmbPhysicalChannelSelect.select(0);

		lblSelfdiagnosticChannel = new Label(this, SWT.NONE);
		GridData gdLblSelfdiagnosticChannel = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblSelfdiagnosticChannel.widthHint = firstColWidth;
		lblSelfdiagnosticChannel.setLayoutData(gdLblSelfdiagnosticChannel);
		lblSelfdiagnosticChannel.setText(MessagesIP1.selfdiagnosticChannel);
		toolkit.adapt(lblSelfdiagnosticChannel, true, true);

		cmbSelfdiagnosticChannel = new Combo(this, SWT.READ_ONLY);
		GridData gdCmbgdLblSelfdiagnosticChannel = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		gdCmbgdLblSelfdiagnosticChannel.widthHint = comBoxWidth;
		cmbSelfdiagnosticChannel.setLayoutData(gdCmbgdLblSelfdiagnosticChannel);
		toolkit.adapt(cmbSelfdiagnosticChannel);
		toolkit.paintBordersFor(cmbSelfdiagnosticChannel);
		cmbSelfdiagnosticChannel.select(0);

		btnEnableOnchipPulldown = new Button(this, SWT.CHECK);
		// The checkbox spans both columns and has no partner widget, which keeps the following
		// label starting a new row.
		GridData gdBtnEnableOnchipPulldown = new GridData(SWT.LEFT, SWT.TOP, false, true,
				2, 1);
		gdBtnEnableOnchipPulldown.widthHint = firstColWidth;
		btnEnableOnchipPulldown.setLayoutData(gdBtnEnableOnchipPulldown);
		btnEnableOnchipPulldown.setText(MessagesIP1.enableOnchipPulldown);
		toolkit.adapt(btnEnableOnchipPulldown, true, true);

		lblUpperLimitLower = new Label(this, SWT.NONE);
		GridData gdLblLimitSelect = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblLimitSelect.widthHint = firstColWidth;
		lblUpperLimitLower.setLayoutData(gdLblLimitSelect);
		lblUpperLimitLower.setText(MessagesIP1.limitTableSelect);
		toolkit.adapt(lblUpperLimitLower, true, true);

		cmbLimitSelect = new Combo(this, SWT.READ_ONLY);
		GridData gdCmbLimitSelect = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbLimitSelect.widthHint = comBoxWidth;
		cmbLimitSelect.setLayoutData(gdCmbLimitSelect);
		// Index 0, "Not checked", is selected by default, ahead of eight table entries.
		cmbLimitSelect.setItems(new String[] { "Not checked", "Table0",
				"Table1", "Table2", "Table3", "Table4", "Table5", "Table6",
				"Table7" });
		toolkit.adapt(cmbLimitSelect);
		cmbLimitSelect.select(0);

		btnEnableMPX = new Button(this, SWT.CHECK);
		// Unlike the other checkboxes, this one takes one column, so the info label below sits
		// beside it in column two.
		GridData gdbtnEnableMPX = new GridData(SWT.LEFT, SWT.TOP, false, true,
				1, 1);
		gdbtnEnableMPX.widthHint = firstColWidth;
		btnEnableMPX.setLayoutData(gdbtnEnableMPX);
		btnEnableMPX.setText(MessagesIP1.enableMPX);
		toolkit.adapt(btnEnableMPX, true, true);

		lblEnableMPXInfo = new Label(this, SWT.NONE);
		GridData gdLblEnableMPXInfo = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		// The info label width is twice the first-column width, so the longer message is not
		// clipped.
		gdLblEnableMPXInfo.widthHint = firstColWidth * 2;
		lblEnableMPXInfo.setLayoutData(gdLblEnableMPXInfo);
		lblEnableMPXInfo.setForeground(SWTResourceManager
				.getColor(36));
		lblEnableMPXInfo.setText(MessagesIP1.enableMPXInfo);

		lblMPXValue = new Label(this, SWT.NONE);
		GridData gdLblMPXValue = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblMPXValue.widthHint = firstColWidth;
		lblMPXValue.setLayoutData(gdLblMPXValue);
		toolkit.adapt(lblMPXValue, true, true);
		lblMPXValue.setText(MessagesIP1.mpxValue);

		// The text field is sized from zoomFactor rather than comBoxWidth, so its width follows
		// the reference message's scale.
		txtMPXValue = new Text(this, SWT.BORDER);
		GridData gdTxtMPXValue = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdTxtMPXValue.widthHint = (int) Math.ceil(zoomFactor * 200);
		txtMPXValue.setLayoutData(gdTxtMPXValue);
		// The field starts at "0" until a binding replaces its contents.
		txtMPXValue.setText("0");
		toolkit.adapt(txtMPXValue, true, true);

		lblMPXStabilizationTime = new Label(this, SWT.NONE);
		GridData gdLblMPXStabilizationTime = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblMPXStabilizationTime.widthHint = firstColWidth;
		lblMPXStabilizationTime.setLayoutData(gdLblMPXStabilizationTime);
		lblMPXStabilizationTime.setText(MessagesIP1.mpxStabilizationTime);
		toolkit.adapt(lblMPXStabilizationTime, true, true);

		cmbMPXStabilizationTime = new Combo(this, SWT.READ_ONLY);
		GridData gdCmbMPXStabilizationTime = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbMPXStabilizationTime.widthHint = comBoxWidth;
		cmbMPXStabilizationTime.setLayoutData(gdCmbMPXStabilizationTime);
		toolkit.adapt(cmbMPXStabilizationTime);
		cmbMPXStabilizationTime.select(0);

		btnEnableVirtualChannel = new Button(this, SWT.CHECK);
		GridData gdBtnEnableVirtualChannel = new GridData(SWT.LEFT, SWT.TOP, false,
				true, 2, 1);
		gdBtnEnableVirtualChannel.widthHint = firstColWidth;
		btnEnableVirtualChannel.setLayoutData(gdBtnEnableVirtualChannel);
		btnEnableVirtualChannel.setText(MessagesIP1.enableVirtualChannelInterrupt);
		toolkit.adapt(btnEnableVirtualChannel, true, true);

	}

	@Override
	protected void initializeOption() {
		// Option keys are looked up by exact string, so a key the source does not define leaves
		// that field null.
		optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optConversionType = optionSource.getOption("selfDiagnosisConversionType");
		optPhyChannSelect = optionSource.getOption("physicalChanSelect");
		optSelfdiagnosticChannel = optionSource.getOption("SelfDiagnosticChanSelect");
		optEnableOnchipPulldown = optionSource.getOption("OnchipPulldown");
		optLimitTableSelect = optionSource.getOption("limitTableSelect");
		optEnableMPX = optionSource.getOption("mpxEnable");
		optMPXValue = optionSource.getOption("mpxValueSetting");
		optMPXStabilizationTime = optionSource.getOption("mpxTimeSelect");
		optEnableVirChanEndInt = optionSource.getOption("endIntEnable");
	}

	/**
	 * Binding objects are held only in unused locals, which this annotation covers; their
	 * constructors form the widget-to-option links.
	 */
	@SuppressWarnings("unused")
	@Override
	protected void initializeUI() {
		// When this option is absent, the label and combo are disposed, and a disposed child takes
		// no space in the grid, so the row disappears.
		if(optConversionType != null){
			LabelBindingOption labelBindingOption = new LabelBindingOption(lblConversionType, optConversionType);
			ComboBindingOption comboBindingOption = new ComboBindingOption(cmbConversionType, optConversionType);
		}else{
			lblConversionType.dispose();
			cmbConversionType.dispose();
		}
		
		/* Binding UI with the Option object using UI Binding */
		LabelTextBindingToOptionName labelTextBindingToOptionName = new LabelTextBindingToOptionName(lblPhysicalChannelSelect, optPhyChannSelect);
		ComboBindingOption comboBindingOption2 = new ComboBindingOption(cmbPhysicalChannelSelect, optPhyChannSelect);

		LabelBindingOption labelBindingOption4 = new LabelBindingOption(lblSelfdiagnosticChannel, optSelfdiagnosticChannel);
		ComboBindingOption comboBindingOption5 = new ComboBindingOption(cmbSelfdiagnosticChannel, optSelfdiagnosticChannel);
		
		// getItem is called directly here, so optEnableOnchipPulldown must be non-null and provide
		// a "checked" item.
		CheckButtonBindingItem checkButtonBindingItem = new CheckButtonBindingItem(btnEnableOnchipPulldown, optEnableOnchipPulldown.getItem("checked"));
		
		LabelTextBindingToOptionName labelTextBindingToOptionName2 = new LabelTextBindingToOptionName(lblUpperLimitLower, optLimitTableSelect);
		ComboBindingOption comboBindingOption7 = new ComboBindingOption(cmbLimitSelect, optLimitTableSelect);
		
		if(optEnableMPX != null){
			CheckButtonBindingItem checkButtonBindingItem2 = new CheckButtonBindingItem(btnEnableMPX, optEnableMPX.getItem("checked"));		
			// The info label's visibility is bound to the same "checked" item as the checkbox
			// beside it.
			LabelVisibleBindingToOption labelVisibleBindingToOption = new LabelVisibleBindingToOption(lblEnableMPXInfo, optEnableMPX.getItem("checked"));
		}else{
			// Both widgets in the MPX checkbox row are disposed together, so no empty cell is left
			// behind.
			btnEnableMPX.dispose();
			lblEnableMPXInfo.dispose();
		}
		
		if(optMPXValue != null){
			LabelBindingOption labelBindingOption10 = new LabelBindingOption(lblMPXValue, optMPXValue);
			// The "mpxValueSettingValue" item is cast to IDynamicItem, so an item of another type
			// fails with a ClassCastException at binding time.
			TextBindingItem textBindingMPXValue = new TextBindingItem(txtMPXValue, (IDynamicItem) optMPXValue.getItem("mpxValueSettingValue"));
		}else{
			lblMPXValue.dispose();
			txtMPXValue.dispose();
		}
		
		if(optMPXStabilizationTime != null){
			LabelBindingOption labelBindingOption11 = new LabelBindingOption(lblMPXStabilizationTime, optMPXStabilizationTime);
			ComboBindingOption comboBindingOption12 = new ComboBindingOption(cmbMPXStabilizationTime, optMPXStabilizationTime);
		}else{
			lblMPXStabilizationTime.dispose();
			cmbMPXStabilizationTime.dispose();
		}
		
		// optEnableVirChanEndInt must be non-null and expose a "checked" item, or binding fails
		// with a NullPointerException.
		CheckButtonBindingItem checkButtonBindingItem3 = new CheckButtonBindingItem(btnEnableVirtualChannel, optEnableVirChanEndInt.getItem("checked"));
		
	}

	@Override
	protected void deinitializeOption() {
		// Every option field set in initializeOption, including the source, is reset to null.
		optionSource = null;
		optConversionType = null;
		optPhyChannSelect = null;
		optEnableOnchipPulldown = null;
		optLimitTableSelect = null;
		optSelfdiagnosticChannel = null;
		optEnableMPX = null;
		optMPXValue = null;
		optMPXStabilizationTime = null;		
		optEnableVirChanEndInt = null;
		
	}

	/**
	 * Widgets are not disposed or unbound here, so they stay in the composite until it is
	 * disposed.
	 */
	@Override
	protected void deinitializeUI() {
	}

}
