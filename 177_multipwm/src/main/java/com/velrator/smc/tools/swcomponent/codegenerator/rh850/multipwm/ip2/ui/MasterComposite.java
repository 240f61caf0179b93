/*
 * Builds a settings panel out of SWT widgets and links them to the component's options. The
 * constructor measures sample text to size the columns. It then lays out two groups: a pulse cycle
 * value with its unit combo, actual-value label and a start-interrupt checkbox, then an interrupt
 * enable checkbox and a priority combo. initializeOption reads five IOption objects from the
 * Allocatable's option source, and initializeUI pairs each widget with its option or item through
 * a binding class. Both deinitialize hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.Messages;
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

public class MasterComposite extends AbstractComposite{
	
	// Parameter Setting
	protected Text textpc;
	protected Label lblpc;
	protected Combo compc;
	protected Label lblpcac;
	
	// Output Setting
	protected Button chkgenerates;
	
	// Interrupt Setting
	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	
	/**
	 * These stay null until initializeOption fills them, and initializeUI dereferences them. The
	 * option lookup therefore has to happen before the UI binding, or initializeUI throws
	 * NullPointerException.
	 */
	private IOption optextpc;
	private IOption opcompc;
	private IOption opchkgenerates;
	private IOption opchkint;
	private IOption opcombopriority;
	
	protected Group grpInputIntervalTimer;
	protected Group grpInterruptSetting;
	protected Label lblNewLabel;
	
	/**
	 * These strings are only measured, never shown. Their pixel width, trailing spaces included,
	 * sets the first-column width and the combo width.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "Active-high     ";
	
	// default value, (GC instance will be recreate)
	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	
	/**
	 * Measures the sample strings with a GC on the parent before any widget is built, because
	 * every widthHint below depends on them. Example: if the label string measures 210 px and the
	 * combo string 95 px, firstColWidth becomes 235, comboItemWidth becomes 115, and the pulse
	 * cycle text box becomes 130. The GC is disposed right away because it holds a native
	 * resource.
	 */
	public MasterComposite(Composite parent, int style) {
		super(parent, style);
		
		// Calculate the width of all item in first column from the text in label
		GC gc = new GC(parent);
		// Width of first column 
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		// Width of Combo box
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
		// Dispose all resources
		gc.dispose();
		
		setLayout(new GridLayout(1, false));
			
		// The group has four columns. Row one holds the label, the value text, the unit combo and
		// the actual-value label. Row two holds the checkbox and a filler.
		grpInputIntervalTimer = new Group(this, SWT.NONE);
		GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
		grpInputIntervalTimer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputIntervalTimer.setText(Messages.textgrpmastercyc);
		
		// Pulse cycle
		lblpc = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblpc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpc.widthHint = firstColWidth;
		lblpc.setLayoutData(gdlblpc);
		lblpc.setText("Pulse cycle");
		textpc = new Text(grpInputIntervalTimer, SWT.BORDER);
		GridData gdtextpc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextpc.widthHint = comboItemWidth + 15;
		textpc.setLayoutData(gdtextpc);
		textpc.setText("10000");
		compc = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcompc= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcompc.horizontalIndent = 25;
		compc.setLayoutData(gdcompc);
		compc.setItems(new String[] {"ms", "ms", "ns"});
		compc.select(1);
	
		// A fixed 500-pixel hint keeps room for the text that the actual-value binding in
		// initializeUI supplies. Its colour is looked up by id through SWTResourceManager.
		lblpcac = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblpcac = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpcac.widthHint = 500;
		lblpcac.setLayoutData(gdlblpcac);
		lblpcac.setForeground(SWTResourceManager.getColor(36));
		lblpcac.setText(Messages.textlblActualvalue);
		
		chkgenerates = new Button(grpInputIntervalTimer, SWT.CHECK);
		chkgenerates.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		chkgenerates.setText("Generates INTTAUD0I0 when counting is started");
		
		// The checkbox spans three of the four columns. This empty label takes the fourth cell so
		// the grid row is complete.
		new Label(grpInputIntervalTimer, SWT.NONE);

		// The group has two columns: the checkbox spans both, and the Priority label and combo
		// share the next row.
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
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
		// The combo starts with one entry, selected, until initializeUI binds it to
		// opcombopriority.
		combopriority.setItems(new String[] {"Lowest"});
		combopriority.select(0);
		
		// This empty label sits below both groups in the single-column root layout and reserves a
		// 440 by 36 pixel area there.
		lblNewLabel = new Label(this, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = 440;
		gdlblNewLabel.heightHint = 36;
		lblNewLabel.setLayoutData(gdlblNewLabel);
		lblNewLabel.setText("");
	}


	/**
	 * Looks up five options by key, so the strings must match the keys defined by the
	 * Allocatable's option source. The IntervalValue option backs both the pulse cycle text and
	 * its actual-value label.
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opchkgenerates = options.getOption("Generates");
		opchkint = options.getOption("IntEnable");
		opcompc = options.getOption("IntervalUnit");
		optextpc = options.getOption("IntervalValue");
		opcombopriority = options.getOption("IntPriority");
	}

	/**
	 * The Enable item of each checkbox option drives its checkbox. The last two bindings share the
	 * IntervalValue item and cast it to IDynamicItem, which throws ClassCastException if the item
	 * is of another type. The binding objects are not kept in fields.
	 */
	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblpc, optextpc);
		new ComboBindingOption(compc, opcompc);
		new CheckButtonBindingItem(chkgenerates, opchkgenerates.getItem("Enable"));
		new CheckButtonBindingItem(chkint, opchkint.getItem("Enable"));
		new LabelBindingOption(lblpriority, opcombopriority);
		new ComboBindingOption(combopriority, opcombopriority);
		new TextBindingItem(textpc, (IDynamicItem)optextpc.getItem("IntervalValue"));
		new LabelTextBindingToItemActualValue(lblpcac, (IDynamicItem) optextpc.getItem("IntervalValue"));
	}

	/**
	 * Nothing is released here: the option fields keep their values and the bindings were never
	 * stored.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
