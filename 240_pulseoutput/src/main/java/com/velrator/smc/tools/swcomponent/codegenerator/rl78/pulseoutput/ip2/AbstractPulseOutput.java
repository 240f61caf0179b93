/*
 * Builds the master pulse output allocatable: at initialization it reads the project's pin count
 * from the platform service and creates one slave child per entry of childchannelnum through the
 * subclass's addDefaultslaveChild. When the option source is set up, the slave-selection option is
 * limited by the master's level-1 channel, so slave items at or below that channel are masked and
 * a higher one is selected. getAdapter hands out a single cached tag customizer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.PulseOutputConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Master pulse output allocatable. Creates the default slave children and
 * masks the slave channel options that depend on the master channel.
 */
public abstract class AbstractPulseOutput extends EditorGeneratedAllcatable {
  /**
   * Channel numbers of the slave children created in initialize, one child per entry in array
   * order; a subclass can replace the array in initialchannelnum, which runs before the loop reads
   * it.
   */
  protected String[] childchannelnum = { "1", "2", "3", "4", "5", "6", "7" };
  private PulseOutputConfiguraitonTagCustomize tagCustomize;
  /**
   * Pin count of the project's platform, null until initialize has run getPinCounts.
   */
  protected Integer pinCount;
  protected int slaveendchannel = 7;

  @SuppressWarnings("unchecked")
  public <T> T getAdapter(Class<T> adapter) {

    if (adapter == IConfiguraitonTagCustomize.class) {
      // Created on first request and reused, so every tag-customize lookup on this instance
      // returns the same object.
      if (tagCustomize == null) {
        tagCustomize = new PulseOutputConfiguraitonTagCustomize(this);
      }
      return (T) tagCustomize;
    }
    return super.getAdapter(adapter);
  }

  /**
   * Does nothing here; subclasses override it to adjust childchannelnum.
   */
  protected void initialchannelnum() {

  }

  public void initialize(Allocatable parent, Allocator allocator) {
    super.initialize(parent, allocator);

    this.pinCount = this.getPinCounts(this.getProject());

    // Order matters: the hook runs after pinCount is set, and the loop below reads childchannelnum
    // only after the hook, so an override's changes take effect.
    initialchannelnum();

    for (String child : childchannelnum) {
      addDefaultslaveChild(this, child);
    }

  }

  protected abstract void addDefaultslaveChild(Allocatable parent, String channelnum);

  protected AbstractCompositeSource initializeComposite() {
    return new PulseOutputCompositeSource(this);
  }

  protected String getSettingId() {
    return IP2Constants.IP2MASTERSET;
  }

  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    super.initializeOptionSource(optionSource);
    maskedslaveoption(optionSource);

  }

  /**
   * Keys on the allocator's level-1 channel: "2" masks slaves 1 and 2, "4" masks 1 to 4, "6" masks
   * 1 to 6, and any other channel leaves the option untouched. Example: master channel "4" with
   * slave 2 selected masks 1 to 4 and moves the selection to slave 5.
   */
  protected void maskedslaveoption(AllocatableOptionSource optionSource) {

    if (this.getAllocator().getChannelLevel1().equals("2")) {

      // Items 1 and 2 are masked only when the option has them.
      if (optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE1) != null) {
        optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE1).setMasked(true);
      }

      if (optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE2) != null) {
        optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE2).setMasked(true);
      }

      // The selection is kept when slave 4 to 7 is already active; otherwise it becomes slave 3,
      // the lowest unmasked item.
      if (!(optionSource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE4)
          || optionSource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE5)
          || optionSource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE6)
          || optionSource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE7))) {
        optionSource.getOption(IP2Constants.OPTION_SELSLAVE).setSelection(IP2Constants.ITEM_SLAVE3);
      }

    } else if (this.getAllocator().getChannelLevel1().equals("4")) {

      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE1).setMasked(true);

      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE2).setMasked(true);

      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE3).setMasked(true);
      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE4).setMasked(true);

      // Slave 6 or 7 keeps its selection; anything else, including a now masked item, becomes
      // slave 5.
      if (!(optionSource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE6)
          || optionSource.getOption(IP2Constants.OPTION_SELSLAVE).isActive(IP2Constants.ITEM_SLAVE7))) {
        optionSource.getOption(IP2Constants.OPTION_SELSLAVE).setSelection(IP2Constants.ITEM_SLAVE5);
      }
    } else if (this.getAllocator().getChannelLevel1().equals("6")) {
      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE1).setMasked(true);

      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE2).setMasked(true);

      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE3).setMasked(true);
      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE4).setMasked(true);
      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE5).setMasked(true);
      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).getItem(IP2Constants.ITEM_SLAVE6).setMasked(true);

      // Only slave 7 stays unmasked, so it is always selected.
      optionSource.getOption(IP2Constants.OPTION_SELSLAVE).setSelection(IP2Constants.ITEM_SLAVE7);
    }

  }

  /**
   * Looks up the platform service entry for the given project inside a ServiceReader and returns
   * its platform's pin count, which run() yields.
   */
  protected Integer getPinCounts(final ISMCProject project) {
    ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
        IPlatformService.class) {

      protected Integer operation(IPlatformService service) {

        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);

        return platformServiceEntry.getPlatform().getPinCount();

      }

    };
    return getPinCounts.run();
  }

}
