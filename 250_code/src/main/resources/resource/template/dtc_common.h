/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the DTC peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DTC_COMMON_H
#define DTC_COMMON_H

#include "r_cg_dtc.h"

void R_DTC_Create(void);

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
