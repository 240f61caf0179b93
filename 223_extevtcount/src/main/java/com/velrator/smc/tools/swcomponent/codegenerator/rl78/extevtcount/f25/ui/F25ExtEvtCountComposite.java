/*
 * Builds the external event counter settings panel for RL78F25 timer channels. createInSrcSet
 * creates three alternative input-source groups: an ELC choice, a TI03 choice and a fixed input.
 * initializeInputSourceSettingUI later disposes every group but the one that fits the unit and
 * channel, and binds the remaining group's radio buttons to items of optInputSrc; it relies on
 * createInSrcSet having already assigned those fields. The mode group is kept only for channels 1
 * and 3, and the noise checkbox is removed when opEnNoise is null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.F25ExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui.AbstractExtEvtCountComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 外部イベントカウンタ(TIM)―ユーザーインターフェース画面クラスです。
 */
public class F25ExtEvtCountComposite extends AbstractExtEvtCountComposite {

    // 外部イベント信号ELCとされる場合
    protected Group grpInputSourceTInmELC;
    /**
     * Pin-input radio of the ELC group, bound to item "Tin" for unit 0 channels 0 to 3.
     */
    protected Button btnTInmForELC;
    /**
     * Bound to item "ELCInput" in the same case, and its item's selection also drives the
     * visibility of lblELCInfo.
     */
    protected Button btnELCInput;
    protected Label lblELCInfo;

    // 外部イベント信号TI03とされる場合
    protected Group grpInputSourceTInmTI03;
    /**
     * Pin-input radio of the TI03 group, bound to item "Tin" for unit 0 channels 4 and 5.
     */
    protected Button btnTInmForTI03;
    /**
     * Bound to item "TI03" for unit 0 channels 4 and 5.
     */
    protected Button btnTI03;

