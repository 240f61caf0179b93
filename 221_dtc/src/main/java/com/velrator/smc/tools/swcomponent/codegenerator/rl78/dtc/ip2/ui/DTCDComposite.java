/*
 * Builds a settings page for 24 control-data channels with three parts: a base-address field, a
 * grid of per-channel enable, chain-transfer and activation-source controls, and a tab folder with
 * one tab for each channel that is not switched off. The constructor creates the widgets. Then
 * initializeOption looks up the named options, and initializeUI binds each widget to its option
 * before installListeners attaches per-channel listeners. Those listeners add or dispose a
 * channel's tab when its option changes, and tabsCMD, keyed by zero-padded channel number, is used
 * to relabel the tabs. Only the selected tab holds content: addslaveUI disposes the previous
 * composite and asks the matching child allocatable to build a fresh one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Page composite whose widgets exist from construction but get option bindings and listeners only
 * once the base class runs initializeOption and initializeUI.
 */
public class DTCDComposite extends AbstractComposite {
	/**
	 * One listener per channel, indexed by channel number 0 to 23. The same instances must be kept
	 * so unstallListeners can remove exactly what installListeners added.
	 */
	protected IOptionSelectionListener[] selectListeners = new IOptionSelectionListener[24];
	protected IOptionEnableListener[] enableListeners = new IOptionEnableListener[24];
	/**
	 * Maps a two-digit channel key ("00" to "23") to that channel's tab. Zero padding makes the
	 * TreeMap's string order match numeric order, so "09" sorts before "10", where an unpadded "9"
	 * would sort after "10". Every method that creates or disposes a tab also puts or removes its
	 * key.
	 */
	protected SortedMap<String, TabItem> tabsCMD = new TreeMap<String, TabItem>();
	/**
	 * The single composite holding the selected tab's content. It is disposed and rebuilt on every
	 * run of addslaveUI, so at most one tab has live content at a time.
	 */
	protected Composite tempcompsSlave;
	protected Group grpbasesetting;
	protected Group grpActSrcSet;
	/**
	 * Current selection of the BaseValue option, cast in initializeOption and bound to the
	 * base-address text field.
	 */
	protected IDynamicItem itemBaseAddressValue;
	protected Button ckdtcd0;
	protected Button ckdtcd1;
	protected Button ckchain0;
	protected Button ckchain1;
	protected Button ckchain2;
	protected Button ckchain3;
	protected Button ckchain4;
	protected Button ckchain5;
	protected Button ckchain6;
	protected Button ckchain7;
	protected Button ckchain8;
	protected Button ckchain9;
	protected Button ckchain10;
	protected Button ckchain11;
	protected Button ckchain12;
	protected Button ckchain13;
	protected Button ckchain14;
	protected Button ckchain15;
	protected Button ckchain16;
	protected Button ckchain17;
	protected Button ckchain18;
	protected Button ckchain19;
	protected Button ckchain20;
	protected Button ckchain21;
	protected Button ckchain22;
	protected Button ckchain23;

	protected Button ckslave3;
	protected Button ckdtcd2;
	protected Button ckdtcd3;
	protected Button ckdtcd4;
	protected Button ckdtcd5;
	protected Button ckdtcd6;
	protected Button ckdtcd7;
	protected Button ckdtcd8;
	protected Button ckdtcd9;
	protected Button ckdtcd10;
	protected Button ckdtcd11;
	protected Button ckdtcd12;
	protected Button ckdtcd13;
	protected Button ckdtcd14;
	protected Button ckdtcd15;
	protected Button ckdtcd16;
	protected Button ckdtcd17;
	protected Button ckdtcd18;
	protected Button ckdtcd19;
	protected Button ckdtcd20;
	protected Button ckdtcd21;
	protected Button ckdtcd22;
	protected Button ckdtcd23;

	protected TabFolder tabFolder;
	protected Label lblNote;
	protected Label lblbaseadr;
	
	protected Label lblActSrcD0;
	protected Combo cmbActSrcD0;
	protected Label lblActSrcD1;
	protected Combo cmbActSrcD1;
	protected Label lblActSrcD2;
	protected Combo cmbActSrcD2;
	protected Label lblActSrcD3;
	protected Combo cmbActSrcD3;
	protected Label lblActSrcD4;
	protected Combo cmbActSrcD4;
	protected Label lblActSrcD5;
	protected Combo cmbActSrcD5;
	protected Label lblActSrcD6;
	protected Combo cmbActSrcD6;
	protected Label lblActSrcD7;
	protected Combo cmbActSrcD7;
	protected Label lblActSrcD8;
	protected Combo cmbActSrcD8;
	protected Label lblActSrcD9;
	protected Combo cmbActSrcD9;
	protected Label lblActSrcD10;
	protected Combo cmbActSrcD10;
	protected Label lblActSrcD11;
	protected Combo cmbActSrcD11;
	protected Label lblActSrcD12;
	protected Combo cmbActSrcD12;
	protected Label lblActSrcD13;
	protected Combo cmbActSrcD13;
	protected Label lblActSrcD14;
	protected Combo cmbActSrcD14;
	protected Label lblActSrcD15;
	protected Combo cmbActSrcD15;
	protected Label lblActSrcD16;
	protected Combo cmbActSrcD16;
	protected Label lblActSrcD17;
	protected Combo cmbActSrcD17;
	protected Label lblActSrcD18;
	protected Combo cmbActSrcD18;
	protected Label lblActSrcD19;
	protected Combo cmbActSrcD19;
	protected Label lblActSrcD20;
	protected Combo cmbActSrcD20;
	protected Label lblActSrcD21;
	protected Combo cmbActSrcD21;
	protected Label lblActSrcD22;
	protected Combo cmbActSrcD22;
	protected Label lblActSrcD23;
	protected Combo cmbActSrcD23;
	
