/*
 * Builds the RX231 CMT settings panel on the widgets inherited from CMTComposite. initializeOption
 * copies the allocatable's options into inherited fields. initializeUI then labels the CMWI check
 * button with the channel and binds each widget to one of those options or items. The bindings are
 * created without being kept, and both deinitialize hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.Composite;

public class RX231CMTComposite extends CMTComposite {

    public RX231CMTComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeOption() {
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        optCountingClock = options.getOption("ClockDivision");
        itemIntervalValue = (IDynamicItem) options.getOption("IntervalValue").getSelection();
        optIntervalUnit = options.getOption("IntervalUnit");
        optIntCMWIEnable = options.getOption("IntCMWIEnable");
        optMultiIntCMIEnable = options.getOption("MultiIntCMIEnable");
        optIntCMWIPriority = options.getOption("IntCMWIPriority");
    }

    @Override
    protected void deinitializeOption() {
    }

    @Override
    protected void initializeUI() {
        // Replaces the "#n" placeholder in the button's existing text with the level-0 channel, so
        // text ending "CMWI#n" becomes "CMWI3" on channel "3".
        String tmpName = btnCMWIEnable.getText();
        String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
        btnCMWIEnable.setText(tmpName.replace("#n", channelNo));

        // Binds each clock-division radio button to its own item of the ClockDivision option.
        new RadioButtonBindingItem(btn8Devide, optCountingClock.getItem("Devide8"));
        new RadioButtonBindingItem(btn32Devide, optCountingClock.getItem("Devide32"));
        new RadioButtonBindingItem(btn128Devide, optCountingClock.getItem("Devide128"));
        new RadioButtonBindingItem(btn512Devide, optCountingClock.getItem("Devide512"));
        new TextBindingItem(txtIntervalValue, itemIntervalValue);
        new LabelTextBindingToItemActualValue(lblActualValue, itemIntervalValue);
        new ComboBindingOption(cmbIntervalUnit, optIntervalUnit);
        // Binds the register-value text with the Ext binding, which shows the interval item's
        // value in decimal.
        new TextTextBindingToItemRegisterValueExt(txtRegisterValue, itemIntervalValue);
        new CheckButtonBindingItem(btnCMWIEnable, optIntCMWIEnable.getItem("Enable"));
        new ComboBindingOption(cmbIntCMWIPriority, optIntCMWIPriority);
        // Makes the priority label's enabled state follow the enablement of the priority option.
        new LabelEnableBindingToOptionEnable(lblCMWIPriority, optIntCMWIPriority);

        new CheckButtonBindingItem(btnMultiIntCMIEnable, optMultiIntCMIEnable.getItem("Check"));
    }

    @Override
    protected void deinitializeUI() {
    }
}
