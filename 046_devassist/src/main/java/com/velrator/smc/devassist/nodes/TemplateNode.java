/*
 * A leaf node wrapping one API template. When it is asked for template persistence data, it takes
 * the template's own Template adapter, passes it through SMCTemplateAssociator and wraps the
 * result so it can be used as stored template data.
 */
package com.velrator.smc.devassist.nodes;

import com.velrator.developerassistance.provider.IDapNode;
import com.velrator.developerassistance.provider.IDeveloperAssistanceProvider;
import com.velrator.smc.devassist.api.ISMCApiTemplate;
import com.velrator.smc.devassist.parameters.SMCTemplateAssociator;

import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;

public class TemplateNode extends AbstractChildNode implements ITemplateNode
{
  private static final int TEMPLATE_NODE_BASE = 0;
  /** The API templates. */
  private ISMCApiTemplate apiTemplate;
  /** This node's index amongst existing templates in its parent node. */
  private int index;

  /**
   * Constructor.
   *
   * @param apiTemplate
   * @param parent
   * @param provider
   * @param index
   */
  public TemplateNode( ISMCApiTemplate apiTemplate, IDapNode parent, IDeveloperAssistanceProvider provider, int index )
  {
    super( parent, provider );
    this.apiTemplate = apiTemplate;
    this.index = index;
  }

  public int getSortCategory()
  {
    return TEMPLATE_NODE_BASE + index;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.velrator.smc.devassist.nodes.ITemplateNode#getApiTemplate()
   */
  @Override
  public ISMCApiTemplate getApiTemplate()
  {
    return apiTemplate;
  }

  @Override
  public <T> T getAdapter( Class<T> adapter )
  {
    T result = null;

    // The check uses isAssignableFrom, so a request for TemplatePersistenceData or any supertype
    // of it, Object included, takes this branch. Without an API template, the superclass decides.
    if( adapter.isAssignableFrom( TemplatePersistenceData.class ) && apiTemplate != null )
    {
      Template template = apiTemplate.getAdapter( Template.class );
      // If the API template has no Template adapter, the result stays null and the superclass is
      // not consulted.
      if( template != null )
      {
        template = new SMCTemplateAssociator().associate( template );
        // The boolean argument marks the wrapped template as enabled.
        result = (T)( new TemplatePersistenceData( template, true ) );
      }
    }
    else
    {
      result = super.getAdapter( adapter );
    }

    return result;
  }
}
