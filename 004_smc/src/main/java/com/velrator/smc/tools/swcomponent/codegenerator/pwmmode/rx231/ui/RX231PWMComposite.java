/*
 * Trims the shared PWM settings panel for RX231 by overriding the base class's dispose and layout
 * hooks. It removes the external-clock group and the A/D and interrupt controls that the selected
 * resource or pin count cannot use, and it regroups the interrupt section into two columns with
 * only priority A kept. updateLayoutbyMode either removes the B and D pin controls or relabels
 * them for PWM mode 1 or 2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.ui.PWMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX231PWMComposite extends PWMComposite {

    public RX231PWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void disposeExtClk() {
        // 不需要这个Group
        grpExtClk.dispose();
    }

    @Override
    protected void disposeADset() {
        // TPU5 loses the whole A/D group. Every other resource keeps the group but loses the TRG0N
        // check box, and every resource except "MTU4" also loses the A/D delay controls.
        if ("TPU5".equals(resource)) {
            // TPU5通道不能使用AD加载触发
            grpADset.dispose();
        } else {
            chkTRG0N.dispose();

            if (!"MTU4".equals(resource)) {
                disposeADdelay();
            }
        }
    }

    @Override
    protected void disposeInt() {
        // Runs before any check box is disposed, because updateIntLayout sets layout data on every
        // interrupt check box and positions priority A relative to chkTgid. Touching a disposed
        // SWT widget throws.
        updateIntLayout();

        // MTU0以外的通道没有TGIE/TGIF中断
        if (!"MTU0".equals(resource)) {
            chkTgif.dispose();
            chkTgie.dispose();
        }

        if (is2Pin) {
            // 2个引脚不能使用TGID中断
            chkTgid.dispose();

            // 2个引脚不能使用TGIC中断
            chkTgic.dispose();
        }
    }

    private void updateIntLayout() {
        // Group内控件布局
        glgrpInt.numColumns = 2;
        grpInt.setLayout(glgrpInt);

        // Each check box spans both columns, so each one takes a full row of its own.
        chkTgia.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        chkTgib.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        chkTgic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        chkTgid.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        chkTgie.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        chkTgif.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        chkTciv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        // RX231的TPU没有B~F的优先级选项
        lblPrioB.dispose();
        cmbPrioB.dispose();
        lblPrioC.dispose();
        cmbPrioC.dispose();
        lblPrioD.dispose();
        cmbPrioD.dispose();
        lblPrioE.dispose();
        cmbPrioE.dispose();
        lblPrioF.dispose();
        cmbPrioF.dispose();

        // 只剩下了优先级A选项，重新布局
        cmbPrioA.moveBelow(chkTgid);
        lblPrioA.moveBelow(chkTgid);

        GridData gdlblPrioA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPrioA.widthHint = vAlign;
        lblPrioA.setLayoutData(gdlblPrioA);

        cmbPrioA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    }

    @Override
    protected void updateLayoutbyMode() {
        // PWM模式2时，仅有使用到B、D引脚，且因选择的通道不同，部分设定内容不同
        boolean noIOA = "48".equals(pinCount) && ("TPU0".equals(resource) || "TPU4".equals(resource) || "TPU5".equals(resource));
        noIOA = noIOA || "64".equals(pinCount) && "TPU4".equals(resource);

        // 对于RX231 48pin和64pin，TPU0、TPU3通道的IO_C引脚设定无效
        boolean noIOC = ("48".equals(pinCount) || "64".equals(pinCount)) && ("TPU0".equals(resource) || "TPU3".equals(resource));

        if (isPwm1) {
            // PWM mode 1
            if (noIOA) {
                lblIOB.dispose();
                cmbIOB.dispose();
            } else {
                lblIOB.setText(Messages.textlblBpinPwm1);
            }
            if (is4Pin) {
                if (noIOC) {
                    lblIOD.dispose();
                    cmbIOD.dispose();
                } else {
                    lblIOD.setText(Messages.textlblDpinPwm1);
                }
            }
        } else {
            // PWM mode 2
            lblIOB.setText(Messages.textlblBpinPwm2);

            if (is4Pin) {
                lblIOD.setText(Messages.textlblDpinPwm2);
            }
        }
    }
}
