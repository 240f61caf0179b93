/*
 * Places the U2B child panels inside the ADC composite and trims threshold widgets for some
 * devices. Each add*UI hook receives a child ID and returns without drawing when the allocatable
 * lacks that child or the child is not the expected U2B type. Otherwise it builds the panel
 * through the matching Source class and lets that panel fill its grid cell. initializeUI lets the
 * parent build the layout first, then disposes threshold controls when the Level0 channel is 2 on
 * the RH850U2B10 or RH850U2B6 group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCCompositeIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.U2BADCASF;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.U2BADCAVSEG;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.U2BADCDiagScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.U2BADCSGVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.U2BADCScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.U2BADCVirtualChannel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class U2BADCComposite extends AbstractADCCompositeIP4 {

  public U2BADCComposite(Composite parent, int style) {
    super(parent, style);
  }

  @Override
  protected void addScanGrpUI(String scanGrpID, Composite parent, int style) {
    Allocatable allocatable = this.getAllocatable();

    // An absent ID is not an error; the panel is simply left out, and containsChild is tested
    // before getChild is called.
    if (!allocatable.containsChild(scanGrpID))
      return;

    Allocatable child = allocatable.getChild(scanGrpID);

    // The type check keeps any child that is not a U2BADCScanGroup, or a null child, away from
    // U2BADCScanGroupSource.
    if (!(child instanceof U2BADCScanGroup))
      return;

    Composite u2bScanGroup = new U2BADCScanGroupSource(child)
        .createComposite(parent, style);

    // Fills in both directions and grabs spare space, so the panel stretches over exactly one
    // cell.
    GridData gdU2bScanGroup = new GridData(SWT.FILL,
        SWT.FILL, true, true, 1, 1);
    u2bScanGroup.setLayoutData(gdU2bScanGroup);
  }

  @Override
  protected void addVirChanUI(String virChanID, Composite parent, int style) {
    Allocatable allocatable = this.getAllocatable();

    // Uses the same guards as addScanGrpUI: unknown IDs and children of another class yield no
    // panel.
    if (!allocatable.containsChild(virChanID))
      return;

    Allocatable child = allocatable.getChild(virChanID);

    if (!(child instanceof U2BADCVirtualChannel))
      return;

    Composite u2bVirtualChannel = new U2BADCVirtualChannelSource(child)
        .createComposite(parent, style);

    GridData gdU2bVirtualChannel = new GridData(SWT.FILL,
        SWT.FILL, true, true, 1, 1);
    u2bVirtualChannel.setLayoutData(gdU2bVirtualChannel);
  }

  @Override
  protected void addSGVirChanUI(String sGvirChanID, Composite parent,
      int style) {
    Allocatable allocatable = this.getAllocatable();

    if (!allocatable.containsChild(sGvirChanID))
      return;

    Allocatable child = allocatable.getChild(sGvirChanID);

    // Scan-group virtual channels need their own class and Source, separate from the plain virtual
    // channels handled above.
    if (!(child instanceof U2BADCSGVirtualChannel))
      return;

    Composite u2bSGVirtualChannel = new U2BADCSGVirtualChannelSource(child)
        .createComposite(parent, style);

    GridData gdU2bSGVirtualChannel = new GridData(SWT.FILL,
        SWT.FILL, true, true, 1, 1);
    u2bSGVirtualChannel.setLayoutData(gdU2bSGVirtualChannel);
  }

  @Override
  protected void addASFUI(String aSFID, Composite parent, int style) {
    Allocatable allocatable = this.getAllocatable();

    if (!allocatable.containsChild(aSFID))
      return;

    Allocatable child = allocatable.getChild(aSFID);

    if (!(child instanceof U2BADCASF))
      return;

    Composite composite = new U2BADCASFSource(child).createComposite(
        parent, style);

    GridData gdcomposite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
    composite.setLayoutData(gdcomposite);
  }

  @Override
  protected void addAVSEGUI(String avsegID, Composite parent, int style) {
    Allocatable allocatable = this.getAllocatable();

    if (!allocatable.containsChild(avsegID))
      return;

    Allocatable child = allocatable.getChild(avsegID);

    if (!(child instanceof U2BADCAVSEG))
      return;
    
    Composite u2bAvseg = new U2BADCAVSEGCompositeSource(child)
        .createComposite(parent, style);

    // Set avseg Composite
    GridData gdU2bAvseg = new GridData(SWT.FILL, SWT.FILL,
        true, true, 1, 1);
    u2bAvseg.setLayoutData(gdU2bAvseg);
  }

  @Override
  protected void addSGDiagUI(String diagID, Composite parent, int style) {

    Allocatable allocatable = this.getAllocatable();

    if (!allocatable.containsChild(diagID))
      return;

    Allocatable child = allocatable.getChild(diagID);

    // Diagnostic scan groups must be U2BADCDiagScanGroup; any other child under this ID is
    // ignored.
    if (!(child instanceof U2BADCDiagScanGroup))
      return;

    Composite u2bDiagScanGroup = new U2BADCDiagScanGroupSource(child)
        .createComposite(parent, style);

    GridData gdU2bDiagScanGroup = new GridData(SWT.FILL,
        SWT.FILL, true, true, 1, 1);
    u2bDiagScanGroup.setLayoutData(gdU2bDiagScanGroup);
  }
  
  @Override
  protected void initializeUI() {
    // Parent setup runs first, and the dispose calls below act on the widgets in place afterwards.
    // Other Level0 channels or groups keep every widget.
    super.initializeUI();
    IPlatform platform = ADCAUtility.getPlatform(getAllocatable());
    String grpInfo = platform.getGroup();

    // On RH850U2B10 with Level0 channel 2, the whole threshold area goes: grpThSetting together
    // with groups A and B.
    if (getAllocatable().getChannel(ChannelLevel.Level0).equals("2") && grpInfo.equals("RH850U2B10")) {
      grpThSetting.dispose();
      grpThGroupA.dispose();
      grpThGroupB.dispose();
    }
    
    // On RH850U2B6 with Level0 channel 2, only the TH4 and TH5 label and composite pairs are
    // removed, plus lbltmp2. The two checks never both hold, since the group matches one name at
    // most.
    if (getAllocatable().getChannel(ChannelLevel.Level0).equals("2") && grpInfo.equals("RH850U2B6")) {
      lblTH4.dispose();
      cmpTH4.dispose();
      lblTH5.dispose();
      cmpTH5.dispose();
      lbltmp2.dispose();
    }
  }
}
