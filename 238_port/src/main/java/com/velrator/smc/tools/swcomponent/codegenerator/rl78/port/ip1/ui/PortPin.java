/*
 * Holds one pin's port settings as strings, with a getter and a setter for each value, including
 * the PMC, PMCT and PMCE register values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui;

public class PortPin {
	
	/**
	 * Every field starts as an empty string, so a value that was never set reads as "" rather than
	 * null. Setters store whatever they are given, null included, without any check.
	 */
	protected String pinName="";
	protected String pinInputOutput="";
	protected String pullup="";
	protected String ttlBuffer="";
	protected String inputBuffer="";
	protected String nchOpenDrain="";
	protected String outputCurrent="";
	protected String ccs15="";
	protected String outputMaxCurrent="";
	protected String pmc = "";
	protected String pmct = "";
	protected String pmce = "";

	public String getPinName()
	{
		return this.pinName;
	}
	public void setPinName(String pinName )
	{
		this.pinName=pinName;
	}
	
	/**
	 * The direction is kept as free text; this class does not restrict which values are allowed.
	 */
	public String getPinInputOutput()
	{
		return this.pinInputOutput;
	}
	public void setPinInputOutput(String pinIO)
	{
		this.pinInputOutput=pinIO;
	}
	
	public String getPullup()
	{
		return this.pullup;
	}
	public void setPullup(String pullup)
	{
		this.pullup=pullup;
	}
	
	public String getTTLbuffer()
	{
		return this.ttlBuffer;
	}
	public void setTTLbuffer(String ttlBuffer)
	{
		this.ttlBuffer=ttlBuffer;
	}
	
	public String getInputBuffer()
	{
		return this.inputBuffer;
	}
	public void setInputBuffer(String inputBuffer)
	{
		this.inputBuffer=inputBuffer;
	}
	
	public String getNchOpenDrain()
	{
		return this.nchOpenDrain;
	}
	public void setNchOpenDrain(String nchan)
	{
		this.nchOpenDrain=nchan;
	}
	
	public String getOutputCurrent()
	{
		return this.outputCurrent;
	}
	public void setOutputCurrent(String outputCurrent)
	{
		this.outputCurrent=outputCurrent;
	}
	
	public String getCCS15()
	{
		return this.ccs15;
	}
	public void setCCS15(String ccs15)
	{
		this.ccs15=ccs15;
	}
	
	public String getOutputMaxCurrent()
	{
		return this.outputMaxCurrent;
	}
	public void setOutputMaxCurrent(String outputMaxCurrent)
	{
		this.outputMaxCurrent=outputMaxCurrent;
	}	
	
	//setting PMC value.
	public String getPMC()
	{
		return this.pmc;
	}
	public void setPMC(String pmc)
	{
		this.pmc=pmc;
	}
	
	//Set PMCT value
	public String getPMCT()
	{
		return	this.pmct;
	}
	
	public void	setPMCT(String pmct)
	{
		this.pmct = pmct;
	}
	
	//Set PMCE value
	public String getPMCE()
	{
		return this.pmce;
	}
	
	public void setPMCE(String pmce)
	{
		this.pmce = pmce;
	}
}
