/*
 * Adjusts the settings panel for a TAUJ channel. It disposes the TAUJ input group under the same
 * channel test that masks taujInputSelection, and always disposes the TAUB/TAUD group. It then
 * gives each remaining combo a width hint of 255 times a zoom factor. The factor is the measured
 * pixel width of a message divided by a constant chosen by locale.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodComposite;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class S1S4TAUJOiofperiodComposite extends OiofperiodComposite {

	/**
	 * Zero means the factor has not been measured yet.
	 */
	protected double zoomFactor;

	protected void calculateZoomFactor(){

		GC gc = new GC(this);
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		String s;
		if (isJa){
			s = Messages.lengthMessage ;
			// Under a Japanese default locale the divisor is 60. A 120-pixel message gives a
			// factor of 2.0, so each combo is ceil(2.0*255) = 510 pixels wide.
			zoomFactor = gc.textExtent(s).x/(double)60;
		}else{
			s = Messages.lengthMessage ;
			zoomFactor = gc.textExtent(s).x/(double)61;
		}
		// An SWT GC holds a native graphics resource and must be disposed.
		gc.dispose();
	}

	public S1S4TAUJOiofperiodComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
		Allocatable alloc = getAllocatable();
		String channeln = alloc.getChannel(ChannelLevel.Level0);
		String channelm = alloc.getChannel(ChannelLevel.Level1);
	    if(("1".equals(channeln) || "3".equals(channeln))||("0".equals(channelm) || "1".equals(channelm)))
	    {
	    	grpInputSettingTAUJ.dispose();
	    }
	    
	    grpInputSettingTAUBTAUD.dispose();
	    // The factor is measured only once, on first build.
	    if(zoomFactor == 0){
	    	calculateZoomFactor();
	    }
	    
	    // Each combo is checked first, because setting layout data on a disposed widget throws.
	    if(!cmbOperationClk.isDisposed()){
	    	GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
	        gdcomboOper.widthHint = (int)Math.ceil(zoomFactor*255);
	        cmbOperationClk.setLayoutData(gdcomboOper);
	    }
		
	    if(!cmbClkSource.isDisposed()){
	    	// Unlike the other combos, the clock source combo takes extra vertical space.
	    	GridData gdcombock= new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		    gdcombock.widthHint = (int)Math.ceil(zoomFactor*255);
		    cmbClkSource.setLayoutData(gdcombock);
	    }
	    
	    if(!cmbTaujInputSelection.isDisposed()){
	    	// The input selection combo is centred vertically rather than filled.
	    	GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		    gdcominput.widthHint = (int)Math.ceil(zoomFactor*255);
		    cmbTaujInputSelection.setLayoutData(gdcominput);
	    }
	    
	    if(!cmbMeasurementLevel.isDisposed()){
	    	GridData gdcmbMeasurementLevel= new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		    gdcmbMeasurementLevel.widthHint = (int)Math.ceil(zoomFactor*255);
		    cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
	    }
	    
	    if(!cmbPriority.isDisposed()){
	    	GridData gdcombopriority= new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		    gdcombopriority.widthHint = (int)Math.ceil(zoomFactor*255);
		    cmbPriority.setLayoutData(gdcombopriority);
	    }
	}
	
}
