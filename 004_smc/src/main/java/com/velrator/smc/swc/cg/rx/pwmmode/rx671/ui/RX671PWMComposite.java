/*
 * Adjusts the inherited RX71M PWM-mode panel for the RX671 by hiding or relabeling the B and D pin
 * rows. The choice depends on the inherited pin count and channel strings, on whether the resource
 * name holds MTU or TPU, and on the PWM1 and four-pin flags, so these must be set before
 * updateLayoutbyMode runs. The pin-existence handling in setNonexistPin is switched off.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx671.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.ui.RX71MPWMComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX671 PWMモード composite クラス
 */
public class RX671PWMComposite extends RX71MPWMComposite {

    /**
     * コンストラクタ
     * @param parent 親コンポーネント
     * @param style スタイル
     */
    public RX671PWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    
    @Override
    protected void updateLayoutbyMode() {

        // 64/48/100pin選択リソースMTU0/1/4/7選択に存在しないポートを削除する
        boolean noIOAMTU = "64".equals(pinCount) || "48".equals(pinCount);
        noIOAMTU = noIOAMTU && "1".equals(chanNo);
        // Example: 48 pins on channel 4 is false after the first two steps but true here, so the
        // MTU IOA pin is treated as absent.
        noIOAMTU = noIOAMTU || ("48".equals(pinCount) && "4".equals(chanNo));
        boolean noIOCMTU = "100".equals(pinCount) || "64".equals(pinCount) 
                || "48".equals(pinCount);
        noIOCMTU = noIOCMTU && "7".equals(chanNo);
        // Because && binds tighter than ||, this adds 64 or 48 pins on channel 0. noIOCMTU ends
        // true for channel 7 on 100, 64 or 48 pins, channel 0 on 64 or 48 pins, and channel 4 on
        // 48 pins.
        noIOCMTU = noIOCMTU || ("64".equals(pinCount) 
                || "48".equals(pinCount)) && "0".equals(chanNo);
        noIOCMTU = noIOCMTU || ("48".equals(pinCount) && "4".equals(chanNo));
        
        // 64/48pin選択リソースTPU0/3/4選択に存在しないポートを削除する
        boolean noIOATPU = ("64".equals(pinCount) || "48".equals(pinCount));
        noIOATPU = noIOATPU && ("0".equals(chanNo) 
                || "3".equals(chanNo) || "4".equals(chanNo));

        // 64/48pin選択リソースTPU0/3選択に存在しないポートを削除する
        boolean noIOCTPU = ("64".equals(pinCount) || "48".equals(pinCount));
        noIOCTPU = noIOCTPU && ("0".equals(chanNo) 
                || "3".equals(chanNo));
        boolean isMTU = this.resource.contains("MTU");
        boolean isTPU = this.resource.contains("TPU");

        // PWM1処理
        if (isPwm1) {
            // Disposed SWT widgets throw on further use, so the IOB row is not relabeled in this
            // branch.
            if ((noIOAMTU && isMTU) || (noIOATPU && isTPU)) {
                // IOB(MTIOB/TIOB)の表示を消す
                lblIOB.dispose();
                cmbIOB.dispose();
            } else {
                lblIOB.setText(Messages.textlblBpinPwm1);
            }

            if (is4Pin) {
                if ((noIOCMTU && isMTU) || (noIOCTPU && isTPU)) {
                    // IOD(MTIOD/TIOD)の表示を消す
                    lblIOD.dispose();
                    cmbIOD.dispose();
                } else {
                    lblIOD.setText(Messages.textlblDpinPwm1);
                }
            }
        // PWM2処理    
        } else {
            lblIOB.setText(Messages.textlblBpinPwm2);
            // IOD 使用PIN数が4PINの場合に初期化処理する
            if (is4Pin) {
                lblIOD.setText(Messages.textlblDpinPwm2); 
            }            
        }
    }
    
    /**
     * 存在しないピンの設定は行わない
     * @param platform プラットフォーム情報 
     */
    @Override
    protected void setNonexistPin(IPlatform platform) {
    }
}