    // Tinmを選択するが、選択項目ない場合
    protected Group grpInputSourceTInmFixed;
    /**
     * Its text may hold [#n0] and [#n1] placeholders, which getActualName fills in for fixed-input
     * channels.
     */
    protected Label lblTInmFixed;
    /**
     * コンストラクタ
     * 
     * @param parent
     * @param style
     */
    public F25ExtEvtCountComposite(Composite parent, int style) {
        super(parent, style);

    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui.AbstractExtEvtCountComposite#createInSrcSet
     * ()
     */
    @Override
    protected void createInSrcSet() {
        // All three groups are created up front, and this order sets their order in the panel; the
        // groups that do not apply are disposed during initialization.
        createInputSourceTInmELC(this, SWT.NONE);
        createInputSourceTInmTI03(this, SWT.NONE);
        createInputSourceTInmFixed(this, SWT.NONE);
    }

    /**
     * 外部イベント信号ELCとされる場合グループを作成します
     * 
     * @param parent
     * @param style
     */
    private void createInputSourceTInmELC(Composite parent, int style) {
        grpInputSourceTInmELC = new Group(this, SWT.NONE);
        // Three columns hold the two radio buttons and the info label on one row.
        grpInputSourceTInmELC.setLayout(new GridLayout(3, false));
        grpInputSourceTInmELC.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmELC.setText(MessagesIP1.textgrpSource);

        btnTInmForELC = new Button(grpInputSourceTInmELC, SWT.RADIO);
        GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Both groups give the pin-input radio the same width hint, lengthElc, so it lines up
        // whichever group remains.
        gd_btnTi.widthHint = lengthElc;
        btnTInmForELC.setLayoutData(gd_btnTi);
        btnTInmForELC.setText(MessagesIP1.textbtnTi);

        btnELCInput = new Button(grpInputSourceTInmELC, SWT.RADIO);
        btnELCInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnELCInput.setText(MessagesIP1.ExtEvtCountComposite_ELCInput);

        // ELC固定Label
        lblELCInfo = new Label(grpInputSourceTInmELC, SWT.NONE);
        GridData gd_lblELCInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The label is indented by two lengthUnit steps to set it apart from the radio buttons.
        gd_lblELCInfo.horizontalIndent = lengthUnit * 2;
        lblELCInfo.setLayoutData(gd_lblELCInfo);
        lblELCInfo.setText(MessagesIP1.ExtEvtCountComposite_ELCInputInfo);
        lblELCInfo.setForeground(SWTResourceManager.getColor(36));
        // The label is visible at creation; when the ELC group is kept, a
        // LabelVisibleBindingToItemSelection ties its visibility to the ELCInput item.
        lblELCInfo.setVisible(true);

    }

    /**
     * 外部イベント信号TI03とされる場合グループを作成します
     * 
     * @param parent
     * @param style
     */
    private void createInputSourceTInmTI03(Composite parent, int style) {
        grpInputSourceTInmTI03 = new Group(this, SWT.NONE);
        // Two columns hold the pin-input radio and the TI03 radio.
        grpInputSourceTInmTI03.setLayout(new GridLayout(2, false));
        grpInputSourceTInmTI03.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmTI03.setText(MessagesIP1.textgrpSource);

        btnTInmForTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
        GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_btnTi.widthHint = lengthElc;
        btnTInmForTI03.setLayoutData(gd_btnTi);
        btnTInmForTI03.setText(MessagesIP1.textbtnTi);

        btnTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
        btnTI03.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        btnTI03.setText(MessagesIP1.ExtEvtCountComposite_TI03Input);

    }

    /**
     * 入力ソースが固定の場合グループを作成します
     * 
     * @param parent
     * @param style
     */
    private void createInputSourceTInmFixed(Composite parent, int style) {
        grpInputSourceTInmFixed = new Group(this, SWT.NONE);
        grpInputSourceTInmFixed.setLayout(new GridLayout(1, false));
        grpInputSourceTInmFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceTInmFixed.setText(MessagesIP1.textgrpSource);

        lblTInmFixed = new Label(grpInputSourceTInmFixed, SWT.NONE);
        lblTInmFixed.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        lblTInmFixed.setText(MessagesIP1.ExtEvtCountComposite_TInmFixed);
        lblTInmFixed.setVisible(true);
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui.AbstractExtEvtCountComposite#
     * initializeInputSourceSettingUI()
     */
    @Override
    protected void initializeInputSourceSettingUI() {
        // 入力ソース設定がない場合
        if (optInputSrc == null) {
            // With no input-source option, every group is disposed and no binding is made.
            grpInputSourceTInmELC.dispose();
            grpInputSourceTInmTI03.dispose();
            grpInputSourceTInmFixed.dispose();
            return;
        }

        F25ExtEvtCount evtCount = (F25ExtEvtCount) getAllocatable();
        final String unit = evtCount.getChannel(ChannelLevel.Level0);
        final String channel = evtCount.getChannel(ChannelLevel.Level1);

        // RL78F25用のTIM00～03: Select
        if (evtCount.isDevice("RL78F25") && "0".equals(unit)) {
            switch (channel) {
            case "0":
            case "1":
            case "2":
            case "3":
                grpInputSourceTInmTI03.dispose();
                grpInputSourceTInmFixed.dispose();
                // The binding objects are created but not stored, so this panel keeps no reference
                // to them.
                new RadioButtonBindingItem(btnTInmForELC, optInputSrc.getItem("Tin")); //$NON-NLS-1$
                new RadioButtonBindingItem(btnELCInput, optInputSrc.getItem("ELCInput")); //$NON-NLS-1$
                new LabelVisibleBindingToItemSelection(lblELCInfo, optInputSrc.getItem("ELCInput"));
                break;
            }
        }

        // RL78F25用のTIM06,07: No Select
        if ("0".equals(unit)) {
            switch (channel) {
            case "6":
            case "7":
                grpInputSourceTInmELC.dispose();
                grpInputSourceTInmTI03.dispose();
                // The placeholders are filled with this instance's numbers, so for unit "0" and
                // channel "6", [#n0][#n1] becomes 06.
                lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
                break;
            }
        }

        // RL78F25用のTIM04,05: Select
        if ("0".equals(unit)) {
            switch (channel) {
            case "4":
            case "5":
                grpInputSourceTInmELC.dispose();
                grpInputSourceTInmFixed.dispose();
                // The pin-input choice maps to item "Tin", the same item the ELC group uses, and
                // the other radio maps to item "TI03".
                new RadioButtonBindingItem(btnTInmForTI03, optInputSrc.getItem("Tin")); //$NON-NLS-1$
                new RadioButtonBindingItem(btnTI03, optInputSrc.getItem("TI03")); //$NON-NLS-1$
                break;
            }
        }

        // RL78F25用のTIM16,17: No Select
        if ("1".equals(unit)) {
            switch (channel) {
            case "6":
            case "7":
                grpInputSourceTInmELC.dispose();
                grpInputSourceTInmTI03.dispose();
                lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
                break;
            }
        }

    }

    /*
     * (非 Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui.AbstractExtEvtCountComposite#
     * initializeModeSetingUI()
     */
    @Override
    protected void initializeModeSetingUI() {
    	
    	F25ExtEvtCount evtCount = (F25ExtEvtCount) getAllocatable();
        final String channel = evtCount.getChannel(ChannelLevel.Level1);
        
        // Only the Level1 channel is checked, so channels 1 and 3 of any unit keep the mode group
        // and run the shared setup. For every other channel the group is disposed and the base
        // setup is skipped.
        if (!"1".equals(channel) && !"3".equals(channel)) {
        	grpModeSetting.dispose();
        } else {
        	super.initializeModeSetingUI();
        }
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui.AbstractExtEvtCountComposite#
     * initializeExternalEventSettingGUI()
     */
    @Override
    protected void initializeExternalEventSettingGUI() {
        // The shared setup runs first. Afterwards chkEnNoise is disposed when opEnNoise is null,
        // so no checkbox is shown for an option that does not exist.
        super.initializeExternalEventSettingGUI();
        // RL78F25用の機能無し項目を清理する
        if (opEnNoise == null) {
            chkEnNoise.dispose();
        }

    }

    /**
     * 名前の[#n0]をユニット番号、[#n1]をチャネル番号に置換します
     * 
     * @param name
     * @return
     */
    private String getActualName(String name) {
        // A null name is returned as null without reading the channels.
        if (name == null) {
            return null;
        }
        F25ExtEvtCount evtCount = (F25ExtEvtCount) getAllocatable();
        final String unit = evtCount.getChannel(ChannelLevel.Level0);
        final String channel = evtCount.getChannel(ChannelLevel.Level1);

        // Each occurrence of both placeholders is replaced, so "TI[#n0][#n1]" with unit "1" and
        // channel "7" becomes "TI17".
        return name.replace("[#n0]", unit).replace("[#n1]", channel);
    }

}
