package com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew;

/** Community and customer-service pages. */
public class NsdjfrewjWsdfkrek extends SdkWebActivity {
}
