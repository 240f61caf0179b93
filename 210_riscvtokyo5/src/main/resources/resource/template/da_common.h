/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the DA peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DA_COMMON_H
#define DA_COMMON_H

#include "r_cg_da.h"

void R_DAC_Create(void);

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
