package com.velrator.smc.swc.cg.rx.lvd.rx140;

/** 
 * @brief This class provides the information of a compare voltage level item of an LVD channel.
 */
public class RX140VoltLvl
{
	// channel
	private String channo;
	// option item id.
	private String id;
	// compare voltage value.
	private long val;
	// LVDnLVL tag value.
	private String tag;
	// show compare voltage level in the option page.
	private String messageItem;

	public RX140VoltLvl(String channo,String id,long val,String tag,String messageItem){
		this.channo = channo;
		this.id = id;
		this.val = val;
		this.tag = tag;
		this.messageItem= messageItem;
		
	}

	/**
	 * Used for LVD0 levels; tag stays null.
	 */
	public RX140VoltLvl(String channo,String id,long val,String messageItem){
		this.channo = channo;
		this.id = id;
		this.val = val;
		this.messageItem= messageItem;
		
	}

	public String getChanno() {
		return channo;
	}

	public String getId() {
		return id;
	}

	public long getVal() {
		return val;
	}
	
	public String getTagValue() {
		return tag;
	}

	public String getMessageItem() {
		return messageItem;
	}
}
