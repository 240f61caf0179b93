package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcDesInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcDesOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * ELC Link composite
 */
public abstract class AbstractELCLinkComposite extends AbstractComposite {
	/** Language chosen */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	/** Table type */
	protected String tabType;
	/** TableCombo for SrcCfg */
	protected TableCombo cmbSrcCfg;
	/** CCombo for SrcRes */
	protected CCombo cmbSrcRes;
	/** TableCombo for SrcEvt */
	protected TableCombo cmbSrcEvt;

	/** TableCombo for DesCfg */
	protected TableCombo cmbDesCfg;
	/** CCombo for DesRes */
	protected CCombo cmbDesRes;

	/** TableCombo for DesOp */
	protected TableCombo cmbDesOp;
	/** CCombo for Priority */
	protected CCombo cmbPri;

	/** CCombo for DesPort */
	protected CCombo cmbDesPort;
	/** TableCombo for DesPin */
	protected TableCombo cmbDesPin;

	/** CheckBox for BufferOverwrite */
	protected Button chkBufOvr;
	/** Composite holding the BufferOverwrite check box */
	protected Composite comBufOvr;

	/** Option source for SrcCfg */
	protected IOption optSrcCfg;
	/** Option source for SrcRes */
	protected IOption optSrcRes;
	/** Option source for SrcEvt */
	protected IOption optSrcEvt;

	/** Option source for DesCfg */
	protected IOption optDesCfg;
	/** Option source for DesRes */
	protected IOption optDesRes;

	/** Option source for DesOp */
	protected IOption optDesOp;
	/** Option source for Priority */
	protected IOption optPri;

	/** Option source for DesPort */
	protected IOption optDesPort;
	/** Option source for DesPin */
	protected IOption optDesPin;
	/** Option source for BufferOverwrite */
	protected IOption optBufOvr;
	/** Input socket for enabled ports */
	protected IInputSocket portEnList;

	/** Option source for interrupt 1 */
	protected IOption optInt1;
	/** Option source for PriInt1 */
	protected IOption optPri1;

	/** Option source for interrupt 2 */
	protected IOption optInt2;
	/** Option source for PriInt2 */
	protected IOption optPri2;

	/** Option source for interrupt L */
	protected IOption optIntL;
	/** Option source for PriIntL */
	protected IOption optPriL;

	/** Link allocatable */
	protected Allocatable elcAlloc;

	/** Values for Priority */
	protected List<String> itemsPri = new ArrayList<String>();

	/** Values for SrcCfg */
	protected List<String> valsSrcCfg = new ArrayList<String>();

	/** Values for DesCfg */
	protected List<String> valsDesCfg = new ArrayList<String>();

	/** Information of all sources */
	protected SortedMap<String, List<ElcSrcInfo>> srcInfo;

	/** Values for SrcEvt */
	protected List<String> itemsSrcEvt = new ArrayList<String>();
	protected List<String> valsSrcEvt = new ArrayList<String>();

	/** All available ELC Sources */
	protected List<String> allElcSources = new ArrayList<String>();

	/** Information of all destinations */
	protected SortedMap<String, List<ElcDesInfo>> desInfo;

	/** Values for DesRes */
	protected List<String> itemsDesRes = new ArrayList<String>();
	protected List<String> valsDesRes = new ArrayList<String>();
	/** All available ELC Destinations */
	protected List<String> allElcDests = new ArrayList<String>();

	/** Operations of all destinations */
	protected SortedMap<String, List<ElcDesOperation>> desOps;

	/** Values for DesOp */
	protected List<String> itemsDesOp = new ArrayList<String>();
	protected List<String> valsDesOp = new ArrayList<String>();

	/** Value for DesPort */
	protected List<String> valsDesPort = new ArrayList<String>();
	/** Values for DesPort */
	protected List<String> itemsDesPort = new ArrayList<String>();
	/** Value for DesPin */
	protected List<String> valsDesPin = new ArrayList<String>();

	/** Port types */
	protected Map<String, String> portTypes = new HashMap<String, String>();
	/** Ports available */
	protected List<String> itemsPin = new ArrayList<String>();
	/** Output port group 1 */
	protected List<String> outGrp1Pins = new ArrayList<String>();
	/** Output port group 2 */
	protected List<String> outGrp2Pins = new ArrayList<String>();
	/** Input port group 1 */
	protected List<String> inGrp1Pins = new ArrayList<String>();
	/** Input port group 2 */
	protected List<String> inGrp2Pins = new ArrayList<String>();
	/** Available pin */
	protected List<String> allEnabledPins = new ArrayList<String>();
	/** Port group 1 */
	protected String portGrp1 = "PB";
	/** Port group 2 */
	protected String portGrp2 = "PE";

