/*
 * Adapts the shared pulse-output settings panel to G15. It sizes the tab folder from a measured
 * text extent and disposes the slave-channel buttons whose items the slave-selection option lacks.
 * It also removes the input-source widgets when there is no InputSrc option. When SelTrg has no
 * "Ext" item, it swaps the trigger-settings group for a fixed software-trigger label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * {@link PulseOutputComposite}の実装クラス
 * 各コンポーネント固有の処理を実装
 */
public class G15PulseOutputComposite extends PulseOutputComposite {

    /**
     * @param parent 親コンポジット
     * @param style スタイル
     */
    public G15PulseOutputComposite(Composite parent, int style) {
        super(parent, style);
        // The layout fills horizontally and takes extra width but no extra height.
        GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        GC gc = new GC(parent);
        // The height hint is the horizontal pixel extent of this caption, scaled by 1.05 and
        // truncated; a caption measured at 300 px gives a hint of 315.
        gdtabFolder.heightHint = (int) (gc.textExtent("Two-Channel Input with One-Shot Pulse Output").x * 1.05);
        // The GC holds a native graphics resource, so it is released as soon as the measurement is
        // done.
        gc.dispose();
        // tabFolder is inherited from the base panel.
        tabFolder.setLayoutData(gdtabFolder);

    }

    /**
     * 各コンポーネント固有のウィジット破棄
     */
    @Override
    protected void disposeChannelDiff() {
        // ウィジットの破棄
        if(opSelSlave.getItem("slavechannel1") == null){
            // Slave channels 1 to 7 are handled the same way: a button is disposed only when the
            // slave-selection option has no item with the matching "slavechannelN" id.
            btslave1.dispose();
        }
        if(opSelSlave.getItem("slavechannel2") == null){
            btslave2.dispose();
        }
        if(opSelSlave.getItem("slavechannel3") == null){
            btslave3.dispose();
        }
        if(opSelSlave.getItem("slavechannel4") == null){
            btslave4.dispose();
        }
        if(opSelSlave.getItem("slavechannel5") == null){
            btslave5.dispose();
        }
        if(opSelSlave.getItem("slavechannel6") == null){
            btslave6.dispose();
        }
        if(opSelSlave.getItem("slavechannel7") == null){
            btslave7.dispose();
        }
        
        // The filler label is disposed when the item count is even and kept when it is odd, so 4
        // items remove it and 3 items keep it.
        if(opSelSlave.getItems().size()%2 == 0){
            lblEmpty.dispose();
        }
        
    }

    /**
     * 各コンポーネント固有のUI初期化
     */
    @Override
    protected void initializeUI() {
        // The base UI setup runs before the G15-specific removals below.
        super.initializeUI();
        
        IAllocatableOptionSource options =
            this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // If there is no InputSrc option, the input label, its combo and the related label are
        // disposed together.
        if (options.getOption("InputSrc") == null) {
            lblInput.dispose();
            cmbInput.dispose();
            lblSet.dispose();
        }
        // This expects the SelTrg option to exist; only the absence of its "Ext" item leads to the
        // replacement.
        if (options.getOption("SelTrg").getItem("Ext") == null) {
            grpTrgSetting.dispose();
            // The new group gets the same trigger caption, and moveBelow places it right after the
            // prescaler group so it stays in the old group's position.
            Group grpTriggerSetting = new Group(this, SWT.NONE);
            grpTriggerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
            grpTriggerSetting.setText(Messages.textgrpTrg);
            GridLayout glgrpTrgSetting = new GridLayout(1, false);
            grpTriggerSetting.setLayout(glgrpTrgSetting);
            grpTriggerSetting.moveBelow(grpPrescalerSetting);
            Label lblSoftwareFixed = new Label(grpTriggerSetting, SWT.NONE);
            GridData gdlblSoftwareFixed = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            // The label width uses firstColWidth so it lines up with the first column of the other
            // groups.
            gdlblSoftwareFixed.widthHint = firstColWidth;
            lblSoftwareFixed.setLayoutData(gdlblSoftwareFixed);
            lblSoftwareFixed.setText(Messages.lblSoftwareFixed);
        }

    }
}
