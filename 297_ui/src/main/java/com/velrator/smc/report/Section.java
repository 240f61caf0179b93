package com.velrator.smc.report;

/**
 * A headed part of the report; sections may nest.
 */
public class Section extends AbstractElement
{
}