	protected Text textbase;
	/**
	 * Option handles filled by initializeOption; the suffix is the channel number, and chain
	 * options stop at 22.
	 */
	private IOption optBaseValue;
	private IOption optdtcd0;
	private IOption optchain0;
    private IOption optactsrc0;
	private IOption optdtcd1;
	private IOption optchain1;
	private IOption optactsrc1;
	private IOption optdtcd2;
	private IOption optchain2;
	private IOption optchain3;
	private IOption optchain4;
	private IOption optchain5;
	private IOption optchain6;
	private IOption optchain7;
	private IOption optchain8;
	private IOption optchain9;
	private IOption optchain10;
	private IOption optchain11;
	private IOption optchain12;
	private IOption optchain13;
	private IOption optchain14;
	private IOption optchain15;
	private IOption optchain16;
	private IOption optchain17;
	private IOption optchain18;
	private IOption optchain19;
	private IOption optchain20;
	private IOption optchain21;
	private IOption optchain22;

	private IOption optactsrc2;
	private IOption optactsrc3;
	private IOption optactsrc4;
	private IOption optactsrc5;
	private IOption optactsrc6;
	private IOption optactsrc7;
	private IOption optactsrc8;
	private IOption optactsrc9;
	private IOption optactsrc10;
	private IOption optactsrc11;
	private IOption optactsrc12;
	private IOption optactsrc13;
	private IOption optactsrc14;
	private IOption optactsrc15;
	private IOption optactsrc16;
	private IOption optactsrc17;
	private IOption optactsrc18;
	private IOption optactsrc19;
	private IOption optactsrc20;
	private IOption optactsrc21;
	private IOption optactsrc22;
	private IOption optactsrc23;

	private IOption optdtcd3;
	private IOption optdtcd4;
	private IOption optdtcd5;
	private IOption optdtcd6;
	private IOption optdtcd7;
	private IOption optdtcd8;
	private IOption optdtcd9;
	private IOption optdtcd10;
	private IOption optdtcd11;
	private IOption optdtcd12;
	private IOption optdtcd13;
	private IOption optdtcd14;
	private IOption optdtcd15;
	private IOption optdtcd16;
	private IOption optdtcd17;
	private IOption optdtcd18;
	private IOption optdtcd19;
	private IOption optdtcd20;
	private IOption optdtcd21;
	private IOption optdtcd22;
	private IOption optdtcd23;

	/**
	 * Sample texts whose rendered pixel widths size the grid columns, the combo and the tab
	 * folder.
	 */
	private String firstColWidthStr;
	private String secondColWidthStr;
	private String cmbWidthStr;
	/**
	 * Unpadded channel number of the tab most recently added by updatetabslave; addslaveUI falls
	 * back to it when the selected tab's text is empty.
	 */
	private String selectIndexString;
	private String tabWidthStr;

	/**
	 * Option source of this composite's allocatable, set in initializeOption and used again when
	 * listeners are added and removed.
	 */
	protected IAllocatableOptionSource options;

	/**
	 * Pixel sizes. The constructor replaces these defaults with values measured from text before
	 * any group is built.
	 */
	protected int firstColWidth = 30;
	protected int secondColWidth = 30;
	protected int cmbWidth = 100;
	/**
	 * Set equal to firstColWidth in the constructor; the chain checkboxes of the first rows are
	 * hinted to this value minus 60.
	 */
	protected int ckslavechannel = 30;
	protected int tabFolderheightHint = 420;
	protected int tabFolderWidthHint = 700;
	protected ISMCProject project; 
	
	/**
	 * Rebuilds the content composite each time the user picks another tab, since only the selected
	 * tab owns content.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			initialtabslaveUi();
		}

	};

	/**
	 * @wbp.parser.constructor
	 */
	public DTCDComposite(Composite parent, int style) {
		// The widgets below are created as children of this composite, so the superclass must be
		// set up first.
		super(parent, style);

		// A GC on the parent measures sample texts so column widths follow the current font. It
		// holds a native resource, so it is disposed as soon as measuring ends.
		GC gc = new GC(parent);

		firstColWidthStr = Messages.txtdtcd23;
		secondColWidthStr = Messages.lblchain22;
		tabWidthStr = Messages.tabslave;
		cmbWidthStr = Messages.itmUart0tr;

		// Example: if the tab label text measures 40 px, the folder width hint is 40 * 32 = 1280
		// px. If the column sample measures 150 px, firstColWidth becomes 170, which later gives a
		// 110 px chain checkbox hint and a 90 px label hint in the channel grid.
		tabFolderWidthHint = gc.textExtent(tabWidthStr).x * 32;
		firstColWidth = gc.textExtent(firstColWidthStr).x + 20;
		ckslavechannel = firstColWidth;

		secondColWidth = gc.textExtent(secondColWidthStr).x;
		// The extra 30 px over the measured text leaves room for the combo's drop-down arrow
		// beside its longest sample entry.
		cmbWidth = gc.textExtent(cmbWidthStr).x + 30;
		// The height is fixed rather than measured, replacing the field's initial value.
		tabFolderheightHint = 500;

		gc.dispose();

		// All widths must be known by this point because baseSetting and dtcChannelSetting read
		// them. The one-column layout stacks groups in creation order: base setting, channel grid,
		// then the data-setting group with the tab folder.
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);
		baseSetting();
		dtcChannelSetting();

		Group grpDataSetting = new Group(this, SWT.NONE);
		grpDataSetting.setText(Messages.textgrpDTCdataSet);
		grpDataSetting.setLayout(new GridLayout(1, false));
		grpDataSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// The folder starts empty; tabs are appended later by installListeners and by the option
		// listeners, not here.
		tabFolder = new TabFolder(grpDataSetting, SWT.NONE);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdtabFolder.widthHint = tabFolderWidthHint;
		gdtabFolder.heightHint = tabFolderheightHint;

