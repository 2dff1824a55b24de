/*
 * Immutable record of a billing offer: trial length in days, a display price string and the Play
 * Billing ProductDetails it came from, with equality and hashing over all three.
 */
package app.battery;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

public final class BillingData {
    private final int trialPeriodDays;
    private final String price;
    private final ProductDetails productDetails;

    /**
     * Throws if price or productDetails is null; trialPeriodDays has no range check, so 0 or
     * negative values are stored as given.
     */
    public BillingData(int trialPeriodDays, String price, ProductDetails productDetails) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        this.trialPeriodDays = trialPeriodDays;
        this.price = price;
        this.productDetails = productDetails;
    }

    public final String getPrice() {
        return price;
    }

    public final ProductDetails getProductDetails() {
        return productDetails;
    }

    public final int getTrialPeriodDays() {
        return trialPeriodDays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BillingData)) return false;

        BillingData billingData = (BillingData) other;
        if (trialPeriodDays != billingData.trialPeriodDays) return false;
        if (!Intrinsics.areEqual(price, billingData.price)) return false;
        return Intrinsics.areEqual(productDetails, billingData.productDetails);
    }

    @Override
    public int hashCode() {
        int result = trialPeriodDays;
        result = 31 * result + price.hashCode();
        // Relies on ProductDetails' own hashCode, so two records hash alike only when their
        // ProductDetails also hash alike.
        return 31 * result + productDetails.hashCode();
    }

    @Override
    public String toString() {
        return "BillingData(trialPeriodDays=" + trialPeriodDays +
                ", price=" + price +
                ", productDetails=" + productDetails + ")";
    }
}