	/** Plus or Minus character in front of Port Pin */
	protected String pinString;
	/** Map Port Pin with CheckBox */
	protected Map<String, Button> pinCheckBoxes = new HashMap<String, Button>();

	/** Editors placing the widgets of this link in the table */
	private final List<TableEditor> linkEditors = new ArrayList<TableEditor>();

	/** Service entry */
	protected IComponentServiceEntry serviceEntry;

	/** Selection change listener for SrcCfg */
	protected IOptionSelectionListener optSrcCfgSelectionChanged;
	/** Selection change listener for SrcEvt */
	protected IOptionSelectionListener optSrcEvtSelectionChanged;
	/** Selection change listener for DesCfg */
	protected IOptionSelectionListener optDesCfgSelectionChanged;
	/** Selection change listener for DesRes */
	protected IOptionSelectionListener optDesResSelectionChanged;
	/** Selection change listener for DesOp */
	protected IOptionSelectionListener optDesOpSelectionChanged;
	/** Selection change listener for Priority */
	protected IOptionSelectionListener optPriSelectionChanged;
	/** Selection change listener for DesPort */
	protected IOptionSelectionListener optDesPortSelectionChanged;
	/** Selection change listener for DesPin */
	protected IOptionSelectionListener optDesPinSelectionChanged;
	/** Selection change listener for BufferOverwrite */
	protected IOptionSelectionListener optBufOvrSelectionChanged;

