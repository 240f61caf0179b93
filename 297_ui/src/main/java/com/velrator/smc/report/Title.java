package com.velrator.smc.report;

/**
 * The report's heading.
 */
public class Title extends AbstractElement
{
}
