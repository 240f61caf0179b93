/*
 * Adds a child allocatable's limit-interrupt enable tag, its GTM scan group enable tag and its
 * valid-edge tags to the caller's list, through three hooks of the base tag collection. Each hook
 * asks the child for its tag source adapter and looks the tags up by name. A name the source does
 * not hold returns null and is skipped, so the list only gains tags that exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractTagCollectionCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;

import java.util.Collection;

/**
 * C1M Tag Collection Customize.
 */
public class C1MTagCollectionCustomize extends AbstractTagCollectionCustomize {

  /**
   * Constructor.
   * 
   * @param allocatable
   *          The allocatable.
   */
  public C1MTagCollectionCustomize(Allocatable allocatable) {
    super(allocatable);
  }

  @Override
  protected void addLimitIntEnableTagBinding(Collection<ITagBinding> tagVauleInList,  Allocatable childAllocatable) {
    // The adapter result is used without a null check, so every child passed in must provide a tag
    // source.
    IAllocatableTagSource source = childAllocatable.getAdapter(IAllocatableTagSource.class);
    ITagBinding tag = source.getTag("limitIntEnable");
    if (null != tag) {
      tagVauleInList.add(tag);
    }
  }
  
  @Override
  protected void addGTMEntryEnableTagBinding(Collection<ITagBinding> tagVauleInList,  Allocatable childAllocatable) {
    IAllocatableTagSource source = childAllocatable.getAdapter(IAllocatableTagSource.class);
    ITagBinding tag = source.getTag("GTMScanGroupEnable");
    if (null != tag) {
      tagVauleInList.add(tag);
    }
  }
  
  @Override
  protected void addValidEdgeTagBinding(Collection<ITagBinding> tagVauleInList, Allocatable childAllocatable) {
    IAllocatableTagSource source = childAllocatable.getAdapter(IAllocatableTagSource.class);
    // Up to three tags are added, in the order rising, falling, both. A missing tag is skipped
    // without stopping the lookups after it.
    ITagBinding tag = source.getTag("risingEdgeADC0_1");
    if (null != tag) {
      tagVauleInList.add(tag);
    }
    tag = source.getTag("fallingEdgeADC0_1");
    if (null != tag) {
      tagVauleInList.add(tag);
    }
    tag = source.getTag("bothEdgeADC0_1");
    if (null != tag) {
      tagVauleInList.add(tag);
    }
  }
}
