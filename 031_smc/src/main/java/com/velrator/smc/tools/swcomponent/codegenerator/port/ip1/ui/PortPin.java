/*
 * Holds a port pin's name and capability flags as plain strings, all starting empty, so
 * comparisons in PortItemComposite never meet null unless a setter stores it. PortItemComposite,
 * in the same package, reads the fields directly and matches them against fixed texts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui;

//pin info for a PortItem page
public class PortPin {
	
	protected String    pinname;
	/**
	 * Read as "I" for input-only or "O" for output-only; any other value allows both directions.
	 */
	protected String    pinInputOutput;
	/**
	 * Only the exact text "false" hides the pull-up checkbox.
	 */
	protected String 	pullupRegistor;
	/**
	 * "false" hides the whole output-type combo, so the P-channel and Hi-Z flags then have no
	 * visible effect.
	 */
	protected String 	nchOpenDrain;
	protected String 	pchOpenDrain;
	protected String 	hizOpenDrain;
	/**
	 * "false" or empty hides high drive, "fixhigh" forces it on and locks it, and "true" leaves it
	 * for the user to set.
	 */
	protected String 	highDrive;
	protected String 	highDrivetype;
	
    public PortPin() {
    super();
	pinname = "";
	pinInputOutput = "";
	pullupRegistor = "";
	nchOpenDrain = "";
	pchOpenDrain = "";
	hizOpenDrain = "";
	highDrive = "";
	highDrivetype = "";
    }

	//pinname
	public String getpinname() {
            return pinname;
    }
	
	public void setpinname(String name) {
            pinname = name;
    }
	
	//pinInputOutput
	public String getPinInputOutpute() {  		  		  	
    	    return pinInputOutput;
    }
	
	public void setPinInputOutput(String pinIO) {
            pinInputOutput = pinIO;
    }
	
	//pullupRegistor
	public String getPullupRegistor() {  	    	
        return pullupRegistor;
    }

	public void setPullupRegistor(String pullup) {
    	    pullupRegistor = pullup;
    }
	//nchOpenDrain
	public String getNchOpenDrain() {
            return nchOpenDrain;
    }

    public void setNchOpenDrain(String nchan) {
            nchOpenDrain = nchan;
    }
    //pchOpenDrain
    public String getPchOpenDrain() {
           return pchOpenDrain;
    }

    public void setPchOpenDrain(String pchan) {
            pchOpenDrain = pchan;
    }
    //hizOpenDrain
    public String getHizOpenDrain() {
            return hizOpenDrain;
    }

    public void setHizOpenDrain(String hiz) {
            hizOpenDrain = hiz;
    }

    //highDrive
    public String getHighDrive() {
        return highDrive;
    }

    public void setHighDrive(String highdrive) {
        highDrive = highdrive;
    }
    
    //highDrivetype
    public String getHighDrivetype() {
            return highDrivetype;
    }

    public void setHighDrivetype(String type) {
    	    highDrivetype = type;
    }

}
