/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_systeminit.c
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Initialization of the drivers.
* Creation Date    : 
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_smc_cgc.h"
#include "r_smc_entry.h"

void R_Systeminit(void)
{
    /* Set the functions of the pins (Pins page) */
    R_Pins_Create();
    /* Set the clocks (Clocks page) */
    R_CGC_Create();
    /* Set the units that the drivers share */
    R_ITL_Create();
    R_TAU0_Create();
    R_SAU0_Create();
    R_DTC_Create();
    R_DAC_Create();
    /* Set each driver */
    R_Config_ITL000_Create();
    R_Config_TAU0_1_Create();
    R_Config_TAU0_3_Create();
    R_Config_LVD1_Create();
    R_Config_TAU0_0_Create();
    R_Config_IIC00_Create();
    R_Config_IICA0_Create();
    R_Config_DTC_Create();
    R_Config_ELC_Create();
    R_Config_ICU_Create();
    R_Config_KR_Create();
    R_Config_ADC_Create();
    R_Config_DA0_Create();
    R_Config_COMP0_Create();
    R_Config_WDT_Create();
    R_Config_IWDT_Create();
}
