/*
 * Extends the shared I2C settings panel for this device. It exposes the inherited transfer-rate
 * bounds and mode option to callers, and it rewrites two interrupt priority labels once the parent
 * has built the widgets. The bitrate setters only overwrite the inherited fields, and nothing here
 * checks that the minimum stays at or below the maximum.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui.I2CCompositeIP1B1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RX113I2CComposite extends I2CCompositeIP1B1 {

    /**
     * コンストラクタ。
     * 
     * @param parent
     *            親となるSWTコンポーネント
     * @param style
     *            スタイル。
     */
    public RX113I2CComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * 最小転送レートの取得。
     * 
     * @return 入力可能な最小の転送レート
     */
    public double getMinBitrate() {
        return bitrateMin;
    }

    /**
     * 最大転送レートの取得。
     * 
     * @return 入力可能な最大の転送レート
     */
    public double getMaxBitrate() {
        return bitrateMax;
    }

    /**
     * 最小転送レートを変更する。
     * 
     * @param value
     *            設定する値。
     */
    public void setMinBitrate(double value) {
        bitrateMin = value;
    }

    /**
     * 最大転送レートを変更する。
     * 
     * @param value
     *            設定する値。
     */
    public void setMaxBitrate(double value) {
        bitrateMax = value;
    }

    /**
     * モードのオプションを取得する。
     * 
     * @return optMode - オプション値。
     */
    public IOption getOptMode() {
        return optMode;
    }

    // 優先度label表記変更
    protected void initializeUI() {
        // The labels must exist before their text can be trimmed, so the parent builds the UI
        // first.
        super.initializeUI();

        // EEI
        String lblText = lblEEIPriority.getText();
        // The EEI label is cut before its first '(', so "Priority (x)" becomes "Priority ". A
        // label with no '(' stays unchanged.
        int index = lblText.indexOf('(');
        if (index != -1) {
            lblText = lblText.substring(0, index);
        }
        lblEEIPriority.setText(lblText);

        // TEI
        lblText = lblTEIPriority.getText();
        index = lblText.indexOf('(');
        // The TEI label is cut at its second '(' instead, so "A (x) (y)" becomes "A (x) ". With no
        // '(', the first search gives -1 and the second search starts at 0 and also fails. With
        // exactly one '(', the second search fails. In both cases the label is kept whole.
        index = lblText.indexOf('(', index + 1);
        if (index != -1) {
            lblText = lblText.substring(0, index);
        }
        lblTEIPriority.setText(lblText);
    }
}
