/*
 * Gives generated code the target platform's PinCount property: from the tag it walks to the
 * allocatable's allocator, then to the project in its context, then to the platform that
 * InputCaptureUtility finds for that project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Returns the platform's pin count property
 * 
 */

public class PinNumbTagValueCalculator extends AbstractTagValueCalculator {

  public PinNumbTagValueCalculator() {
    super();
  }

  @Override
  public String getValue() {

    String pinVal = null;

    Allocator trgAllocator = getTag().getPeers().getAllocatalbe().getAllocator();
    ISMCProject project = trgAllocator.getContext().getProject();
    IPlatform Platform = InputCaptureUtility.getPlatform(project);
    // The property string is returned as given, with no parsing or check.
    pinVal = Platform.getProperty("PinCount");

    return pinVal;

  }

}
