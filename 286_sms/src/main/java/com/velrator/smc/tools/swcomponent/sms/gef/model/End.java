/*
 * Models the end of a flow, which only accepts lines arriving at it. It records incoming
 * connection lines of any input type and silently ignores outgoing ones. It writes its block under
 * the "end" key, but reads blocks through a private deserializer. That deserializer first rewrites
 * the stored memento in place, turning a legacy endFunction option into its current form, and only
 * then hands it to the standard deserializer.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;

/**
 * 
 * The end element.
 */
public class End extends AbstractChannelElement {

	// Method from AbstractChannelElement.
	
	@Override
	public void setInputElement(ConnectionLine element) {
		// A null line is ignored, so callers need not check before passing one.
		if(element == null) {
			return;
		}

		ConnectionType targetType = element.getTargetType();
		// All three input kinds are accepted, from plain elements and from either condition
		// branch; a line whose target end is an output type is neither stored nor announced.
		if(targetType.equals(ConnectionType.INPUT_NORMAL) ||
		   targetType.equals(ConnectionType.INPUT_RESULT_NO) ||
		   targetType.equals(ConnectionType.INPUT_RESULT_YES)) {
		
			this.inputConnections.add(element);
			// Old value is null and the new value is the added line, so listeners learn which line
			// was attached.
			firePropertyChange("INPUT_CONNECTION", null, element);
			
		}
	}
	
	/**
	 * A line built with this element as its source still records it as source, but the element
	 * keeps no outgoing list entry.
	 */
	@Override
	public void setOutputElement(ConnectionLine element) {
		// No output normally for end element.
	}
	
	@Override
	public void removeOutputElement(ConnectionLine element) {
		// No output normally for end element.
	}
	
    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.sms.gef.model.AbstractBaseElement#uninitialize()
     */
    @Override
    public void uninitialize() {
        super.uninitialize();
        // Dropped after the superclass cleanup so the element holds no stale configuration data
        // when reused.
        configDataElements = null;
    }

	@Override
	protected IBlockSerializer initializeBlockSerializer() {
		return new BlockSerializer(this, "end");
	}

	@Override
	protected IBlockFullSerializer initializeBlockFullSerializer() {
		return new BlockFullSerializer(this, "end");
	}

    @Override
    protected IBlockDeserializer initializeBlockDeserializer() {
        // Used instead of the plain deserializer so older saved blocks are migrated before
        // reading.
        return new EndBlockDeserializer(this);
    }
    
    /**
     * Special block deserializer for End Element.
     */
    private class EndBlockDeserializer extends BlockDeserializer {

        /**
         * Constructor.
         * 
         * @param element
         *            The element.
         */
        public EndBlockDeserializer(IElementConnectable element) {
            super(element);
        }
        
        /**
         * The memento must be adjusted before the superclass reads it, otherwise the legacy option
         * would be deserialized unchanged.
         */
        @Override
        public IBlockSerializeTracker testDeserialize(Memento blockMemento) {
            // Special memento adjust.
            modifyBlockMemento(blockMemento);

            // Call default testDeserialize method to do deserialize.
            return super.testDeserialize(blockMemento);
        }
        
        /**
         * Modify the block memento for current.
         * 
         * @param blockMemento The block memento.
         */
        private void modifyBlockMemento(Memento blockMemento) {
            // Target group.
            Memento endFunctionGrpMemento = blockMemento.getChild("settingGrp", "grpFunction");
            // Blocks without this setting group are left untouched.
            if(endFunctionGrpMemento == null) {
                return;
            }
            
            // Old end function option.
            Memento endFunOptMemento = endFunctionGrpMemento.getChild("option", "endFunction");
            if(endFunOptMemento != null) {
                String selectedId = endFunOptMemento.getString("selection");
                // Example: a selection of "wakeUp" adds an INTSMSESetting option with selection
                // "used". A null or any other selection only drops the old option.
                if(selectedId != null && selectedId.equals("wakeUp")) {
                    Memento intsmseOptMemento = new Memento("option", "INTSMSESetting");
                    intsmseOptMemento.putString("selection", "used");
                    endFunctionGrpMemento.putChild(intsmseOptMemento);
                }

                // The old endFunction option is always removed.
                endFunctionGrpMemento.removeChild("option", "endFunction");
            }
        }
    }
}
