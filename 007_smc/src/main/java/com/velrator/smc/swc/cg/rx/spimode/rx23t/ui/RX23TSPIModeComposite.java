/*
 * Settings panel for this device, built on the shared 1B panel. After the base has created every
 * option widget, it disposes the priority, swap and unavailable SSL assert controls, so only
 * features the package supports remain on screen.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23TSPIModeComposite extends SPIMode1BComposite {
  
      /**
       * コンストラクタ
       * 
       * @param parent 親
       * @param style スタイル
       */
      public RX23TSPIModeComposite(Composite parent, int style) {
          super(parent, style);

      }

      @Override
      protected void initializeOption() {

          super.initializeOption();

          // 優先度
          if (!lblPriRx.isDisposed()) {
              lblPriRx.dispose();
              cmbPriRx.dispose();
          }
          if (!lblPriEx.isDisposed()) {
              lblPriEx.dispose();
              cmbPriEx.dispose();
          }

          // Swap
          lblSwap.dispose();
          rdoSwEn.dispose();
          rdoSwDis.dispose();

          // SSL
          modifyUIPinPkg();
      }

      /**
       * SSL アサートピンのパッケージ別に操作項目の初期化.
       */
      protected void modifyUIPinPkg() {
          // At 48 pins the SSL2 and SSL3 controls are removed, and at 52 pins only SSL2; this is
          // the same split the option masks use, and other counts keep all controls.
          if ("48".equals(pinCount)) {
              chkSSLA2.dispose();
              cmbSSLA2Pol.dispose();
              chkSSLA3.dispose();
              cmbSSLA3Pol.dispose();

          } else if ("52".equals(pinCount)) {
              chkSSLA2.dispose();
              cmbSSLA2Pol.dispose();
          }
      }

}
