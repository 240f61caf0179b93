/***********************************************************************************************************************
* Copyright (C) 2023 Sample Systems Ltd.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : Pin.c
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Tool-Chain       : SMC for R9A02G021
* Description      : This file implements the pin function settings (PFS registers) of the assigned pins.
* Creation Date    : 
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Pin.h"

void R_Pins_Create(void)
{
    /* Set ANI16 pin */
    R_PFS->P009PFS_b.ASEL = 1U;
    R_PFS->P009PFS_b.PMR = 0U;
    /* Set IRQ3 pin */
    R_PFS->P403PFS_b.ISEL = 1U;
    R_PFS->P403PFS_b.PMR = 0U;
    /* Set IVCMP0 pin */
    R_PFS->P014PFS_b.ASEL = 1U;
    R_PFS->P014PFS_b.PMR = 0U;
    /* Set KR0 pin */
    R_PFS->P100PFS_b.PMR = 0U;
    R_PFS->P100PFS_b.PSEL = 0x08U;
    R_PFS->P100PFS_b.PMR = 1U;
    /* Set KR4 pin */
    R_PFS->P300PFS_b.PMR = 0U;
    R_PFS->P300PFS_b.PSEL = 0x08U;
    R_PFS->P300PFS_b.PMR = 1U;
    /* Set NMI pin */
    R_PFS->P200PFS_b.ISEL = 1U;
    R_PFS->P200PFS_b.PMR = 0U;
    /* Set SCL00 pin */
    R_PFS->P102PFS_b.PMR = 0U;
    R_PFS->P102PFS_b.NCODR = 1U;
    R_PFS->P102PFS_b.PSEL = 0x04U;
    R_PFS->P102PFS_b.PMR = 1U;
    /* Set SCLA0 pin */
    R_PFS->P108PFS_b.PMR = 0U;
    R_PFS->P108PFS_b.NCODR = 1U;
    R_PFS->P108PFS_b.PSEL = 0x07U;
    R_PFS->P108PFS_b.PMR = 1U;
    /* Set SDA00 pin */
    R_PFS->P100PFS_b.PMR = 0U;
    R_PFS->P100PFS_b.NCODR = 1U;
    R_PFS->P100PFS_b.PSEL = 0x04U;
    R_PFS->P100PFS_b.PMR = 1U;
    /* Set SDAA0 pin */
    R_PFS->P109PFS_b.PMR = 0U;
    R_PFS->P109PFS_b.NCODR = 1U;
    R_PFS->P109PFS_b.PSEL = 0x07U;
    R_PFS->P109PFS_b.PMR = 1U;
    /* Set TI00 pin */
    R_PFS->P400PFS_b.PMR = 0U;
    R_PFS->P400PFS_b.PSEL = 0x03U;
    R_PFS->P400PFS_b.PMR = 1U;
    /* Set TI01 pin */
    R_PFS->P401PFS_b.PMR = 0U;
    R_PFS->P401PFS_b.PSEL = 0x03U;
    R_PFS->P401PFS_b.PMR = 1U;
    /* Set TI03 pin */
    R_PFS->P403PFS_b.PMR = 0U;
    R_PFS->P403PFS_b.PSEL = 0x03U;
    R_PFS->P403PFS_b.PMR = 1U;
    /* Set TO00 pin */
    R_PFS->P400PFS_b.PMR = 0U;
    R_PFS->P400PFS_b.PSEL = 0x03U;
    R_PFS->P400PFS_b.PMR = 1U;
    /* Set VCOUT0 pin */
    R_PFS->P015PFS_b.PMR = 0U;
    R_PFS->P015PFS_b.PSEL = 0x0CU;
    R_PFS->P015PFS_b.PMR = 1U;
}
