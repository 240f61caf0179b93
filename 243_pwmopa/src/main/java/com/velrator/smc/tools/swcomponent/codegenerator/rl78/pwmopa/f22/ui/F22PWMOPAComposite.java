/*
 * Builds the settings panel for the F22 cutoff-source and edge-select combo boxes, which are
 * inherited from the superclass. It sets a one-column grid layout and measures label text with a
 * GC on the parent to derive the width units. It then fills, sizes and preselects each combo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.ui.AbstractPWMOPAComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class F22PWMOPAComposite extends AbstractPWMOPAComposite {

	public F22PWMOPAComposite(Composite parent, int style) {
		super(parent, style);  

		setLayout(new GridLayout(1, false));
		final GC gc = new GC(parent);
		// 根据当前语言的文字宽度计算布局单位
		boolean isJa = Locale.getDefault().getLanguage().equals((new Locale("ja").getLanguage()));
		// The unit is the cutoff-source label width divided by 7 for Japanese or by 15 otherwise,
		// so a 150-pixel label gives a unit of 10 and 250-pixel combos.
		lengthUnit = gc.textExtent(Messages.AbstractPWMOPAComposite_cutoffSourceSetting).x / (isJa ? 7	: 15);
		// Multiplying before dividing keeps integer precision: a 90-pixel label gives 100.
		lengthSoftReleaseTimeCmb= (gc.textExtent(Messages.AbstractPWMOPAComposite_itmDependOnTRDSignal).x)*10/9;
		// The GC holds a native resource and is needed only for measuring.
		gc.dispose();
		
		cmbCutoffSource.setItems(
				new String[] { 
						"Comparator 0 ouput",
						"INTP0 pin input", 
						"Event input from ELC", 
						});
		GridData gdCmbCutoffSource = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdCmbCutoffSource.widthHint = lengthUnit * 25;
		cmbCutoffSource.setLayoutData(gdCmbCutoffSource);
		// Index 1 makes the second entry the default; the edge combo defaults to index 0.
		cmbCutoffSource.select(1);
		
		cmbEdgeSelect.setItems(new String[] { 
				"Rising edge",
				"Falling edge", 
				});
		GridData gdCmbEdgeSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbEdgeSelect.widthHint = lengthUnit * 25;
		cmbEdgeSelect.setLayoutData(gdCmbEdgeSelect);
		cmbEdgeSelect.select(0);
	}
}