		tabFolder.setLayoutData(gdtabFolder);

	}

	protected void dtcChannelSetting() {
		// Each row has four cells: channel checkbox, chain-transfer checkbox, activation-source
		// label and activation-source combo. GridLayout fills cells in creation order, so every
		// channel must add exactly four children or all later rows shift by a cell.
		grpActSrcSet = new Group(this, SWT.NONE);
		GridLayout glgrpPwmSlave = new GridLayout(4, false);
		glgrpPwmSlave.horizontalSpacing = 15;
		grpActSrcSet.setLayout(glgrpPwmSlave);
		grpActSrcSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpActSrcSet.setText(Messages.textgrpActSrcSet);

		
		// Spans all four columns, so the note takes a row of its own above the channel rows.
		lblNote = new Label(grpActSrcSet, SWT.NONE);
        lblNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
        lblNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblNote.setText(Messages.lblNote);
        
		// Channel 0 starts checked with its chain checkbox, label and combo enabled. Every later
		// row starts with those three widgets disabled.
		ckdtcd0 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd0.setSelection(true);
		GridData gd_ckdtcd0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_ckdtcd0.widthHint = firstColWidth;
		ckdtcd0.setLayoutData(gd_ckdtcd0);
		ckdtcd0.setText("Control data0 (DTCD0)");

		ckchain0 = new Button(grpActSrcSet, SWT.CHECK);
		GridData gd_ckchain0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// A GridLayout column is as wide as its widest cell, so hints set on the first rows also
		// size the column for the rows below that carry no hint.
		gd_ckchain0.widthHint = ckslavechannel-60;
		ckchain0.setLayoutData(gd_ckchain0);
		ckchain0.setText("Chain transfer");

		lblActSrcD0 = new Label(grpActSrcSet, SWT.NONE);
		GridData gdActSrcD0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// With firstColWidth at 170, this label is hinted to 90 px.
		gdActSrcD0.widthHint = firstColWidth - 80;
	    lblActSrcD0.setLayoutData(gdActSrcD0);
		lblActSrcD0.setText("Activation sources");
		
		// Read-only, so only the listed activation sources can be chosen. Only this combo carries
		// a width hint, which sets the fourth column's width for every row.
		cmbActSrcD0 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		GridData gdcmbActSrcD0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbActSrcD0.widthHint = cmbWidth;
        cmbActSrcD0.setLayoutData(gdcmbActSrcD0);
		
		ckdtcd1 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd1.setText("Control data1 (DTCD1)");

		ckchain1 = new Button(grpActSrcSet, SWT.CHECK);
		// Channels 1 to 23 start with the chain checkbox, label and combo disabled, unlike channel
		// 0.
		ckchain1.setEnabled(false);
		GridData gd_ckchain1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_ckchain1.widthHint = ckslavechannel-60;
		ckchain1.setLayoutData(gd_ckchain1);
		ckchain1.setText("Chain transfer");

		lblActSrcD1 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD1.setEnabled(false);
		GridData gdActSrcD1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActSrcD1.widthHint = firstColWidth - 80;
        lblActSrcD1.setLayoutData(gdActSrcD1);
		lblActSrcD1.setText("Activation sources");
		
		cmbActSrcD1 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD1.setEnabled(false);
        cmbActSrcD1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd2 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd2.setText("Control data2 (DTCD2)");

		ckchain2 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain2.setEnabled(false);
		GridData gd_ckchain2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_ckchain2.widthHint = ckslavechannel-60;
		ckchain2.setLayoutData(gd_ckchain2);
		ckchain2.setText("Chain transfer");

		lblActSrcD2 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD2.setEnabled(false);
		GridData gdActSrcD2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActSrcD2.widthHint = firstColWidth - 80;
        lblActSrcD2.setLayoutData(gdActSrcD2);
		lblActSrcD2.setText("Activation sources");
		
		cmbActSrcD2 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD2.setEnabled(false);
        cmbActSrcD2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd3 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd3.setText("Control data3 (DTCD3)");
		
		ckchain3 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain3.setEnabled(false);
		GridData gd_ckchain3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_ckchain3.widthHint = ckslavechannel-60;
		ckchain3.setLayoutData(gd_ckchain3);
		ckchain3.setText("Chain transfer");

		lblActSrcD3 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD3.setEnabled(false);
		GridData gdActSrcD3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActSrcD3.widthHint = firstColWidth - 80;
        lblActSrcD3.setLayoutData(gdActSrcD3);
		lblActSrcD3.setText("Activation sources");
		
		cmbActSrcD3 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD3.setEnabled(false);
        cmbActSrcD3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd4 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd4.setText("Control data4 (DTCD4)");
		
		ckchain4 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain4.setEnabled(false);
		GridData gd_ckchain4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_ckchain4.widthHint = ckslavechannel-60;
		ckchain4.setLayoutData(gd_ckchain4);
		ckchain4.setText("Chain transfer");

		lblActSrcD4 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD4.setEnabled(false);
		GridData gdActSrcD4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActSrcD4.widthHint = firstColWidth - 80;
        lblActSrcD4.setLayoutData(gdActSrcD4);
		lblActSrcD4.setText("Activation sources");
		
		cmbActSrcD4 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD4.setEnabled(false);
        cmbActSrcD4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd5 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd5.setText("Control data5 (DTCD5)");
		
		ckchain5 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain5.setEnabled(false);
		GridData gd_ckchain5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_ckchain5.widthHint = ckslavechannel-60;
		ckchain5.setLayoutData(gd_ckchain5);
		ckchain5.setText("Chain transfer");

		lblActSrcD5 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD5.setEnabled(false);
		GridData gdActSrcD5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActSrcD5.widthHint = firstColWidth - 80;
        lblActSrcD5.setLayoutData(gdActSrcD5);
		lblActSrcD5.setText("Activation sources");
		
		cmbActSrcD5 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD5.setEnabled(false);
        cmbActSrcD5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd6 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd6.setText("Control data6 (DTCD6)");
		
		ckchain6 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain6.setEnabled(false);
        // From channel 6 on, the rows carry no width hints and take their widths from the columns
        // set by earlier rows.
        ckchain6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain6.setText("Chain transfer");

		lblActSrcD6 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD6.setEnabled(false);
        lblActSrcD6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD6.setText("Activation sources");
        
		cmbActSrcD6 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD6.setEnabled(false);
		cmbActSrcD6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		ckdtcd7 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd7.setText("Control data7 (DTCD7)");
		
		ckchain7 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain7.setEnabled(false);
        ckchain7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain7.setText("Chain transfer");

		lblActSrcD7 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD7.setEnabled(false);
        lblActSrcD7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD7.setText("Activation sources");
        
		cmbActSrcD7 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD7.setEnabled(false);
		cmbActSrcD7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		ckdtcd8 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd8.setText("Control data8 (DTCD8)");
		
		ckchain8 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain8.setEnabled(false);
        ckchain8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain8.setText("Chain transfer");

		lblActSrcD8 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD8.setEnabled(false);
        lblActSrcD8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD8.setText("Activation sources");
        
		cmbActSrcD8 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD8.setEnabled(false);
		cmbActSrcD8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		ckdtcd9 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd9.setText("Control data9 (DTCD9)");
		
		ckchain9 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain9.setEnabled(false);
        ckchain9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain9.setText("Chain transfer");

		lblActSrcD9 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD9.setEnabled(false);
        lblActSrcD9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD9.setText("Activation sources");
        
		cmbActSrcD9 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD9.setEnabled(false);
		cmbActSrcD9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd10 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd10.setText("Control data10 (DTCD10)");
		
		ckchain10 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain10.setEnabled(false);
        ckchain10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain10.setText("Chain transfer");

		lblActSrcD10 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD10.setEnabled(false);
        lblActSrcD10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD10.setText("Activation sources");
        
		cmbActSrcD10 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD10.setEnabled(false);
		cmbActSrcD10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		ckdtcd11 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd11.setText("Control data11 (DTCD11)");
		
		ckchain11 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain11.setEnabled(false);
        ckchain11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain11.setText("Chain transfer");

		lblActSrcD11 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD11.setEnabled(false);
        lblActSrcD11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD11.setText("Activation sources");
        
		cmbActSrcD11 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD11.setEnabled(false);
		cmbActSrcD11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd12 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd12.setText("Control data12 (DTCD12)");
		
		ckchain12 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain12.setEnabled(false);
        ckchain12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain12.setText("Chain transfer");

		lblActSrcD12 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD12.setEnabled(false);
        lblActSrcD12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD12.setText("Activation sources");
        
		cmbActSrcD12 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD12.setEnabled(false);
		cmbActSrcD12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd13 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd13.setText("Control data13 (DTCD13)");
		
		ckchain13 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain13.setEnabled(false);
        ckchain13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain13.setText("Chain transfer");

		lblActSrcD13 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD13.setEnabled(false);
        lblActSrcD13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD13.setText("Activation sources");
        
		cmbActSrcD13 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD13.setEnabled(false);
		cmbActSrcD13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd14 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd14.setText("Control data14 (DTCD14)");
		
		ckchain14 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain14.setEnabled(false);
        ckchain14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain14.setText("Chain transfer");

		lblActSrcD14 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD14.setEnabled(false);
        lblActSrcD14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD14.setText("Activation sources");
        
		cmbActSrcD14 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD14.setEnabled(false);
		cmbActSrcD14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd15 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd15.setText("Control data15 (DTCD15)");
		
		ckchain15 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain15.setEnabled(false);
        ckchain15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain15.setText("Chain transfer");

		lblActSrcD15 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD15.setEnabled(false);
        lblActSrcD15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD15.setText("Activation sources");
        
		cmbActSrcD15 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD15.setEnabled(false);
		cmbActSrcD15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd16 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd16.setText("Control data16 (DTCD16)");
		
		ckchain16 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain16.setEnabled(false);
        ckchain16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain16.setText("Chain transfer");

		lblActSrcD16 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD16.setEnabled(false);
        lblActSrcD16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD16.setText("Activation sources");
        
		cmbActSrcD16 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD16.setEnabled(false);
		cmbActSrcD16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd17 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd17.setText("Control data17 (DTCD17)");
		
		ckchain17 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain17.setEnabled(false);
        ckchain17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain17.setText("Chain transfer");

		lblActSrcD17 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD17.setEnabled(false);
        lblActSrcD17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD17.setText("Activation sources");
        
		cmbActSrcD17 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD17.setEnabled(false);
		cmbActSrcD17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd18 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd18.setText("Control data18 (DTCD18)");
		
		ckchain18 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain18.setEnabled(false);
        ckchain18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain18.setText("Chain transfer");

		lblActSrcD18 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD18.setEnabled(false);
        lblActSrcD18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD18.setText("Activation sources");
        
		cmbActSrcD18 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD18.setEnabled(false);
		cmbActSrcD18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd19 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd19.setText("Control data19 (DTCD19)");
		
		ckchain19 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain19.setEnabled(false);
        ckchain19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain19.setText("Chain transfer");

		lblActSrcD19 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD19.setEnabled(false);
        lblActSrcD19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD19.setText("Activation sources");
        
		cmbActSrcD19 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD19.setEnabled(false);
		cmbActSrcD19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		ckdtcd20 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd20.setText("Control data20 (DTCD20)");
		
		ckchain20 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain20.setEnabled(false);
        ckchain20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain20.setText("Chain transfer");

		lblActSrcD20 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD20.setEnabled(false);
        lblActSrcD20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD20.setText("Activation sources");
        
		cmbActSrcD20 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD20.setEnabled(false);
		cmbActSrcD20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		ckdtcd21 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd21.setText("Control data21 (DTCD21)");
		
		ckchain21 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain21.setEnabled(false);
        ckchain21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain21.setText("Chain transfer");

		lblActSrcD21 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD21.setEnabled(false);
        lblActSrcD21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD21.setText("Activation sources");
        
		cmbActSrcD21 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD21.setEnabled(false);
		cmbActSrcD21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		ckdtcd22 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd22.setText("Control data22 (DTCD22)");
		
		ckchain22 = new Button(grpActSrcSet, SWT.CHECK);
		ckchain22.setEnabled(false);
        ckchain22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        ckchain22.setText("Chain transfer");

		lblActSrcD22 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD22.setEnabled(false);
        lblActSrcD22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD22.setText("Activation sources");
        
		cmbActSrcD22 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD22.setEnabled(false);
		cmbActSrcD22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		ckdtcd23 = new Button(grpActSrcSet, SWT.CHECK);
		ckdtcd23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		ckdtcd23.setText("Control data23 (DTCD23)");
		// The last control data has no chain transfer; keep its grid cell empty
		new Label(grpActSrcSet, SWT.NONE);

		// In the last row, the label and combo land in the third and fourth columns only because
		// the filler label above took the second cell.
		lblActSrcD23 = new Label(grpActSrcSet, SWT.NONE);
		lblActSrcD23.setEnabled(false);
        lblActSrcD23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblActSrcD23.setText("Activation sources");
        
		cmbActSrcD23 = new Combo(grpActSrcSet, SWT.READ_ONLY);
		cmbActSrcD23.setEnabled(false);
		cmbActSrcD23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

	}

	protected void baseSetting() {
		// Two columns: the base-address label and its text field.
		grpbasesetting = new Group(this, SWT.NONE);
		grpbasesetting.setText(Messages.textgrpBaseSet);
		GridLayout glgrpcyclesetting = new GridLayout(2, false);
		grpbasesetting.setLayout(glgrpcyclesetting);
		grpbasesetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblbaseadr = new Label(grpbasesetting, SWT.NONE);
		GridData gdlblcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblcv.widthHint = firstColWidth+20;
		lblbaseadr.setLayoutData(gdlblcv);
		lblbaseadr.setText(Messages.vectorBaseAddress);

		textbase = new Text(grpbasesetting, SWT.BORDER);
		// Default text present before the option binding is attached in initializeUI.
		textbase.setText("0xFFD00");
		GridData gdtextcv = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextcv.widthHint = secondColWidth;
		textbase.setLayoutData(gdtextcv);
	}

	@Override
	protected void initializeOption() {
		// Every option is looked up by name from the allocatable's option source. initializeUI
		// dereferences these fields, so this method must run before it. There is no chain23
		// lookup, matching the last grid row having no chain checkbox.
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optBaseValue = options.getOption("BaseValue");
		// The BaseValue option's selection is cast to IDynamicItem; a selection of any other type
		// makes this line throw ClassCastException.
		itemBaseAddressValue = (IDynamicItem) options.getOption("BaseValue").getSelection();

		optdtcd0 = options.getOption("slavechannel0");
		optchain0 = options.getOption("chain0");
		optactsrc0 = options.getOption("actsrc0");
		optdtcd1 = options.getOption("slavechannel1");
		optchain1 = options.getOption("chain1");
		optactsrc1 = options.getOption("actsrc1");
		optdtcd2 = options.getOption("slavechannel2");
		optchain2 = options.getOption("chain2");
		optchain3 = options.getOption("chain3");
		optchain4 = options.getOption("chain4");
		optchain5 = options.getOption("chain5");
		optchain6 = options.getOption("chain6");
		optchain7 = options.getOption("chain7");
		optchain8 = options.getOption("chain8");
		optchain9 = options.getOption("chain9");
		optchain10 = options.getOption("chain10");
		optchain11 = options.getOption("chain11");
		optchain12 = options.getOption("chain12");
		optchain13 = options.getOption("chain13");
		optchain14 = options.getOption("chain14");
		optchain15 = options.getOption("chain15");
		optchain16 = options.getOption("chain16");
		optchain17 = options.getOption("chain17");
		optchain18 = options.getOption("chain18");
		optchain19 = options.getOption("chain19");
		optchain20 = options.getOption("chain20");
		optchain21 = options.getOption("chain21");
		optchain22 = options.getOption("chain22");
		optactsrc2 = options.getOption("actsrc2");
		optactsrc3 = options.getOption("actsrc3");
		optactsrc4 = options.getOption("actsrc4");
		optactsrc5 = options.getOption("actsrc5");
		optactsrc6 = options.getOption("actsrc6");
		optactsrc7 = options.getOption("actsrc7");
		optactsrc8 = options.getOption("actsrc8");
		optactsrc9 = options.getOption("actsrc9");
		optactsrc10 = options.getOption("actsrc10");
		optactsrc11 = options.getOption("actsrc11");
		optactsrc12 = options.getOption("actsrc12");
		optactsrc13 = options.getOption("actsrc13");
		optactsrc14 = options.getOption("actsrc14");
		optactsrc15 = options.getOption("actsrc15");
		optactsrc16 = options.getOption("actsrc16");
		optactsrc17 = options.getOption("actsrc17");
		optactsrc18 = options.getOption("actsrc18");
		optactsrc19 = options.getOption("actsrc19");
		optactsrc20 = options.getOption("actsrc20");
		optactsrc21 = options.getOption("actsrc21");
		optactsrc22 = options.getOption("actsrc22");
		optactsrc23 = options.getOption("actsrc23");

		optdtcd3 = options.getOption("slavechannel3");
		optdtcd4 = options.getOption("slavechannel4");
		optdtcd5 = options.getOption("slavechannel5");
		optdtcd6 = options.getOption("slavechannel6");
		optdtcd7 = options.getOption("slavechannel7");
		optdtcd8 = options.getOption("slavechannel8");
		optdtcd9 = options.getOption("slavechannel9");
		optdtcd10 = options.getOption("slavechannel10");
		optdtcd11 = options.getOption("slavechannel11");
		optdtcd12 = options.getOption("slavechannel12");
		optdtcd13 = options.getOption("slavechannel13");
		optdtcd14 = options.getOption("slavechannel14");
		optdtcd15 = options.getOption("slavechannel15");
		optdtcd16 = options.getOption("slavechannel16");
		optdtcd17 = options.getOption("slavechannel17");
		optdtcd18 = options.getOption("slavechannel18");
		optdtcd19 = options.getOption("slavechannel19");
		optdtcd20 = options.getOption("slavechannel20");
		optdtcd21 = options.getOption("slavechannel21");
		optdtcd22 = options.getOption("slavechannel22");
		optdtcd23 = options.getOption("slavechannel23");
	}

	@Override
	protected void initializeUI() {
		// The label takes its text from the option's name, and the text field is tied to the
		// base-address item fetched in initializeOption.
		new LabelTextBindingToOptionName(lblbaseadr, optBaseValue);
		new TextBindingItem(textbase, itemBaseAddressValue);
	  	// Both checkboxes bind to the Enable item of their channel and chain options, while label
	  	// and combo bind to the activation-source option itself.
	  	new CheckButtonBindingItem(ckdtcd0, optdtcd0.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain0, optchain0.getItem("Enable"));
        new ComboBindingOption(cmbActSrcD0, optactsrc0);
        new LabelBindingOption(lblActSrcD0, optactsrc0);
        
	  	new CheckButtonBindingItem(ckdtcd1, optdtcd1.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain1, optchain1.getItem("Enable"));
        new ComboBindingOption(cmbActSrcD1, optactsrc1);
        new LabelBindingOption(lblActSrcD1, optactsrc1);
        
	  	new CheckButtonBindingItem(ckdtcd2, optdtcd2.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain2, optchain2.getItem("Enable"));
        new ComboBindingOption(cmbActSrcD2, optactsrc2);
        new LabelBindingOption(lblActSrcD2, optactsrc2);

	  	new CheckButtonBindingItem(ckdtcd3, optdtcd3.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain3, optchain3.getItem("Enable"));
        new ComboBindingOption(cmbActSrcD3, optactsrc3);
        new LabelBindingOption(lblActSrcD3, optactsrc3);

	  	new CheckButtonBindingItem(ckdtcd4, optdtcd4.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain4, optchain4.getItem("Enable"));
        // From channel 4 on, the label is bound before the combo; the arguments are the same as in
        // the earlier rows.
        new LabelBindingOption(lblActSrcD4, optactsrc4);
        new ComboBindingOption(cmbActSrcD4, optactsrc4);

	  	new CheckButtonBindingItem(ckdtcd5, optdtcd5.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain5, optchain5.getItem("Enable"));
        new LabelBindingOption(lblActSrcD5, optactsrc5);
        new ComboBindingOption(cmbActSrcD5, optactsrc5);
        
	  	new CheckButtonBindingItem(ckdtcd6, optdtcd6.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain6, optchain6.getItem("Enable"));
        new LabelBindingOption(lblActSrcD6, optactsrc6);
        new ComboBindingOption(cmbActSrcD6, optactsrc6);

	  	new CheckButtonBindingItem(ckdtcd7, optdtcd7.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain7, optchain7.getItem("Enable"));
        new LabelBindingOption(lblActSrcD7, optactsrc7);
        new ComboBindingOption(cmbActSrcD7, optactsrc7);

	  	new CheckButtonBindingItem(ckdtcd8, optdtcd8.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain8, optchain8.getItem("Enable"));
        new LabelBindingOption(lblActSrcD8, optactsrc8);
        new ComboBindingOption(cmbActSrcD8, optactsrc8);

	  	new CheckButtonBindingItem(ckdtcd9, optdtcd9.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain9, optchain9.getItem("Enable"));
        new LabelBindingOption(lblActSrcD9, optactsrc9);
        new ComboBindingOption(cmbActSrcD9, optactsrc9);

	  	new CheckButtonBindingItem(ckdtcd10, optdtcd10.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain10, optchain10.getItem("Enable"));
        new LabelBindingOption(lblActSrcD10, optactsrc10);
        new ComboBindingOption(cmbActSrcD10, optactsrc10);

	  	new CheckButtonBindingItem(ckdtcd11, optdtcd11.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain11, optchain11.getItem("Enable"));
        new LabelBindingOption(lblActSrcD11, optactsrc11);
        new ComboBindingOption(cmbActSrcD11, optactsrc11);

	  	new CheckButtonBindingItem(ckdtcd12, optdtcd12.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain12, optchain12.getItem("Enable"));
        new LabelBindingOption(lblActSrcD12, optactsrc12);
        new ComboBindingOption(cmbActSrcD12, optactsrc12);

	  	new CheckButtonBindingItem(ckdtcd13, optdtcd13.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain13, optchain13.getItem("Enable"));
        new LabelBindingOption(lblActSrcD13, optactsrc13);
        new ComboBindingOption(cmbActSrcD13, optactsrc13);

	  	new CheckButtonBindingItem(ckdtcd14, optdtcd14.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain14, optchain14.getItem("Enable"));
        new LabelBindingOption(lblActSrcD14, optactsrc14);
        new ComboBindingOption(cmbActSrcD14, optactsrc14);

	  	new CheckButtonBindingItem(ckdtcd15, optdtcd15.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain15, optchain15.getItem("Enable"));
        new LabelBindingOption(lblActSrcD15, optactsrc15);
        new ComboBindingOption(cmbActSrcD15, optactsrc15);

	  	new CheckButtonBindingItem(ckdtcd16, optdtcd16.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain16, optchain16.getItem("Enable"));
        new LabelBindingOption(lblActSrcD16, optactsrc16);
        new ComboBindingOption(cmbActSrcD16, optactsrc16);

	  	new CheckButtonBindingItem(ckdtcd17, optdtcd17.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain17, optchain17.getItem("Enable"));
        new LabelBindingOption(lblActSrcD17, optactsrc17);
        new ComboBindingOption(cmbActSrcD17, optactsrc17);

	  	new CheckButtonBindingItem(ckdtcd18, optdtcd18.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain18, optchain18.getItem("Enable"));
        new LabelBindingOption(lblActSrcD18, optactsrc18);
        new ComboBindingOption(cmbActSrcD18, optactsrc18);

	  	new CheckButtonBindingItem(ckdtcd19, optdtcd19.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain19, optchain19.getItem("Enable"));
        new LabelBindingOption(lblActSrcD19, optactsrc19);
        new ComboBindingOption(cmbActSrcD19, optactsrc19);

	  	new CheckButtonBindingItem(ckdtcd20, optdtcd20.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain20, optchain20.getItem("Enable"));
        new LabelBindingOption(lblActSrcD20, optactsrc20);
        new ComboBindingOption(cmbActSrcD20, optactsrc20);

	  	new CheckButtonBindingItem(ckdtcd21, optdtcd21.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain21, optchain21.getItem("Enable"));
        new LabelBindingOption(lblActSrcD21, optactsrc21);
        new ComboBindingOption(cmbActSrcD21, optactsrc21);

	  	new CheckButtonBindingItem(ckdtcd22, optdtcd22.getItem("Enable"));
	  	new CheckButtonBindingItem(ckchain22, optchain22.getItem("Enable"));
        new LabelBindingOption(lblActSrcD22, optactsrc22);
        new ComboBindingOption(cmbActSrcD22, optactsrc22);

	  	// The last channel binds no chain checkbox, since neither a chain23 widget nor a chain23
	  	// option exists.
	  	new CheckButtonBindingItem(ckdtcd23, optdtcd23.getItem("Enable"));
        new LabelBindingOption(lblActSrcD23, optactsrc23);
        new ComboBindingOption(cmbActSrcD23, optactsrc23);
        
		// Listeners are attached last, after every widget is bound, because creating them also
		// creates the initial tabs and may build the selected tab's content.
		installListeners();
	}

	protected void installListeners() {

		tabFolder.addSelectionListener(tabFolderSelectionListener);

		// For each channel from 0 to 23, both listeners watch the slavechannelN option. The enable
		// listener's constructor adds the channel's initial tab, so tabs are appended in ascending
		// order here and the folder order starts out matching channel order.
		for (int j = 0; j < 24; j++) {
				// Each option is fetched again by name on every use, so the listener is attached
				// to whatever the option source returns for that name.
				this.selectListeners[j] = new OptSelectListener(options.getOption("slavechannel" + j), j);
				this.enableListeners[j] = new OptEnableListener(options.getOption("slavechannel" + j), j);
				options.getOption("slavechannel" + j).addSelectionListener(this.selectListeners[j]);
				options.getOption("slavechannel" + j).addEnableListener(this.enableListeners[j]);
		}
		// Builds the content for whichever tab is selected, if any, now that the initial tabs
		// exist.
		initialtabslaveUi();
	}

	protected void unstallListeners() {

		// Removes the listener instances stored by installListeners, so it relies on that method
		// having filled both arrays.
		tabFolder.removeSelectionListener(tabFolderSelectionListener);

		for (int j = 0; j < 24; j++) {

			options.getOption("slavechannel" + j).removeSelectionListener(this.selectListeners[j]);
			options.getOption("slavechannel" + j).removeEnableListener(this.enableListeners[j]);

		}
	}

	/**
	 * Keeps the tab set in line with one channel option. A channel counts as off only when its
	 * option is enabled and its Disable item is active; in that case its tab is disposed. In every
	 * other case, including a disabled option, the tab is added if it is missing.
	 */
	protected void updateDTCDnTab(IOption optCkdata, int num) {
		boolean isRemove = false;
		if (optCkdata.getEnabled() && optCkdata.isActive("Disable")) {
			isRemove = true;
			removeTabCh(num);
		} else {
			// Adding does not change the selection; the new tab gets content when the user selects
			// it.
			updatetabslave(num);
		}
		// Relabelling runs after either path.
		createDTCDnTab(isRemove);
	}

	/**
	 * The argument is true only after a tab was removed, and in that case the selection moves to
	 * the last tab.
	 */
	protected void createDTCDnTab(boolean changeToLastItem) {
		// Relabel the tabs in ascending channel order
		int tabindx = 0;
		// Walks the keys in ascending channel order and rewrites the text of each key's own tab, so
		// a label always names the channel whose content its tab shows, whatever order the
		// TabItems were appended in.
		for (Map.Entry<String, TabItem> entry : tabsCMD.entrySet()) {
			String channelnum = entry.getKey();
			// tabindx advances once per relabelled entry and is used only for this check; the tab
			// whose text changes is always the entry's own TabItem.
			if (tabFolder.getItem(tabindx) != null) {
				// Keys up to "09" lose their leading zero, so "05" becomes "5" and labels match
				// the unpadded numbers used when tabs are first created. Keys "10" and above are
				// used whole.
				if (Integer.valueOf(channelnum) <= 9) {
					channelnum = channelnum.substring(1, 2);
				}
				// The channel number is substituted for the "#n" placeholder in the tab label
				// text.
				entry.getValue().setText(Messages.tabslave.replace("#n", channelnum));
				tabindx++;
			}
		}

		// After a removal, if the selection is not already the last tab, the last one is selected
		// and its content rebuilt. SWT's setSelection raises no selection event, so
		// tabFolderSelectionListener would not rebuild it. Example: with 3 tabs and index 0
		// selected, 0 < 2, so index 2 is selected.
		if (changeToLastItem) {
			if (tabFolder.getSelectionIndex() < tabFolder.getItemCount() - 1) {
				tabFolder.setSelection(tabFolder.getItemCount() - 1);
				initialtabslaveUi();
			} else {
				// When the last tab is already selected, the folder is only redrawn and its
				// content is left as it is.
				tabFolder.redraw();
			}

		} else {
			tabFolder.redraw();
		}
	}

	/**
	 * Stores its channel's option and number so that a selection change can be routed to
	 * updateDTCDnTab for that channel.
	 */
	protected class OptSelectListener implements IOptionSelectionListener {
		private IOption optCkdata;
		private int channel;

		public OptSelectListener(IOption opt, int num) {
			this.channel = num;
			optCkdata = opt;
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateDTCDnTab(optCkdata, channel);
		}
	}

	/**
	 * Same routing as OptSelectListener for enable changes, but its constructor has a side effect:
	 * it creates the channel's initial tab.
	 */
	protected class OptEnableListener implements IOptionEnableListener {
		private IOption optCkdata;
		private int num;

		public OptEnableListener(IOption optCkdata, int num) {
			this.num = num;
			this.optCkdata = optCkdata;
			// Called during installListeners, before the listener is registered on the option, so
			// the initial tab reflects the option state at that moment.
			inititializeTabItem(optCkdata, num);
		}

		@Override
		public void enableChanged(OptionEnableEvent event) {
			updateDTCDnTab(optCkdata, num);
		}
	}

	/**
	 * Creates a channel's first tab unless its option is enabled with Disable active. The map key
	 * is zero-padded ("07") while the label uses the plain number ("7").
	 */
	private void inititializeTabItem(IOption optCkdata, int num) {
		
		if (!(optCkdata.getEnabled() && optCkdata.isActive("Disable"))){
			String slavename = String.format(Locale.ENGLISH, "%02d", num);
			TabItem item = new TabItem(tabFolder, SWT.NONE);
			tabsCMD.put(slavename, item);
			item.setText(Messages.tabslave.replace("#n", Integer.toString(num)));
		}
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
		// Detaches the tab-folder and option listeners so later option changes no longer reach
		// this composite's tabs.
		unstallListeners();

	}

	private void initialtabslaveUi() {

		// With no selected tab (index -1), nothing is built, because addslaveUI reads the selected
		// item by index.
		if (-1 != tabFolder.getSelectionIndex()) {
			addslaveUI();
		}
	}

	private void addslaveUI() {
		// The previous tab's composite is disposed before a new one is made, so switching tabs
		// always rebuilds content from the child allocatable.
		if (tempcompsSlave != null && ! tempcompsSlave.isDisposed()) {
			tempcompsSlave.dispose();
		}
		// Created as a child of the folder so it can become a tab's control.
		tempcompsSlave = new Composite(tabFolder, SWT.FILL);
		
		tempcompsSlave.setLayout(new GridLayout(1, false));
		
		// The child key is "DTCD" followed by the tab text with every "DTCD" removed; for example,
		// a tab reading "DTCD5" yields "DTCD5". An empty tab text falls back to the number
		// recorded by updatetabslave.
		String cmdKey = "DTCD";
		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		if (tabtext.isEmpty()) {
			cmdKey = cmdKey + selectIndexString;

		} else {
			cmdKey = cmdKey + tabtext.replace("DTCD", "");
		}
		
		// If no child has this key, the fresh composite stays empty and is attached to no tab, and
		// the tab keeps whatever control it had.
		if (getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
			// The child's composite source builds the channel's own settings inside the holder,
			// which fills the tab.
			Composite slavechannel = guiSource.createComposite(tempcompsSlave, SWT.NONE);
			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			
			
			// The holder becomes the tab's control only after the child content is built; layout
			// is then deferred through the base class.
			tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompsSlave);
			layoutSelectedTabLater(tabFolder);

		} else {
			cmdKey = "";
		}
		// Redraws in both cases so the folder reflects the new or missing content.
		tabFolder.redraw();

	}

	protected void removeTabCh(int cmdname) {
		// Uses the same zero-padded key as the map. The entry is removed even when no tab exists,
		// and a key that is absent is ignored.
		String slavename = String.format(Locale.ENGLISH, "%02d", cmdname);

		TabItem tabCMD = tabsCMD.get(slavename);
		tabsCMD.remove(slavename);
		if (tabCMD != null) {
			tabCMD.dispose();
		}

	}

	protected void updatetabslave(int numslave) {
		String slavename = String.format(Locale.ENGLISH, "%02d", numslave);

		// Only a channel with no tab gets one. SWT appends the new item after all existing ones,
		// so folder order can drift from channel order; the relabelling in createDTCDnTab keeps
		// each label tied to its own tab.
		if (tabsCMD.get(slavename) == null) {
			selectIndexString = Integer.toString(numslave);

			// The label uses the unpadded number, as in inititializeTabItem; the map key stays
			// zero-padded.
			TabItem item = new TabItem(tabFolder, SWT.NONE);
			item.setText(Messages.tabslave.replace("#n", selectIndexString));
			tabsCMD.put(slavename, item);
		}
	}

	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Saves only the selected tab index, which is -1 when nothing is selected.
		preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		return preference;
	}

	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("tabindex");
		// SWT ignores an index outside the current items. The content is then rebuilt for
		// whichever tab ends up selected.
		tabFolder.setSelection(index);
		initialtabslaveUi();
	}
}
