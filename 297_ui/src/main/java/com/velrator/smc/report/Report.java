package com.velrator.smc.report;

/**
 * The root of a report tree.
 */
public class Report extends AbstractElement
{
}
