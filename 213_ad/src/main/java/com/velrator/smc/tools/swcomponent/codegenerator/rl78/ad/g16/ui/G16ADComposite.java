/*
 * Reuses the inherited AD panel. Only when the default locale's language is English, it sets the
 * width hint of three inherited combos to the pixel width of the AD_CTSUItem message; other
 * locales keep the inherited layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.ui.ADComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class G16ADComposite extends ADComposite{
	
	private int g16comboxWidth;

	
	/**
	 * Constructor of G16ADComposite class.
	 * @param parent - the parent composite
	 * @param style - the style of the composite
	 */
	public G16ADComposite(Composite parent, int style) {
		super(parent, style);
		
		boolean isEn=Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage());
		if(isEn)
		{
			// The GC is needed only for this one measurement and is disposed at once, because it
			// holds a native graphics resource.
			GC gc = new GC(parent);
			g16comboxWidth=gc.textExtent(Messages.AD_CTSUItem).x;
			gc.dispose();
			
			GridData gdcmbAnalogChannel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbAnalogChannel.widthHint = g16comboxWidth; 
			cmbAnalogChannel.setLayoutData(gdcmbAnalogChannel);
			
			GridData gdcmbConversionTimeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbConversionTimeMode.widthHint = g16comboxWidth ;
			cmbConversionTimeMode.setLayoutData(gdcmbConversionTimeMode);
			
			// Unlike the first two combos, the priority combo is left-aligned instead of filling
			// its cell.
			GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbPriority.widthHint = g16comboxWidth;
			cmbPriority.setLayoutData(gdcmbPriority);
		}
	}
	
}
