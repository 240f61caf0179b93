/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_userdefine.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : User definitions.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef _USER_DEF_H
#define _USER_DEF_H

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
