/*
 * Builds the master-channel settings panel. It has a cycle group with a pulse-cycle value, its
 * unit, an actual-value label and a start-interrupt check box, then an interrupt group with an
 * enable check box and a priority combo, then a blank spacer. The constructor creates and lays out
 * widgets without touching any option. initializeOption then fetches five options by key from the
 * allocatable's option source, and initializeUI ties each widget to those options. initializeUI
 * dereferences the option fields, so initializeOption has to run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class MasterComposite extends AbstractComposite {
	private Text textpc;
	private Label lblpc;
	private Combo compc;
	private Label lblpcac;

	private Button chkgenerates;

	private Button chkint;
	private Label lblpriority;
	private Combo combopriority;

	private IOption optextpc;
	private IOption opcompc;
	private IOption opchkgenerates;
	private IOption opchkint;

	private IOption opcombopriority;

	private Group grpInputIntervalTimer;

	private Group grpInterruptSetting;
	private Label lblNewLabel;

	/**
	 * These sample strings are used only to measure column widths in the parent's font and are
	 * never shown. The int fields below hold fallbacks that the constructor overwrites.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "Active-high     ";
	private int firstColWidth = 300;
	private int comboItemWidth = 120;

	/**
	 * Create the composite.
	 */
	public MasterComposite(Composite parent, int style) {
		super(parent, style);

		// Widths come from the parent's font, not fixed pixels. For example, if the label sample
		// measures 200 px and the combo sample 100 px, firstColWidth is 225 and comboItemWidth is
		// 120, so the pulse-cycle text gets a width hint of 135. The GC wraps a native graphics
		// context, so it is disposed right after measuring.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		gc.dispose();

		setLayout(new GridLayout(1, false));

		grpInputIntervalTimer = new Group(this, SWT.NONE);
		
		// Each row has four columns: label, value text, unit combo and actual-value label.
		GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
		grpInputIntervalTimer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputIntervalTimer.setText(Messages.textgrpmastercyc);

		lblpc = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblpc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpc.widthHint = firstColWidth;
		lblpc.setLayoutData(gdlblpc);
		lblpc.setText("Pulse cycle");

		textpc = new Text(grpInputIntervalTimer, SWT.BORDER);
		
		GridData gdtextpc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The value field is 15 px wider than the priority combo, which uses comboItemWidth
		// directly.
		gdtextpc.widthHint = comboItemWidth + 15;
		textpc.setLayoutData(gdtextpc);
		textpc.setText("10000");

		compc = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		
		GridData gd_compc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The indent separates the unit combo from the value field. It has no width hint, so it
		// takes its preferred width.
		gd_compc.horizontalIndent = 25;
		compc.setLayoutData(gd_compc);
		compc.setItems(new String[] { "ms", "ms", "ns" });
		compc.select(1);

		lblpcac = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblpcac = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// This is a fixed 500 px width, independent of the font-based widths above.
		gdlblpcac.widthHint = 500;
		lblpcac.setLayoutData(gdlblpcac);
		lblpcac.setForeground(SWTResourceManager.getColor(36));
		lblpcac.setText(Messages.textlblActualvalue);

		chkgenerates = new Button(grpInputIntervalTimer, SWT.CHECK);
		// The check box spans three of the four columns, and the empty label after it fills the
		// fourth cell so the row is complete.
		chkgenerates.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		chkgenerates.setText("Generates INTTAUD0I0 when counting is started");
		
		new Label(grpInputIntervalTimer, SWT.NONE);

		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// In these two columns, the check box spans both and the priority label and combo share
		// the next row.
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);

		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkint.setText("Enable TAUD0 CH0 interrupt (INTTAUD0I0)");

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority");

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		// This is a single starting entry; the combo is bound to the priority option in
		// initializeUI.
		combopriority.setItems(new String[] { "Lowest" });
		combopriority.select(0);

		// This empty spacer below the two groups is sized by fixed hints of 440 by 36 px and adds
		// room at the bottom of the panel.
		lblNewLabel = new Label(this, SWT.NONE);

		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = 440;
		gdlblNewLabel.heightHint = 36;
		lblNewLabel.setLayoutData(gdlblNewLabel);

		lblNewLabel.setText("");
		
	}

	@Override
	protected void initializeOption() {
		// Each option is looked up by its string key, so the keys must match option ids the
		// allocatable defines. initializeUI uses the results without a null check, so a missing
		// option there would throw a NullPointerException.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		opchkgenerates = options.getOption("Generates");
		opchkint = options.getOption("IntEnable");
		opcompc = options.getOption("IntervalUnit");
		optextpc = options.getOption("IntervalValue");
		opcombopriority = options.getOption("IntPriority");
	}

	@Override
	protected void initializeUI() {
		// Each binding object is created and not stored in this class. The options it gets come
		// from initializeOption.
		new LabelTextBindingToOptionName(lblpc, optextpc);
		new ComboBindingOption(compc, opcompc);
		// Both check boxes bind to the item named Enable inside their option rather than to the
		// option itself.
		new CheckButtonBindingItem(chkgenerates, opchkgenerates.getItem("Enable"));
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
		// The value text and the actual-value label both bind to the same IntervalValue item. The
		// cast requires that item to be an IDynamicItem; otherwise a ClassCastException is thrown.
		new TextBindingItem(textpc, (IDynamicItem) optextpc.getItem("IntervalValue"));
		// This check skips the actual-value binding if the label has already been disposed.
		if (!lblpcac.isDisposed()) {
			new LabelTextBindingToItemActualValue(lblpcac, (IDynamicItem) optextpc.getItem("IntervalValue"));
		}
	}

	/**
	 * This is left empty, so nothing obtained in initializeOption or initializeUI is released
	 * here.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}
}
