/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the TRD peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TRD_COMMON_H
#define TRD_COMMON_H

#include "r_cg_trd.h"

void R_TRD_Create(void);

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
