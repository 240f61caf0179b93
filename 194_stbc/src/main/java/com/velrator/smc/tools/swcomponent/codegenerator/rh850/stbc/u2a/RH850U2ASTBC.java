/*
 * Configures the STBC code-generation component for RH850 U2A devices: it reports a fixed id, name
 * and type, supplies the U2A composite source for its UI, registers three template-backed code
 * outputs, and masks options whose hardware cannot be used. Masking depends on the project's pin
 * data, read through STBCPlugin's pin info, and on the platform's group name and pin count.
 * getPortofPin turns a pin function into a slash-joined list of the ports that carry it, and an
 * empty result is what marks a channel's option as masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.u2a;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.STBCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2.AbstractSTBC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2.STBCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.u2a.ui.U2ASTBCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RH850U2ASTBC extends AbstractSTBC {

  @Override
  public String getId() {
  	return "STBC"; //$NON-NLS-1$
  }

  @Override
  public String getName() {
  	return "STBC"; //$NON-NLS-1$
  }

  @Override
    public String getType() {
  	return "STBC"; //$NON-NLS-1$
  }

  /**
   * Supplies the U2A composite source, whose panel differs from the inherited one by a single
   * button label.
   */
  @Override
  protected AbstractCompositeSource initializeComposite() {
  	return new U2ASTBCCompositeSource(this);
  }

  protected String getBindingId() {
    return Constants.BINDINGID;
  }

  /**
   * Adds the head, body and user code outputs in that order, each with a template under
   * resource/template/RH850U2A/; only the body uses the STBC-specific STBCConfigCBodyCode, while
   * the other two use the generic configuration code types.
   */
  protected void initializeCode(AllocatableCodeSource codeSource) {
    // configuration c head file
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(STBCPlugin.getEntry("resource/template/RH850U2A/" + "stbc.h"));
    codeSource.addCode(code);

    // configuration c body file
    code = new STBCConfigCBodyCode(this);
    code.setTempleate(STBCPlugin.getEntry("resource/template/RH850U2A/" + "stbc.c"));
    codeSource.addCode(code);

    // configuration c user file
    code = new ConfigurationCUserCode(this);
    code.setTempleate(STBCPlugin.getEntry( "resource/template/RH850U2A/" + "stbc_user.c"));
    codeSource.addCode(code);
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    // The base setup runs first, so the masks set below are applied on top of whatever it
    // configures.
    super.initializeOptionSource(optionSource);
    AllocatableOptionSource options=optionSource;
    ISMCProject smcProject = this.getAllocator().getContext().getProject();

    // For channels 0 to 39, option INTPn is masked when getPortofPin finds no port carrying pin
    // function INTPn; for example, INTP7 with no port gives an empty string and masks option
    // INTP7.
    for(int intpCh=0;intpCh<40;intpCh++){
      if(getPortofPin(smcProject, "INTP" + Integer.toString(intpCh)).isEmpty()){
        options.getAnyOption("INTP" + Integer.toString(intpCh)).setMasked(true); //$NON-NLS-1$
      }
    }
    // The 16 CAN channels are checked only on platforms whose group name contains U2A6; there,
    // INTRCANnREC is masked when pin function CANnTX has no port.
    if(PlatformUtility.getPlatform(this.getProject()).getGroup().contains("U2A6")){
      for(int canCh=0;canCh<16;canCh++){
        if(getPortofPin(smcProject, "CAN" + Integer.toString(canCh) + "TX").isEmpty()){
          options.getAnyOption("INTRCAN" + Integer.toString(canCh) + "REC").setMasked(true); //$NON-NLS-1$
        }
      }
    }
    // All platforms check the 24 RLIN3 channels, masking INTRLIN3n when RLIN3nTX has no port.
    for(int rlin3Ch=0;rlin3Ch<24;rlin3Ch++){
      if(getPortofPin(smcProject, "RLIN3" + Integer.toString(rlin3Ch) + "TX").isEmpty()){
        options.getAnyOption("INTRLIN3" + Integer.toString(rlin3Ch)).setMasked(true); //$NON-NLS-1$
      }
    }

    // On 156-pin packages, INTADC2I0 to INTADC2I4 and STPMSK_ADCAWO are masked whatever the pin
    // data says.
    if(PlatformUtility.getPlatform(this.getProject()).getPinCount() == 156){
      optionSource.getOption("INTADC2I0").setMasked(true); //$NON-NLS-1$
      optionSource.getOption("INTADC2I1").setMasked(true); //$NON-NLS-1$
      optionSource.getOption("INTADC2I2").setMasked(true); //$NON-NLS-1$
      optionSource.getOption("INTADC2I3").setMasked(true); //$NON-NLS-1$
      optionSource.getOption("INTADC2I4").setMasked(true); //$NON-NLS-1$
      optionSource.getOption("STPMSK_ADCAWO").setMasked(true); //$NON-NLS-1$
    }
  }

  /**
   * Takes the first pin id whose function is found, then lists the names of that function's pins
   * whose port function is a port; returns an empty string when no id matches or when no such pin
   * exists.
   */
  private String getPortofPin(ISMCProject project, String... pinIds) {
    String pinPort  = "";
    IPinFunction pinFunc=null;
    for (String pinId : pinIds) {
      pinFunc = STBCPlugin.getPinInfoEntry(project).getFun(pinId);
      if(pinFunc==null){
        continue;
      }
      break;
    }
    if(pinFunc==null){
      return "";
    }

    // Each name is followed by a slash, so pins named A and B build A/B/, and the final substring
    // cuts the last character to give A/B.
    for (IPinInformation pin : pinFunc.getPins()) {
      if(pin.getPortFunction().isPort()){
        pinPort = pinPort + pin.getPortFunction().getName() + "/";
      }
    }

    if(pinPort.isEmpty()){
      return "";
    }

    return pinPort.substring(0, pinPort.length() - 1);

  }


}
