/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_smc_entry.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Includes the headers of the generated drivers.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef SMC_ENTRY_H
#define SMC_ENTRY_H

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "Config_ITL000.h"
#include "Config_TAU0_1.h"
#include "Config_TAU0_3.h"
#include "Config_LVD1.h"
#include "Config_TAU0_0.h"
#include "Config_IIC00.h"
#include "Config_IICA0.h"
#include "Config_DTC.h"
#include "Config_ELC.h"
#include "Config_ICU.h"
#include "Config_KR.h"
#include "Config_ADC.h"
#include "Config_DA0.h"
#include "Config_COMP0.h"
#include "Config_WDT.h"
#include "Config_IWDT.h"
#include "r_cg_ad_common.h"
#include "r_cg_da_common.h"
#include "r_cg_comp_common.h"
#include "r_cg_dtc_common.h"
#include "r_cg_elc_common.h"
#include "r_cg_sau_common.h"
#include "r_cg_iica_common.h"
#include "r_cg_itl_common.h"
#include "r_cg_tau_common.h"
#include "Pin.h"

#endif
