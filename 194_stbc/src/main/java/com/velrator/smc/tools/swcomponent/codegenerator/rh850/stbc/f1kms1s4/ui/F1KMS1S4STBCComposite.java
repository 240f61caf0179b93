/*
 * Builds the standby controller settings panel by binding widgets that the parent composite
 * declares to option items, picking one of two layouts from the project's platform. initializeUI
 * runs the parent's setup first, then looks up the platform through the platform service and
 * passes it to one layout helper. Each helper either binds a button to an option's "Enable" item
 * or disposes the button when the selected device lacks that source. The choice depends on the pin
 * count and, for some CAN channels, on whether the option field is null. Four group labels then
 * follow the enabled state of one option in their group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.ui.STBCComposite;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;

public class F1KMS1S4STBCComposite extends STBCComposite {

	public F1KMS1S4STBCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// The parent setup has to come first, because both helpers read the btn, opt and lbl
		// fields inherited from it.
		super.initializeUI();
		// getPlatform runs a fresh service lookup on every call, so it is resolved once here and
		// the same instance goes to the helper.
		IPlatform platform = this.getPlatform();
		// S2 and S4 groups share the S4 layout; everything else uses the S1 layout
		if (platform.getGroup().contains("S4")||platform.getGroup().contains("S2")){
			// The group test matches substrings, so a group name with "S4" or "S2" anywhere in it
			// takes this branch, and any other name falls to the S1 layout.
			initializeS4UI(platform);
		}
		else{
			initializeS1UI(platform);
		}
	}
	
	/**
	 * Binds every interrupt source up to CAN channel 7 and the whole second timer and RTC set;
	 * only INTP14 to INTP23 depend on the pin count here.
	 */
	private void initializeS4UI(IPlatform platform) {
		// Both radio buttons bind to items of the single optSTBCMode option, "stop" and
		// "deepStop", which keeps the two modes as choices of one setting.
		new RadioButtonBindingItem(btnStopMode, optSTBCMode.getItem("stop"));
		new RadioButtonBindingItem(btnDeepMode, optSTBCMode.getItem("deepStop"));
		
		// Each binding object is created and not stored; no reference to it is kept in this class.
		new CheckButtonBindingItem(btnTNMI, optTNMI.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp0, optIntp0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp1, optIntp1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp2, optIntp2.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp3, optIntp3.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp4, optIntp4.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp5, optIntp5.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp6, optIntp6.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp7, optIntp7.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp8, optIntp8.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp9, optIntp9.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp10, optIntp10.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp11, optIntp11.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp12, optIntp12.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp13, optIntp13.getItem("Enable"));
		// INTP14..INTP23 are not offered on 100-pin devices
		if (platform.getPinCount() != 100) {
			// For example, a pin count of 144 binds all ten of these buttons, and only exactly 100
			// removes them.
			new CheckButtonBindingItem(btnIntp14, optIntp14.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp15, optIntp15.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp16, optIntp16.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp17, optIntp17.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp18, optIntp18.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp19, optIntp19.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp20, optIntp20.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp21, optIntp21.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp22, optIntp22.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp23, optIntp23.getItem("Enable"));
		} else {
			// Once disposed, these button fields point at disposed SWT widgets, and SWT throws if
			// such a widget is used, so later code must not touch them on 100-pin devices.
			btnIntp14.dispose();
			btnIntp15.dispose();
			btnIntp16.dispose();
			btnIntp17.dispose();
			btnIntp18.dispose();
			btnIntp19.dispose();
			btnIntp20.dispose();
			btnIntp21.dispose();
			btnIntp22.dispose();
			btnIntp23.dispose();
		}

		// The watchdog, first TAUJ0/TAUJ2 and RTC sources are bound on every device that takes
		// this layout, with no pin-count check.
		new CheckButtonBindingItem(btnWdtanmi, optWdta0Nmi.getItem("Enable"));
		new CheckButtonBindingItem(btnIntwdta, optIntWdta0.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i0, optf1IntTauj0i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i1, optf1IntTauj0i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i2, optf1IntTauj0i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i3, optf1IntTauj0i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i0, optf1IntTauj2i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i1, optf1IntTauj2i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i2, optf1IntTauj2i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i3, optf1IntTauj2i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca01s, optf1IntRtca01s.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca0al, optf1IntRtca0al.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca0r, optf1IntRtca0r.getItem("Enable"));
		// All eight CAN receive channels, 0 to 7, are bound here without null checks, unlike in
		// the S1 layout.
		new CheckButtonBindingItem(btnIntrcangrecc0, optIntRcanGrecc0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan0rec, optIntRcan0Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan1rec, optIntRcan1Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan2rec, optIntRcan2Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan3rec, optIntRcan3Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan4rec, optIntRcan4Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan5rec, optIntRcan5Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan6rec, optIntRcan6Rec.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan7rec, optIntRcan7Rec.getItem("Enable"));

		new CheckButtonBindingItem(btnIntlvil, optIntLvil.getItem("Enable"));
		new CheckButtonBindingItem(btnWutrg0, optWutrg0.getItem("Enable"));
		new CheckButtonBindingItem(btnWutrg1, optWutrg1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntdcutdi, optIntDcutdi.getItem("Enable"));
		new CheckButtonBindingItem(btnIntkr0, optIntKr0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntadca0i0,
				optIntAdca0i0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntadca0i1,
				optIntAdca0i1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntadca0i2,
				optIntAdca0i2.getItem("Enable"));

		// The second timer and RTC set repeats the first, channel for channel.
		new CheckButtonBindingItem(btnf2Inttauj0i0, optf2IntTauj0i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj0i1, optf2IntTauj0i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj0i2, optf2IntTauj0i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj0i3, optf2IntTauj0i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i0, optf2IntTauj2i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i1, optf2IntTauj2i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i2, optf2IntTauj2i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i3, optf2IntTauj2i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Intrtca01s, optf2IntRtca01s.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Intrtca0al, optf2IntRtca0al.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Intrtca0r, optf2IntRtca0r.getItem("Enable"));

		// Each label takes its enabled state from the first option of its group: ADC0 channel 0,
		// TAUJ0 channel 0, TAUJ2 channel 0 and the RTC one-second source.
		new LabelEnableBindingToOptionEnable(lblAdConvertor, optIntAdca0i0);
		new LabelEnableBindingToOptionEnable(lblf2Tauj0, optf2IntTauj0i0);
		new LabelEnableBindingToOptionEnable(lblf2Tauj2, optf2IntTauj2i0);
		new LabelEnableBindingToOptionEnable(lblf2Rtc, optf2IntRtca01s);
		
	}
	
	/**
	 * Binds a subset of the sources for the remaining groups and removes the rest, deciding by pin
	 * count for the external interrupts and by option presence for CAN channels 1 to 5.
	 */
	private void initializeS1UI(IPlatform platform) {
		new RadioButtonBindingItem(btnStopMode, optSTBCMode.getItem("stop"));
		new RadioButtonBindingItem(btnDeepMode, optSTBCMode.getItem("deepStop"));

		new CheckButtonBindingItem(btnTNMI, optTNMI.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp0, optIntp0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp1, optIntp1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp2, optIntp2.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp3, optIntp3.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp4, optIntp4.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp5, optIntp5.getItem("Enable"));
		// INTP6..INTP8 and INTP12 exist only on 80- and 100-pin devices
		if (platform.getPinCount() == 80 || platform.getPinCount() == 100) {
			new CheckButtonBindingItem(btnIntp6, optIntp6.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp7, optIntp7.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp8, optIntp8.getItem("Enable"));
			new CheckButtonBindingItem(btnIntp12, optIntp12.getItem("Enable"));
		}
		else{
			// Any other pin count, such as 64, loses all four of these buttons.
			btnIntp6.dispose();
			btnIntp7.dispose();
			btnIntp8.dispose();
			btnIntp12.dispose();
		}
		// INTP9 is removed on every device in this layout, whatever its pin count.
		btnIntp9.dispose();
		new CheckButtonBindingItem(btnIntp10, optIntp10.getItem("Enable"));
		new CheckButtonBindingItem(btnIntp11, optIntp11.getItem("Enable"));
		// INTP13 needs exactly 100 pins, so an 80-pin device keeps INTP6 to INTP8 and INTP12 but
		// loses INTP13.
		if (platform.getPinCount() == 100) {
			new CheckButtonBindingItem(btnIntp13, optIntp13.getItem("Enable"));
		}else{
			btnIntp13.dispose();
		}
		// INTP14 to INTP23 are always removed in this layout.
		btnIntp14.dispose();
		btnIntp15.dispose();
		btnIntp16.dispose();
		btnIntp17.dispose();
		btnIntp18.dispose();
		btnIntp19.dispose();
		btnIntp20.dispose();
		btnIntp21.dispose();
		btnIntp22.dispose();
		btnIntp23.dispose();

		new CheckButtonBindingItem(btnWdtanmi, optWdta0Nmi.getItem("Enable"));
		new CheckButtonBindingItem(btnIntwdta, optIntWdta0.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i0, optf1IntTauj0i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i1, optf1IntTauj0i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i2, optf1IntTauj0i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj0i3, optf1IntTauj0i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i0, optf1IntTauj2i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i1, optf1IntTauj2i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i2, optf1IntTauj2i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Inttauj2i3, optf1IntTauj2i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca01s, optf1IntRtca01s.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca0al, optf1IntRtca0al.getItem("Enable"));
		new CheckButtonBindingItem(btnf1Intrtca0r, optf1IntRtca0r.getItem("Enable"));
		// The group error source and channel 0 are bound without a null check, so their options
		// must be present for every device in this layout.
		new CheckButtonBindingItem(btnIntrcangrecc0, optIntRcanGrecc0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntrcan0rec, optIntRcan0Rec.getItem("Enable"));
		// CAN channels without an option on this device get their buttons removed
		if(optIntRcan1Rec!=null){			
			// Checking for null first avoids calling getItem on a missing option, and the matching
			// button is disposed instead.
			new CheckButtonBindingItem(btnIntrcan1rec, optIntRcan1Rec.getItem("Enable"));
		}else{
			btnIntrcan1rec.dispose();
		}
		if(optIntRcan2Rec!=null){			
			new CheckButtonBindingItem(btnIntrcan2rec, optIntRcan2Rec.getItem("Enable"));
		}else{
			btnIntrcan2rec.dispose();
		}
		if(optIntRcan3Rec!=null){			
			new CheckButtonBindingItem(btnIntrcan3rec, optIntRcan3Rec.getItem("Enable"));
		}else{
			btnIntrcan3rec.dispose();
		}
		if(optIntRcan4Rec!=null){			
			new CheckButtonBindingItem(btnIntrcan4rec, optIntRcan4Rec.getItem("Enable"));
		}else{
			btnIntrcan4rec.dispose();
		}
		if(optIntRcan5Rec!=null){			
			new CheckButtonBindingItem(btnIntrcan5rec, optIntRcan5Rec.getItem("Enable"));
		}else{
			btnIntrcan5rec.dispose();
		}
		// Channels 6 and 7 are removed outright, with no check on their options.
		btnIntrcan6rec.dispose();
		btnIntrcan7rec.dispose();

		// From here on the bindings match the S4 layout, apart from the CAN channels handled
		// above.
		new CheckButtonBindingItem(btnIntlvil, optIntLvil.getItem("Enable"));
		new CheckButtonBindingItem(btnWutrg0, optWutrg0.getItem("Enable"));
		new CheckButtonBindingItem(btnWutrg1, optWutrg1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntdcutdi, optIntDcutdi.getItem("Enable"));
		new CheckButtonBindingItem(btnIntkr0, optIntKr0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntadca0i0, optIntAdca0i0.getItem("Enable"));
		new CheckButtonBindingItem(btnIntadca0i1, optIntAdca0i1.getItem("Enable"));
		new CheckButtonBindingItem(btnIntadca0i2, optIntAdca0i2.getItem("Enable"));

		new CheckButtonBindingItem(btnf2Inttauj0i0, optf2IntTauj0i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj0i1, optf2IntTauj0i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj0i2, optf2IntTauj0i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj0i3, optf2IntTauj0i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i0, optf2IntTauj2i0.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i1, optf2IntTauj2i1.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i2, optf2IntTauj2i2.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Inttauj2i3, optf2IntTauj2i3.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Intrtca01s, optf2IntRtca01s.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Intrtca0al, optf2IntRtca0al.getItem("Enable"));
		new CheckButtonBindingItem(btnf2Intrtca0r, optf2IntRtca0r.getItem("Enable"));

		// These are the same four label bindings as in the S4 layout, so the labels behave the
		// same in both layouts.
		new LabelEnableBindingToOptionEnable(lblAdConvertor, optIntAdca0i0);
		new LabelEnableBindingToOptionEnable(lblf2Tauj0, optf2IntTauj0i0);
		new LabelEnableBindingToOptionEnable(lblf2Tauj2, optf2IntTauj2i0);
		new LabelEnableBindingToOptionEnable(lblf2Rtc, optf2IntRtca01s);
		
	}
	
	
	/**
	 * Gets the project from the allocatable, then hands an anonymous ServiceReader for
	 * IPlatformService to run(). Its operation method receives the service, fetches the entry for
	 * that project and returns the entry's platform. No result is cached between calls.
	 */
	private IPlatform getPlatform() {
		// project is final so the anonymous class below can capture it.
		final ISMCProject project = this.getAllocatable().getProject();
		@SuppressWarnings("serial")
		ServiceReader<IPlatformService,IPlatform> getPlatform = new ServiceReader<IPlatformService,IPlatform>(IPlatformService.class){
			@Override
			protected IPlatform operation(IPlatformService service) {
				// The service entry is looked up by this composite's project, so each project gets
				// its own platform.
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}			
		};
		return getPlatform.run();
	}

}
