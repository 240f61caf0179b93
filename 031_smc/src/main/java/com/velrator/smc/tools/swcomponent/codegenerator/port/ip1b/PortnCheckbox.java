/*
 * Models the checkbox for a whole port, identified only by its Level1 channel, as an
 * editor-generated allocatable with its own composite, setting id and binding id. getAdapter
 * lazily creates one tag customizer and reuses it for later requests. getId, getName and getType
 * are all built from the "PORT" prefix and the Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PortConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui.PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;


public class PortnCheckbox extends EditorGeneratedAllcatable {

     /**
     * check id
     */
     private static final String CHECK = "_Check" ;

    /**
     * port id
     */
     protected String port = "PORT" ;

    private PortConfiguraitonTagCustomize customTagCollection;

    /**
     * Set by setPortcheckInfo and returned by getPortcheckInfo; nothing else in this class reads
     * it.
     */
    private String portno;

    public void setPortcheckInfo(String port) {
        portno=port;
    }

    public String getPortcheckInfo() {
        return portno;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T getAdapter( Class<T> adapterType ) {
        // Compares the class objects by identity; other adapter types are passed on to the
        // superclass.
        if( adapterType == IConfiguraitonTagCustomize.class ) {
            if (customTagCollection == null) {
                customTagCollection = new PortConfiguraitonTagCustomize( this );
            }
            return ( T )customTagCollection;
        }

        return super.getAdapter( adapterType );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new PortnCheckboxCompositeSource(this);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.portcheck";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.portcheck.ip1";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        // With Level1 channel "2" this gives "PORT2_Check"; getType returns the same string and
        // getName drops the "_Check" suffix.
        return  (this.port + getChannel(ChannelLevel.Level1) + CHECK);
    }


    public String getName() {
        return  (this.port + getChannel(ChannelLevel.Level1));
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public String getType() {
        return  (this.port + getChannel(ChannelLevel.Level1) + CHECK);
    }

    /**
     * {@inheritDoc}
     */
    protected String parseChannel( String string ) {
        // Fills the Level1 placeholder, whereas PortItem fills the Level2 one.
        return string.replace( ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1) );
    }



}
