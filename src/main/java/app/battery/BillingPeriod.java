/*
 * Names the two billing periods, monthly and yearly.
 */
package app.battery;

public enum BillingPeriod {
    MONTH,
    YEAR
}
