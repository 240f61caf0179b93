/*
 * Builds the U2B tab settings group of the PWM with dead time panel and forwards master and slave
 * child additions to the U2B helpers on U2BTAUDTrianglePWMDT. Group and tab folder heights scale
 * with zoomFactor, which calculateZoomFactor derives from the rendered width of a reference
 * message the first time createTabsetting runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b.U2BTAUDTrianglePWMDT;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2BPWMDTComposite extends TPWMDTComposite {

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public U2BPWMDTComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildma(String cmdNo) {
		// Both overrides pass the command number together with this composite's allocatable.
		U2BTAUDTrianglePWMDT.addChildRH850U2B(this.getAllocatable(),cmdNo);
	}

	@Override
	protected void addChildslave(String cmdNo) {
		U2BTAUDTrianglePWMDT.addslaveildRH850U2B(this.getAllocatable(),cmdNo);
	}

	protected  void calculateZoomFactor() {
		GC gc = new GC(this);
		// Only the language codes are compared, so any Japanese locale uses the divisor 60,
		// whatever its country, and every other locale uses 61.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// The cast to double before dividing keeps the fraction. For example, a 122-pixel extent
		// in a non-Japanese locale gives 122/61 = 2.0, so the group height hint becomes 786.
		zoomFactor = (double)gc.textExtent(Messages.lengthMessage).x/(isJa?60:61);
		// The GC holds a native resource and has to be disposed once the measurement is taken.
		gc.dispose();
	}
	
	/**
	 * Drawing the Tab setting on UI
	 */
	protected void createTabsetting() {
		
		// Zero means not yet measured, so the measurement runs once and later calls reuse the
		// stored value.
		if(zoomFactor==0){
			calculateZoomFactor();
		}
		
		Group grpPwmSetting = new Group(this, SWT.NONE);
		grpPwmSetting.setText(Messages.textgrpTabsetting);
		// Three columns: each value label takes the first cell, and two empty labels fill the rest
		// of its row so the next value label starts a new line.
		grpPwmSetting.setLayout(new GridLayout(3, false));
		GridData gdgrpPwmSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpPwmSetting.heightHint = (int)(zoomFactor*393d);
		grpPwmSetting.setLayoutData(gdgrpPwmSetting);

		lblcyclevalue = new Label(grpPwmSetting, SWT.NONE);
		lblcyclevalue.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		lblcyclevalue.setForeground(SWTResourceManager.getColor(36));
		lblcyclevalue.setText(Messages.TPWMDTComposite_lblcyclevalue_text);
		new Label(grpPwmSetting, SWT.NONE);
		new Label(grpPwmSetting, SWT.NONE);
		
		lblnormalvalue = new Label(grpPwmSetting, SWT.NONE);
		GridData gd_lblnormalvalue=new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_lblnormalvalue.widthHint=(int)(zoomFactor*649d);
		lblnormalvalue.setLayoutData(gd_lblnormalvalue);
		lblnormalvalue.setForeground(SWTResourceManager.getColor(36));
		lblnormalvalue.setText(Messages.TPWMDTComposite_lblnormalvalue_text);
		new Label(grpPwmSetting, SWT.NONE);
		new Label(grpPwmSetting, SWT.NONE);
		
		lblreversevalue = new Label(grpPwmSetting, SWT.NONE);
		lblreversevalue.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		lblreversevalue.setForeground(SWTResourceManager.getColor(36));
		lblreversevalue.setText(Messages.TPWMDTComposite_lblreversevalue_text);
		new Label(grpPwmSetting, SWT.NONE);
		new Label(grpPwmSetting, SWT.NONE);
		
		//add tab folder
		tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		// The tab folder spans all three columns. Its width is twice the sum of the first-column
		// and combo widths and does not depend on zoomFactor, while its height does.
		gd_tabFolder.widthHint = (firstColWidth+comboItemWidth)*2;
		gd_tabFolder.heightHint = (int)(zoomFactor*279d);
		tabFolder.setLayoutData(gd_tabFolder);
	}
}
