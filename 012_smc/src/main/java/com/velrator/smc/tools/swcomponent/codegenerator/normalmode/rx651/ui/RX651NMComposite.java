/*
 * Adjusts the inherited normal-mode settings panel for RX651 by disposing controls that do not
 * apply and re-laying out the rest. The constructor removes the NMInt1/NMInt2 rows and prepares
 * two GridData templates sized like gdcmbApin. The overridden disposeExtClk and disposeIO then
 * decide what to remove from the inherited resource, ip, pinCount and chanNo strings. For 64-pin
 * MTU and TPU, each channel has its own rule set. copyLayout gives each further control its own
 * GridData, since SWT GridData instances must not be shared between controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.NMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
* ****************************************************************************************************************************
* @file  RX651NMComposite.java
* @brief RX651 向け NMComposite.
*
*   ・NMComposite を継承し、RX651 向けの非表示処理を追加した class です。
*
* ****************************************************************************************************************************
*/
public class RX651NMComposite extends NMComposite
{
    /** 64ピン用レイアウト GridData （左寄せ, 2列） */
    protected GridData gdcmbIOpin64H;
    
    /** 64ピン用レイアウト GridData （FILL, 1列） */
    protected GridData gdcmbIOpin64L;
    
    /**
     * コンストラクタ.<br>
     * Composite を構成します。<br>
     * 
     * @param parent 親のComposite
     * @param style 設定スタイル
     */
    public RX651NMComposite(Composite parent, int style)
    {
        super(parent, style);
        
        // NMInt1/NMInt2 のラベルとコンボを破棄する
        lblNMInt1.dispose();
        // These four controls are disposed for every RX651 panel, before any resource- or
        // channel-specific handling.
        cmbNMInt1.dispose();
        lblNMInt2.dispose();
        cmbNMInt2.dispose();
        
        //レイアウト初期化
        gdcmbIOpin64H = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // gdcmbIOpin64H (two columns, left) goes to combos whose noise check box the 64-pin
        // handlers dispose; gdcmbIOpin64L (one column, FILL) goes to combos that keep theirs.
        gdcmbIOpin64L = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Both templates copy the width hint of gdcmbApin, so the IO combos come out as wide as
        // that combo.
        gdcmbIOpin64H.widthHint = gdcmbApin.widthHint;
        gdcmbIOpin64L.widthHint = gdcmbApin.widthHint;
    }
    
    /**
    * ****************************************************************************************************************************
    * @brief   RX651向け、Ext Clock グループの非表示処理を実施.
    *
    */
    @Override
    protected void disposeExtClk()
    {
        //MTU0 の場合は何もしない
        if ("MTU0".equals(resource))
            return;
        
        //IP毎の非表示処理
        else if ("TPU".equals(ip))
        {
            // Reached only when resource is not "MTU0"; for a TPU the whole external clock group
            // is disposed, along with every control inside it.
            grpExtClk.dispose();
        }
        else if ("MTU2".equals(resource))

{
            //Clock D の位置にダミーラベルを置いてから Clock D を破棄する
            Label lblDummy = new Label(grpExtClk, SWT.NONE);
            // The blank label is moved into Clock D's place in the child order before the check
            // box is disposed, so GridLayout still finds a cell there and the controls after it do
            // not shift.
            lblDummy.moveBelow(chkExtNoiseD);
            chkExtNoiseD.dispose();
        }
        else
        {
            //NoiseFilter C/D を非表示にする
            chkExtNoiseC.dispose();
            // Any resource that is neither MTU0 nor MTU2, under an ip other than TPU, loses both
            // noise filter C and D.
            chkExtNoiseD.dispose();
        }
    }
    
    /**
    * ****************************************************************************************************************************
    * @brief   RX651向け、IOセレクターの非表示処理を実施.
    *
    */
    @Override
    protected void disposeIO()
    {
        //標準の実装を実施
        super.disposeIO();

        //MTU 64ピンの個別処理
        if("MTU".equals(ip)&&"64".equals(pinCount))
        {
          // Runs after super.disposeIO() and only when pinCount is exactly "64"; ip cannot equal
          // both "MTU" and "TPU", so at most one of the two handlers runs.
          disposeIOMTU64pin();
        }

        //TPU 64ピンの個別処理
        if("TPU".equals(ip)&&"64".equals(pinCount))
        {
          disposeIOTPU64pin();
        }
    }
    
