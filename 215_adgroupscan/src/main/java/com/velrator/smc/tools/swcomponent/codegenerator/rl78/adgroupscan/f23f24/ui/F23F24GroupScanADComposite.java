/*
 * Trims the group-scan A/D settings panel to the analog input channels that the current F23/F24
 * package provides. Each overridden init method first lets the base class build its group of
 * widgets, then reads the pin count from the F23F24GroupScanAD allocatable and disposes the
 * widgets of the channels listed for that count. The add-average and analog-input channel lists
 * are fixed per pin count and held in the field arrays, while the sample-time rows are disposed
 * directly. Pin counts other than 80, 64, 48 and 32 leave every widget in place.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24.F23F24GroupScanAD;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui.AbstractGroupScanADComposite;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class F23F24GroupScanADComposite extends AbstractGroupScanADComposite {
	
	/**
	 * Controls disposed on an 80-pin part: each of ANI18 to ANI23 contributes its label and its
	 * composite, so the array holds twelve controls.
	 */
	private Control[] disposedAnalogInputChannelControls80pin = new Control[] {
			lblANI18, cmpANI18,
			lblANI19, cmpANI19,
			lblANI20, cmpANI20,
			lblANI21, cmpANI21,
			lblANI22, cmpANI22,
			lblANI23, cmpANI23
	};
	
	/**
	 * On a 64-pin part ANI17 to ANI23 go, together with the four lblEmpty labels.
	 */
	private Control[] disposedAnalogInputChannelControls64pin = new Control[] {
			lblANI17, cmpANI17,
			lblANI18, cmpANI18,
			lblANI19, cmpANI19,
			lblANI20, cmpANI20,
			lblANI21, cmpANI21,
			lblANI22, cmpANI22,
			lblANI23, cmpANI23,
			lblEmpty1, lblEmpty2, lblEmpty3, lblEmpty4
	};
	
	/**
	 * On a 48-pin part ANI13 to ANI23 and ANI30 go, with no empty labels.
	 */
	private Control[] disposedAnalogInputChannelControls48pin = new Control[] {
			lblANI13, cmpANI13,
			lblANI14, cmpANI14,
			lblANI15, cmpANI15,
			lblANI16, cmpANI16,
			lblANI17, cmpANI17,
			lblANI18, cmpANI18,
			lblANI19, cmpANI19,
			lblANI20, cmpANI20,
			lblANI21, cmpANI21,
			lblANI22, cmpANI22,
			lblANI23, cmpANI23,
			lblANI30, cmpANI30
	};
	
	/**
	 * On a 32-pin part ANI8 to ANI23 and ANI26 to ANI30 go, plus the four lblEmpty labels.
	 */
	private Control[] disposedAnalogInputChannelControls32pin = new Control[] {
			lblANI8, cmpANI8,
			lblANI9, cmpANI9,
			lblANI10, cmpANI10,
			lblANI11, cmpANI11,
			lblANI12, cmpANI12,
			lblANI13, cmpANI13,
			lblANI14, cmpANI14,
			lblANI15, cmpANI15,
			lblANI16, cmpANI16,
			lblANI17, cmpANI17,
			lblANI18, cmpANI18,
			lblANI19, cmpANI19,
			lblANI20, cmpANI20,
			lblANI21, cmpANI21,
			lblANI22, cmpANI22,
			lblANI23, cmpANI23,
			lblANI26, cmpANI26,
			lblANI27, cmpANI27,
			lblANI28, cmpANI28,
			lblANI29, cmpANI29,
			lblANI30, cmpANI30,
			lblEmpty1, lblEmpty2, lblEmpty3, lblEmpty4
	};
	
	/**
	 * Add-average buttons disposed per pin count, one button for each channel whose controls the
	 * matching array above removes.
	 */
	private Button[] disposedAddAverButtons80pin = new Button[] {
			btnAddAverANI18, btnAddAverANI19, btnAddAverANI20, btnAddAverANI21, btnAddAverANI22, btnAddAverANI23
	};
	
	private Button[] disposedAddAverButtons64pin = new Button[] {
			btnAddAverANI17, btnAddAverANI18, btnAddAverANI19, btnAddAverANI20, btnAddAverANI21, btnAddAverANI22, btnAddAverANI23
	};
	
	private Button[] disposedAddAverButtons48pin = new Button[] {
			btnAddAverANI13, btnAddAverANI14, btnAddAverANI15, btnAddAverANI16, btnAddAverANI17, btnAddAverANI18, btnAddAverANI19, btnAddAverANI20, btnAddAverANI21, btnAddAverANI22, btnAddAverANI23, btnAddAverANI30
	};
	
	private Button[] disposedAddAverButtons32pin = new Button[] {
			btnAddAverANI8, btnAddAverANI9, btnAddAverANI10, btnAddAverANI11, btnAddAverANI12, btnAddAverANI13, btnAddAverANI14, btnAddAverANI15, btnAddAverANI16, btnAddAverANI17, btnAddAverANI18, btnAddAverANI19, btnAddAverANI20, btnAddAverANI21, btnAddAverANI22, btnAddAverANI23, btnAddAverANI26, btnAddAverANI27, btnAddAverANI28, btnAddAverANI29, btnAddAverANI30
	};
	
	/**
	 * The field arrays are assigned only after super(parent, style) returns, so they hold the
	 * inherited widget references as they stand at that moment.
	 */
	public F23F24GroupScanADComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initAnalogInputChannelGrpGUI() {
		super.initAnalogInputChannelGrpGUI();
		// The cast requires the allocatable to be an F23F24GroupScanAD; any other type throws
		// ClassCastException.
		F23F24GroupScanAD groupScanAD = (F23F24GroupScanAD)getAllocatable();
		int pinCount = groupScanAD.getPinCount();
		
		Control[] disposedControls = null;
		// For example, a pin count of 48 selects the 24-control list, so ANI13 to ANI23 and ANI30
		// disappear. An unlisted count keeps null, and nothing is disposed.
		switch (pinCount) {
		case 80:
			disposedControls = disposedAnalogInputChannelControls80pin;
			break;
		case 64:
			disposedControls = disposedAnalogInputChannelControls64pin;
			break;
		case 48:
			disposedControls = disposedAnalogInputChannelControls48pin;
			break;
		case 32:
			disposedControls = disposedAnalogInputChannelControls32pin;
			break;
		default:
			break;
		}
		
		// Disposal happens after super has built the group, because the base class must create
		// these widgets before they can be removed.
		if (disposedControls != null){
			for (Control control : disposedControls) {
				control.dispose();
			}
		}
	}
	
	@Override
	protected void initAddAverageChannelGrpGUI() {
		super.initAddAverageChannelGrpGUI();
		F23F24GroupScanAD groupScanAD = (F23F24GroupScanAD)getAllocatable();
		int pinCount = groupScanAD.getPinCount();
		
		// Same pin-count selection as the channel group, so a channel's button goes together with
		// its label and composite.
		Button[] disposedButtons = null;
		switch (pinCount) {
		case 80:
			disposedButtons = disposedAddAverButtons80pin;
			break;
		case 64:
			disposedButtons = disposedAddAverButtons64pin;
			break;
		case 48:
			disposedButtons = disposedAddAverButtons48pin;
			break;
		case 32:
			disposedButtons = disposedAddAverButtons32pin;
			break;
		default:
			break;
		}
		
		if (disposedButtons != null){
			for (Button button : disposedButtons) {
				button.dispose();
			}
		}
	}
	
	@Override
	protected void initSampleTimeGrpGUI(){
		super.initSampleTimeGrpGUI();
		F23F24GroupScanAD groupScanAD = (F23F24GroupScanAD)getAllocatable();
		int pinCount = groupScanAD.getPinCount();
		// Each sample-time row has four widgets: label, text field, unit label and actual-value
		// label. Both 48 and 32 pins remove ANI13 to ANI15. Only 32 pins also removes ANI8 to
		// ANI12. Rows stay for 80 and 64 pins.
		if(pinCount == 48 || pinCount == 32){
			lblSampleANI13.dispose();
			txtSampleANI13.dispose();
			lblSampleANI13Us.dispose();
			lblSampleANI13ActualValue.dispose();
			lblSampleANI14.dispose();
			txtSampleANI14.dispose();
			lblSampleANI14Us.dispose();
			lblSampleANI14ActualValue.dispose();
			lblSampleANI15.dispose();
			txtSampleANI15.dispose();
			lblSampleANI15Us.dispose();
			lblSampleANI15ActualValue.dispose();
			if(pinCount == 32){
				lblSampleANI8.dispose();
				txtSampleANI8.dispose();
				lblSampleANI8Us.dispose();
				lblSampleANI8ActualValue.dispose();
				lblSampleANI9.dispose();
				txtSampleANI9.dispose();
				lblSampleANI9Us.dispose();
				lblSampleANI9ActualValue.dispose();
				lblSampleANI10.dispose();
				txtSampleANI10.dispose();
				lblSampleANI10Us.dispose();
				lblSampleANI10ActualValue.dispose();
				lblSampleANI11.dispose();
				txtSampleANI11.dispose();
				lblSampleANI11Us.dispose();
				lblSampleANI11ActualValue.dispose();
				lblSampleANI12.dispose();
				txtSampleANI12.dispose();
				lblSampleANI12Us.dispose();
				lblSampleANI12ActualValue.dispose();
			}
		}
	}

}
