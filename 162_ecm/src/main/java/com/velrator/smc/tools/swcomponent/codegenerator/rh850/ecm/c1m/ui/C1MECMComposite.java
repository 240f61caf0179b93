/*
 * Builds the SWT settings page for the C1M error control module. It has a settings tab with
 * operation-mode radios, a delay-timer row (value, unit, actual value), errout pin mode radios and
 * an interrupt combo, plus a second tab holding the error-source table. createEcmSet creates the
 * widgets and calls creategrpint along the way. createEcmColumn adds a +/- column and then one
 * column per title. initializeUI binds each widget to a model option or item and attaches
 * listeners. Widget and option fields come from ECMComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.C1MECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.C1MECMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class C1MECMComposite extends ECMComposite {

	/**
	 * Pixel widths indexed by title position, so ECMTITLE may have at most seven entries or get(i)
	 * fails.
	 */
	protected List<Integer> lensTitleEcm= new ArrayList<Integer>(Arrays.asList(210,590,180,180,180,180,180) );
	public C1MECMComposite(Composite parent, int style) {
		super(parent, style);
		// Sizes the inherited tab folder with the inherited tabHight and tabWidth hints, and lets
		// it fill both directions.
		GridData gdtabFolder = new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1);
		gdtabFolder.heightHint = tabHight;
		gdtabFolder.widthHint = tabWidth;
		tabFolder.setLayoutData(gdtabFolder);
	}
	
	@Override
	protected void initializeOption() {
		super.initializeOption();
		// Columns are added only after the superclass setup, and initAllLinks runs once the
		// columns exist.
		createEcmColumn();
		initAllLinks();
	}
	
	/**
	 * set up the table shows every error source
	 */
	@Override
	protected void createEcmColumn() {
		
		// This leading column gets no width here; pack() below sizes it to its content.
		TableViewerColumn viewer0 = new TableViewerColumn(viewEcm, SWT.NONE);
		TableColumn column0 = viewer0.getColumn();
		column0.setText("+/-");
		column0.setResizable(false);
		

		
		// Each title column is added to the right of the +/- column in order, so title i takes
		// width lensTitleEcm.get(i).
		for (int i = 0; i < C1MECMConstants.ECMTITLE.length; i++) {
		
			TableViewerColumn viewerColumn = new TableViewerColumn(viewEcm, SWT.NONE);
			TableColumn column = viewerColumn.getColumn();

			column.setText(C1MECMConstants.ECMTITLE[i]);
			column.setWidth(lensTitleEcm.get(i));
			
		}

		// Column 0 is the +/- column created first, not the first title column.
		tblEcm.getColumn(0).pack();
	}
	
	/**
	 * set up the settings tab and the tab with the error source table
	 */
	@Override
	protected void createEcmSet() {

		// The first tab holds all settings groups, stacked in composite's one-column grid in
		// creation order.
		tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setText(Messages.texttabPort);

		composite = new Composite(tabFolder, SWT.NONE);
		tabItem.setControl(composite);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite.setLayout(new GridLayout(1, false));

		// Operation setting
		grpEcmOperationSetting = new Group(composite, SWT.NORMAL);
		grpEcmOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpEcmOperationSetting.setText(Messages.grpEcmOperatext);
		grpEcmOperationSetting.setLayout(new GridLayout(2, false));

		// The two radios share one group, so selecting one clears the other; initializeUI maps
		// them to the normal and pseudo items.
		rbnep = new Button(grpEcmOperationSetting, SWT.RADIO);
		GridData gdrbnep = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdrbnep.widthHint = firstColWidth;
		rbnep.setLayoutData(gdrbnep);
		rbnep.setText("Normal error processing mode");
		
		rbped = new Button(grpEcmOperationSetting, SWT.RADIO);
		rbped.setText("Pseudo error debug mode");
		
		
		
		//error delay timer setting
		grpDelayTimerSetting = new Group(composite, SWT.NONE);
		GridData gdgrpDelayTimerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpDelayTimerSetting.widthHint = firstColWidth*3;
		grpDelayTimerSetting.setLayoutData(gdgrpDelayTimerSetting);
		grpDelayTimerSetting.setText(Messages.textgrpdts);
		grpDelayTimerSetting.setLayout(new GridLayout(4, false));
		
	
		
		lbldelaytimer = new Label(grpDelayTimerSetting, SWT.NONE);
		GridData gdlbldelaytimer = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdlbldelaytimer.widthHint = firstColWidth;
		lbldelaytimer.setLayoutData(gdlbldelaytimer);
		lbldelaytimer.setText("Set overflow cycle of delay timer");

		textdelaytimer = new Text(grpDelayTimerSetting, SWT.BORDER);
		// Starting text before binding; once bound, the text is tied to the opdelaytmvalue item.
		textdelaytimer.setText("100");
		GridData gdtextdelaytimer = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1 );
		gdtextdelaytimer.widthHint = textboxwidh;
		textdelaytimer.setLayoutData(gdtextdelaytimer);
		
		
		cmbdelaytimer = new Combo(grpDelayTimerSetting, SWT.READ_ONLY);
		GridData gdcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombo.horizontalIndent = comboItemWidth/7;
		// Holds one entry selected at index 0; initializeUI later binds this combo to
		// opdelaytmUnit.
		cmbdelaytimer.setItems(new String[] { "ms "});
		cmbdelaytimer.select(0);
		cmbdelaytimer.setLayoutData(gdcombo);
		
		
		// The fourth cell of the delay-timer row shows the actual value in blue.
		lbldelaytimerac = new Label(grpDelayTimerSetting, SWT.NONE);
		GridData gdlabel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlabel.widthHint = 500;
		lbldelaytimerac.setLayoutData(gdlabel);
		lbldelaytimerac.setText(Messages.textlblActualvalue);
		lbldelaytimerac.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		

		//errout pin setting
		grpErroroutPinOperation = new Group(composite, SWT.NORMAL);
		grpErroroutPinOperation.setText(Messages.textgrperroro);
		GridData gdgrpErroroutPinOperation = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpErroroutPinOperation.widthHint = firstColWidth*3;
		grpErroroutPinOperation.setLayoutData(gdgrpErroroutPinOperation);
		grpErroroutPinOperation.setLayout(new GridLayout(3, false));

		rbnon = new Button(grpErroroutPinOperation, SWT.RADIO);
		GridData gdrbnon = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdrbnon.widthHint =firstColWidth;
		rbnon.setLayoutData(gdrbnon);
		rbnon.setText("Non-dynamic mode");

		
		rbdyn = new Button(grpErroroutPinOperation, SWT.RADIO);
		GridData gdrbdyn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdrbdyn.widthHint =firstColWidth/2;
		rbdyn.setLayoutData(gdrbdyn);
		rbdyn.setText("Dynamic mode");
		
		lbldyn = new Label(grpErroroutPinOperation, SWT.NONE);
		lbldyn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lbldyn.setForeground(SWTResourceManager.getColor(36));
		lbldyn.setText(Messages.textlblostm);
		// Starts hidden; other code has to make it visible.
		lbldyn.setVisible(false);
	
		// Called here so that the interrupt group lands below the errout group on the same tab.
		creategrpint();
		
		tabEcm = new TabItem(tabFolder, SWT.NONE);
		tabEcm.setText(Messages.texttabEcm);

		comEcm = new Composite(tabFolder, SWT.NONE);
		// With zero spacing, the margins below scale with comboItemWidth. For example, at 180 they
		// are right 10, top 2, bottom 10 and left 5.
		glComEcm = new GridLayout(1, false);

		glComEcm.verticalSpacing = 0;
		glComEcm.marginRight = comboItemWidth/18;
		glComEcm.marginTop = comboItemWidth/90;
		glComEcm.marginBottom = comboItemWidth/18;
		glComEcm.marginLeft = comboItemWidth/36;
		glComEcm.horizontalSpacing = 0;
		comEcm.setLayout(glComEcm);
		comEcm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		tabEcm.setControl(comEcm);
		
		// Runs once comEcm exists and before the table is made, so anything it adds to comEcm sits
		// above the table.
		super.creategrpeorrsetting();

		// An ArrayContentProvider means the viewer input must be an array or a collection.
		viewEcm = new TableViewer(comEcm, SWT.BORDER | SWT.HIDE_SELECTION|SWT.V_SCROLL|SWT.H_SCROLL);

		viewEcm.setContentProvider(new ArrayContentProvider());
		tblEcm = viewEcm.getTable();
		tblEcm.setLinesVisible(false);
		tblEcm.setHeaderVisible(true);
		gdtblEcm = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		tblEcm.setLayoutData(gdtblEcm);
		
	}
	
	@Override
	protected void creategrpint(){

		// interrupt setting
		grpIntrruptSetting = new Group(composite, SWT.NORMAL);
		grpIntrruptSetting.setLayout(new GridLayout(2, false));
		grpIntrruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpIntrruptSetting.setText(Messages.grpIntrruptSettingtext);

		lblecm = new Label(grpIntrruptSetting, SWT.NONE);
		GridData gdlblecm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblecm.setText("ECM maskable interrupt(EI level,INTECMMI)");
		gdlblecm.widthHint = firstColWidth;
		lblecm.setLayoutData(gdlblecm);

		cmbecm = new Combo(grpIntrruptSetting, SWT.READ_ONLY);
		GridData gdcmbecm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbecm.widthHint = comboItemWidth;
		cmbecm.setLayoutData(gdcmbecm);
		// Index 15 is selected before initializeUI binds this combo to opecmint.
		cmbecm.select(15);

	}

	@Override
	protected void initializeUI() {
		// Source configuration is refreshed before the source combo listeners are attached.
		super.updateSrcConfig();
		cmbesc.addSelectionListener(cmbSrcCfgSelectionListener);
		cmbes.addSelectionListener(cmbSrcEvtSelectionListener);

		// Each binding ties a widget to an option or item: the operation radios to opecmos, the
		// pin radios to opoperation, and the interrupt combo and label to opecmint.
		new RadioButtonBindingItem(rbnep, opecmos.getItem("normal"));
		new RadioButtonBindingItem(rbped, opecmos.getItem("pseudo"));
		new LabelBindingOption(lbldelaytimer, opdelayt);
		// The cast requires the opdelaytmvalue item to be an IDynamicItem, or a ClassCastException
		// is thrown.
		new TextBindingItem(textdelaytimer, (IDynamicItem)opdelayt.getItem("opdelaytmvalue"));
		new ComboBindingOption(cmbdelaytimer, opdelaytmUnit);
		// The blue label shows opdelayt's actual value, which can differ from the typed input.
		new LabelTextBindingToOptionActualValue(lbldelaytimerac, opdelayt);
		new RadioButtonBindingItem(rbnon, opoperation.getItem("non"));
		new RadioButtonBindingItem(rbdyn, opoperation.getItem("dynamic"));
		new ComboBindingOption(cmbecm,opecmint );
		new LabelBindingOption(lblecm, opecmint);
		
		rbdyn.addSelectionListener(rbdynSelectionListener);
		// Both operation-mode radios share refSelectionListener.
		rbnep.addSelectionListener(refSelectionListener);
		rbped.addSelectionListener(refSelectionListener);
	}

	
	@Override
	protected void addChildLink(String allocatorId, String childChannel){
		// Child links for this variant go through C1MECM.addChildC1m, using this page's
		// allocatable.
		C1MECM.addChildC1m(getAllocatable(), allocatorId, childChannel);
	}

}
