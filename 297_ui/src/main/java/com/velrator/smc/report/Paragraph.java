package com.velrator.smc.report;

/**
 * A paragraph of text.
 */
public class Paragraph extends AbstractElement
{
}