	/**
	 * Constructor
	 *
	 * @param parent
	 *        composite parent
	 * @param style
	 *        style
	 */
	public AbstractELCLinkComposite(final Composite parent, final int style) {
		// The superclass constructor runs first; the fields above are already initialised by the
		// time the layout is set.
		super(parent, style);

		this.setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));
	}

	/**
	 * Add composite to a row of table
	 *
	 * @param table
	 *        table
	 * @param item
	 *        row
	 * @param tab
	 *        table type
	 */
	public void addOneLink(final Table table, final TableItem item, final String tab) {
		// Save table type
		this.tabType = tab;

		// Column from 1
		int col = 1;

		// SrcCfg
		this.addSrcConfig(table, item, col++);

		// SrcRes
		this.addSrcResource(table, item, col++);

		// SrcEvt
		this.addSrcEvent(table, item, col++);

		// ELC tab
		if (this.tabType.equals("ELCTAB")) {
			// DesCfg
			this.addDesConfig(table, item, col++);

			// DesRes
			this.addDesResource(table, item, col++);
		} else {
			// DesModule
			this.addDesPort(table, item, col++);

			// DesPin
			this.addDesPin(table, item, col++);
		}

		// DesOp
		this.addDesOperation(table, item, col++);

		// Priority
		if (this.tabType.equals("ELCTAB")) {
			// Last column, so col is not incremented. Both layouts fill columns 1 to 7, matching
			// the seven keys in VALS_ELCTITLE and VALS_PORTTITLE. Column 7 is Priority on the ELC
			// tab and the buffer-overwrite box on any other tab type.
			this.addPriority(table, item, col);
		} else {
			this.addBufferOverwrite(table, item, col);
		}
	}

	/**
	 * Dispose table combo
	 */
	protected void deleteOneLink() {
		// Disposes only the widgets that addOneLink created for the saved tabType. Before
		// addOneLink has run, these fields are still null, and this first call fails.
		this.cmbSrcCfg.dispose();
		this.cmbSrcRes.dispose();
		this.cmbSrcEvt.dispose();

		// ELC tab
		if (this.tabType.equals("ELCTAB")) {
			// These branches must mirror addOneLink. The fields of the other tab type stay null
			// and cannot be disposed.
			this.cmbDesCfg.dispose();
			this.cmbDesRes.dispose();
		} else {
			this.cmbDesPort.dispose();
			this.cmbDesPin.dispose();
		}

		this.cmbDesOp.dispose();

		if (this.tabType.equals("ELCTAB")) {
			this.cmbPri.dispose();
		} else {
			// The check box is a child of comBufOvr, so the composite's dispose would also take
			// it. Both are released here.
			this.chkBufOvr.dispose();
			this.comBufOvr.dispose();
		}

		// On the table's own release its rows are already disposed, and the editors go with it.
		for (final TableEditor editor : this.linkEditors) {
			if (!editor.getItem().isDisposed()) {
				editor.dispose();
			}
		}
		this.linkEditors.clear();
	}

	/**
	 * Add combo SrcConfig
	 */
	protected void addSrcConfig(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		// Stretches the editor widget to the full column width instead of its preferred width. The
		// other editors below do the same.
		editor.grabHorizontal = true;

		// Create combo
		this.cmbSrcCfg = new TableCombo(table, SWT.BORDER | SWT.READ_ONLY);

		// Set combo
		editor.setEditor(this.cmbSrcCfg, item, column);
		this.linkEditors.add(editor);
	}

	/**
	 * Add combo SrcResource
	 */
	protected void addSrcResource(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		// Unlike the other combos, this CCombo is created without READ_ONLY, so setEnabled(false)
		// is what blocks typing into it.
		editor.grabHorizontal = true;

		// Create combo
		this.cmbSrcRes = new CCombo(table, SWT.BORDER);

		this.cmbSrcRes.setEnabled(false);

		// Set combo
		editor.setEditor(this.cmbSrcRes, item, column);
		this.linkEditors.add(editor);
	}

	/**
	 * Add combo SrcEvent
	 */
	protected void addSrcEvent(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// Create combo
		this.cmbSrcEvt = new TableCombo(table, SWT.BORDER | SWT.READ_ONLY);

		// Set combo
		editor.setEditor(this.cmbSrcEvt, item, column);
		this.linkEditors.add(editor);
	}

	/**
	 * Add combo DesConfig
	 */
	protected void addDesConfig(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// Create combo
		this.cmbDesCfg = new TableCombo(table, SWT.BORDER | SWT.READ_ONLY);

		// Set combo
		editor.setEditor(this.cmbDesCfg, item, column);
		this.linkEditors.add(editor);
	}

	/**
	 * Add combo Des Resource
	 */
	protected void addDesResource(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// Create combo
		this.cmbDesRes = new CCombo(table, SWT.BORDER | SWT.READ_ONLY);

		// Set combo
		editor.setEditor(this.cmbDesRes, item, column);
		this.linkEditors.add(editor);
	}

	/**
	 * Add combo DesOperation
	 */
	protected void addDesOperation(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// Create combo
		this.cmbDesOp = new TableCombo(table, SWT.BORDER | SWT.READ_ONLY);

		// Set combo
		editor.setEditor(this.cmbDesOp, item, column);
		this.linkEditors.add(editor);
	}

	/**
	 * Add combo Priority
	 */
	protected void addPriority(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// Create combo
		this.cmbPri = new CCombo(table, SWT.BORDER | SWT.READ_ONLY);

		// Set combo
		editor.setEditor(this.cmbPri, item, column);
		this.linkEditors.add(editor);
	}

	/**
	 * Add combo DesPort
	 */
	protected void addDesPort(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// Create combo
		this.cmbDesPort = new CCombo(table, SWT.BORDER | SWT.READ_ONLY);

		// Set combo
		editor.setEditor(this.cmbDesPort, item, column);
		this.linkEditors.add(editor);
	}

	/**
	 * Add combo check DesPin
	 */
	protected void addDesPin(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// Create combo
		this.cmbDesPin = new TableCombo(table, SWT.BORDER | SWT.READ_ONLY);

		// Set combo
		editor.setEditor(this.cmbDesPin, item, column);
		this.linkEditors.add(editor);
		// The pin drop-down shows up to 16 rows before it scrolls.
		this.cmbDesPin.setVisibleItemCount(16);
		// Pins are listed in a single column.
		this.cmbDesPin.defineColumns(1);
	}

	/**
	 * Add check box buffer overwrite
	 */
	protected void addBufferOverwrite(final Table table, final TableItem item, final int column) {
		// Create editor
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// Create composite and check box
		this.comBufOvr = new Composite(table, SWT.BORDER);
		// Zero margins and spacing, so the only space the composite adds around the check box is a
		// 20-pixel left inset.
		final GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 20;
		this.comBufOvr.setLayout(glcomBufOvr);
		this.comBufOvr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// The check box is a child of comBufOvr rather than the table, so the left inset above
		// applies to it.
		this.chkBufOvr = new Button(this.comBufOvr, SWT.CHECK);

		// Set composite
		editor.setEditor(this.comBufOvr, item, column);
		this.linkEditors.add(editor);
		// Starts disabled, like the source resource combo.
		this.chkBufOvr.setEnabled(false);
	}

}
