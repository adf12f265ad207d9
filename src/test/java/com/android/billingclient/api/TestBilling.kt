package com.android.billingclient.api

/** Test-only switch of the billing stand-in: only tests may make the store answer paid. */
object TestBilling {

    /** From now on a purchase flow buys the product instead of ending as cancelled. */
    fun pay() {
        BillingClient.paid = true
    }

    /** Back to unpaid, with no purchase on record. */
    fun reset() {
        BillingClient.paid = false
        BillingClient.purchases.clear()
    }
}
