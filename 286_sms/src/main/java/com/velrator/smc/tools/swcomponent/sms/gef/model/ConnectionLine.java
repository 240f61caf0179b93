package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.tools.swcomponent.sms.gef.model.level.IModelLevel;

import java.util.UUID;

import org.w3c.dom.Element;

/**
 * 
 * The diagram line connection information header.
 */
public class ConnectionLine extends AbstractBaseElement {

	/** The unique identification. */
	private String id;

	/** The output element. */
	private IElementConnectable source;
	
	/** The input element. */
	private IElementConnectable target;
	
	/** The output type. */
	private ConnectionType sourceType;
	/**
	 * The input type. End and HangingAnchor read it to decide whether they accept this line as an
	 * input.
	 */
	private ConnectionType targetType;
	
	/**
	 * Constructor.
	 */
	public ConnectionLine() {
		
	}
	
	/**
	 * Constructor.
	 * 
	 * @param source The header element
	 * @param target The tail element
	 * @param sourceType The header type
	 * @param targetType The tail type
	 */
	public ConnectionLine(IElementConnectable source, IElementConnectable target,
						   ConnectionType sourceType, ConnectionType targetType) {
		this.source = source;
		this.target = target;
		this.sourceType = sourceType;
		this.targetType = targetType;
		
		// The fields are set before the line registers with its ends, because the ends read the
		// line's types while accepting it. Both source and target must be non-null here.
		this.source.setOutputElement(this);
		this.target.setInputElement(this);
	}
	
	/*
	 * Method from IBaseElement.
	 */	
	@Override
	public String getId() {
		// The id is created on first read. The line then keeps that random UUID until setId
		// replaces it.
		if(this.id == null) {
			this.setId(UUID.randomUUID().toString());
		}
		return this.id;
	}
	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getBlockFileId() {
		// No block services for this element.
		return null;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void setName(String name) {
		
	}
	
	@Override
	public String getElementDisplay() {
		// Only can be defined by program to carry out.
		return null;
	}		
	@Override
	public void setElementDisplay(String toolTipInfo) {
		// Only can be defined by program to carry out.
	}

	@Override
	public String getToolTipInfo() {
		// Not need to instantiate for model element.
		return null;
	}

	@Override
	public void initialize(Element configElement) {
		// Nothing to carry out.	
	}

	@Override
	public void uninitialize() {
		// Nothing to carry out.	
	}

    @Override
    public IModelLevel getLevel() {
        // Default level for this element. If subclass need really level info, need rewrite this method.
        return null;
    }

    @Override
    public void setLevel(IModelLevel parentLevel) {
        // Do nothing. If subclass need really set level, need rewrite this method.
    }

	/*
	 * Method about connection model.
	 */
    
    /**
     * Get the header element.
     * 
     * @return The header element.
     */
    public IElementConnectable getSource() {
		return source;
	}

    /**
     * Set the header element.
     * 
     * @param source The new header element.
     */
	public void setSource(IElementConnectable source) {
		this.source = source;
	}

	/**
	 * Get the tail element.
	 * 
	 * @return The tail element.
	 */
	public IElementConnectable getTarget() {
		return target;
	}

	/**
	 * Set the tail element.
	 * 
	 * @param target The new tail element.
	 */
	public void setTarget(IElementConnectable target) {
		this.target = target;
	}
	
	/**
	 * Get the header type.
	 * 
	 * @return The header type.
	 */
	public ConnectionType getSourceType() {
		return sourceType;
	}

	/**
	 * Set the header type.
	 * 
	 * @param sourceType The new header type.
	 */
	public void setSourceType(ConnectionType sourceType) {
		// An event fires only when the type really changes. The old value is always passed as
		// null, so listeners only get the new type.
		if(this.sourceType != sourceType) {
			this.sourceType = sourceType;
			firePropertyChange("CONNECTION_SOURCE_TYPE", null, sourceType);
		}
	}

	/**
	 * Get the tail type.
	 * 
	 * @return The tail type.
	 */
	public ConnectionType getTargetType() {
		return targetType;
	}

	/**
	 * Set the tail type.
	 * 
	 * @param targetType The new tail type.
	 */
	public void setTargetType(ConnectionType targetType) {
		this.targetType = targetType;
	}

}
