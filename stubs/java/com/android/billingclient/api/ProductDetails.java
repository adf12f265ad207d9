// Stand-in for Play Billing's ProductDetails: an in-app product with a plain title, description and price.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final OneTimePurchaseOfferDetails offer = new OneTimePurchaseOfferDetails();

    ProductDetails(String productId) {
        this.productId = productId;
    }

    String getProductId() {
        return productId;
    }

    public String getTitle() {
        return "Remove ads (" + productId + ")";
    }

    public String getDescription() {
        return "A one-time purchase that removes the ads.";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        private OneTimePurchaseOfferDetails() {
        }

        /**
         * Always $1.99 here, whereas Play Billing gives the product's own price in the user's
         * currency.
         */
        public String getFormattedPrice() {
            return "$1.99";
        }
    }
}