    /**
    * ****************************************************************************************************************************
    * @brief   MTUの64Pin時の個別処理.
    *
    */
    protected void disposeIOMTU64pin()
    {
        //Ch0 の個別処理
        if ("0".equals(chanNo))
        {
            // For channel 0, noise C and D go and both combos span two columns; cmbIOD gets a copy
            // because cmbIOC already holds gdcmbIOpin64H.
            chkNoiseC.dispose();
            cmbIOC.setLayoutData(gdcmbIOpin64H);
            chkNoiseD.dispose();
            cmbIOD.setLayoutData(copyLayout(gdcmbIOpin64H));
        }
        
        //Ch1 の個別処理
        if ("1".equals(chanNo))
        {
            // For channel 1, only noise A goes, so cmbIOA spans two columns while cmbIOB keeps its
            // check box and uses the one-column data.
            chkNoiseA.dispose();
            cmbIOA.setLayoutData(gdcmbIOpin64H);
            cmbIOB.setLayoutData(gdcmbIOpin64L);
            
        }

        //Ch6 の個別処理
        if ("6".equals(chanNo))
        {
            // Channel 6 drops the whole B and D rows (label, combo, check box); channel 7 below
            // does the same for C and D.
            cmbIOB.dispose();
            lblIOB.dispose();
            chkNoiseB.dispose();
            cmbIOD.dispose();
            lblIOD.dispose();
            chkNoiseD.dispose();
        }
        
        //Ch7 の個別処理
        if ("7".equals(chanNo))
        {
            cmbIOC.dispose();
            lblIOC.dispose();
            chkNoiseC.dispose();
            cmbIOD.dispose();
            lblIOD.dispose();
            chkNoiseD.dispose();
        }
    }

    
    /**
    * ****************************************************************************************************************************
    * @brief   TPUの64Pin時の個別処理.
    *
    */
    protected void disposeIOTPU64pin()
    {
        // chanNo is matched only against "0", "3" and "4"; any other channel keeps the layout left
        // by super.disposeIO().
        if("0".equals(chanNo))
        {
          chkNoiseA.dispose();
          cmbIOA.setLayoutData(gdcmbIOpin64H);
          cmbIOB.setLayoutData(gdcmbIOpin64L);
          chkNoiseC.dispose();
          // Each further two-column combo gets a fresh copy, because gdcmbIOpin64H is already
          // attached to cmbIOA.
          cmbIOC.setLayoutData(copyLayout(gdcmbIOpin64H));
          chkNoiseD.dispose();
          cmbIOD.setLayoutData(copyLayout(gdcmbIOpin64H));
        }
        
        if("3".equals(chanNo))
        {
          chkNoiseA.dispose();
          cmbIOA.setLayoutData(gdcmbIOpin64H);
          chkNoiseB.dispose();
          cmbIOB.setLayoutData(copyLayout(gdcmbIOpin64H));    
          chkNoiseC.dispose();
          cmbIOC.setLayoutData(copyLayout(gdcmbIOpin64H));
          chkNoiseD.dispose();
          cmbIOD.setLayoutData(copyLayout(gdcmbIOpin64H));
          // Channel 3 loses every noise check box, and after them grpNoiseClk as well.
          grpNoiseClk.dispose();    
        }

        if("4".equals(chanNo))
        {
          chkNoiseA.dispose();
          cmbIOA.setLayoutData(gdcmbIOpin64H);
          cmbIOB.setLayoutData(gdcmbIOpin64L);
        }
    }

    /** 同じ設定の GridData を新しく作成する */
    private GridData copyLayout(GridData src)
    {
        // Only alignment, grab flags, spans and widthHint are copied; other fields such as
        // heightHint and indents stay at the GridData defaults.
        GridData gd = new GridData(src.horizontalAlignment, src.verticalAlignment,
            src.grabExcessHorizontalSpace, src.grabExcessVerticalSpace, src.horizontalSpan, src.verticalSpan);
        gd.widthHint = src.widthHint;
        return gd;
    }
}
