/*
 * Pairs a picture with its name; ReportPage writes the picture into the page as PNG data and uses
 * the name as the image's alt text.
 */
package com.velrator.smc.report.common;

import java.awt.image.BufferedImage;

/**
 * A named picture in a report section.
 */
public class ImageItem
{
	private BufferedImage image;

	private String name;

	public ImageItem(BufferedImage image, String name)
	{
		this.image = image;
		this.name = name;
	}

	public BufferedImage getImage()
	{
		return image;
	}

	public String getName()
	{
		return name;
	}
}
