/*
 * Keeps a sensor settings tab in a tab folder in step with the sensor option chosen in a combo.
 * Each refresh of the combo items calls updateTabs, which tears down the tab built earlier and
 * builds a new one from the "Sensor Settings" child allocatable, or its "AnalogMagnet" child. It
 * then selects the third tab. newitem, irqComposite and sensorEnable carry state between
 * refreshes. The code expects the third tab's control to be a composite whose first child is the
 * sensor composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORMagnetAnaSensorComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORMagnetAnaSensorCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORSensorCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class SensorTabBindingOptionItems extends ComboItemsBindingToOptionItems {

	private TabFolder tabFolder;
	private TabFolder originTabFolder;
	/**
	 * True once a sensor tab has been built. The NoSensor case uses it to decide whether there is
	 * anything to dispose.
	 */
	private Boolean sensorEnable = false;
	private IOption option;
	private Allocatable allocatable;
	private TabItem newitem;
	private Composite irqComposite;

	public SensorTabBindingOptionItems(Combo combo, IOption option, TabFolder tabFolder) {
		super(combo, option);
		this.tabFolder = tabFolder;
		originTabFolder = tabFolder;
		this.option = option;
		allocatable = option.getPeers().getAllocatable();
		updateTabs();
	}

	@Override
	protected void refreshItems() {
		super.refreshItems();
		// Skips calls made before the constructor has assigned tabFolder. The constructor calls
		// updateTabs itself once the fields are set.
		if (tabFolder != null) {
			updateTabs();
		}
	}

	private void updateTabs() {
		// Each case other than NoSensor first tears down any live tab, so at most one tab built
		// here exists at a time.
		if (option.getSelection().getId().equals("NoSensor")) {
			if (sensorEnable) {
				// removeListener deinitializes the sensor composite in the third tab before the
				// widgets are disposed.
				removeListener();
				newitem.dispose();
				irqComposite.dispose();
				sensorEnable = false;
				tabFolder = originTabFolder;
			}
		} else if (option.getSelection().getId().equals("HallSensor")) {
			if (newitem != null && !newitem.isDisposed()) {
				removeListener();
				newitem.dispose();
				irqComposite.dispose();
			}
			createMotorSensorComposite();
			Control[] sensorControl = getControls();
			Composite encoderComposite = (Composite) sensorControl[1];
			encoderComposite.setVisible(false);
			if (sensorControl.length == 2) {
				Composite magnetComposite = (Composite) sensorControl[1];
				magnetComposite.setVisible(false);
			}
			focusTab();
		} else if (option.getSelection().getId().equals("MagnetSensorDigiOut")) {
			if (newitem != null && !newitem.isDisposed()) {
				removeListener();
				newitem.dispose();
				irqComposite.dispose();
			}
			createMotorSensorComposite();
			Control[] sensorControl = getControls();
			// With two child composites, child 1 is moved above child 0 and shown, and child 0 is
			// hidden.
			if (sensorControl.length == 2) {
				Composite hallCompo = (Composite) sensorControl[0];
				hallCompo.setVisible(false);
				Composite magnetComposite = (Composite) sensorControl[1];
				magnetComposite.moveAbove(hallCompo);
				magnetComposite.setVisible(true);
			}
			focusTab();
		} else if (option.getSelection().getId().equals("MagnetSensorAnaOut")) {
			if (newitem != null && !newitem.isDisposed()) {
				removeListener();
				newitem.dispose();
				irqComposite.dispose();
			}
			// The analog-output case builds from the AnalogMagnet child allocatable, not from the
			// sensor settings child itself.
			createMagnetSensorComposite();
			focusTab();
		} else {
			if (newitem != null && !newitem.isDisposed()) {
				removeListener();
				newitem.dispose();
				irqComposite.dispose();
			}
			createMotorSensorComposite();
			focusTab();
		}
	}

	/**
	 * Walks from the third tab to its control, then that control's first child, then that child's
	 * children. A missing level fails with an exception, so this layout is a precondition.
	 */
	private Control[] getControls() {
		TabItem thirdTab = tabFolder.getItem(2);
		Composite tabCom = (Composite) thirdTab.getControl();
		Control[] childControl = tabCom.getChildren();
		Composite sensorCompo = (Composite) childControl[0];
		Control[] sensorControl = sensorCompo.getChildren();
		return sensorControl;
	}

	private void focusTab() {
		TabItem thirdTab = tabFolder.getItem(2);
		tabFolder.setSelection(thirdTab);
	}

	protected void createMotorSensorComposite() {
		sensorEnable = true;

		irqComposite = new Composite(tabFolder, SWT.NONE);
		newitem = new TabItem(tabFolder, SWT.NULL);
		newitem.setText(Messages.SensorSetting_text);
		GridLayout glComPORTn = new GridLayout(1, false);
		irqComposite.setLayout(glComPORTn);

		Allocatable child = allocatable.getChild("Sensor Settings");
		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);

		// The composite is filled only when the adapter is a MOTORSensorCompositeSource; otherwise
		// the tab holds an empty composite.
		if (guiSource instanceof MOTORSensorCompositeSource) {
			guiSource.createComposite(irqComposite, SWT.NONE);
		}

		newitem.setControl(irqComposite);
	}

	private void createMagnetSensorComposite() {
		sensorEnable = true;

		irqComposite = new Composite(tabFolder, SWT.NONE);
		newitem = new TabItem(tabFolder, SWT.NULL);
		newitem.setText(Messages.SensorSetting_text);
		GridLayout glComPORTn = new GridLayout(1, false);
		irqComposite.setLayout(glComPORTn);

		Allocatable child = allocatable.getChild("Sensor Settings").getChild("AnalogMagnet");
		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);

		if (guiSource instanceof MOTORMagnetAnaSensorCompositeSource) {
			guiSource.createComposite(irqComposite, SWT.NONE);
		}

		newitem.setControl(irqComposite);
	}

	private void removeListener() {
		TabItem thirdTab = tabFolder.getItem(2);
		Composite tabCom = (Composite) thirdTab.getControl();
		Control[] childControl = tabCom.getChildren();
		Composite sensorCompo = (Composite) childControl[0];
		// Only a MOTORMagnetAnaSensorComposite is deinitialized; any other composite is left as it
		// is.
		if (sensorCompo instanceof MOTORMagnetAnaSensorComposite) {
			MOTORMagnetAnaSensorComposite abstractComposite = (MOTORMagnetAnaSensorComposite) sensorCompo;
			abstractComposite.deinitialize();
		}
	}
}
