/*
 * Holds two fixed lists of plan names: weekly, monthly and yearly in one, and lifetime alone in
 * the other.
 */
package billing.periods;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class BillingPeriods {
    public static final List<String> periodicPlans = CollectionsKt.listOf(new String[]{"weekly", "monthly", "yearly"});
    public static final List<String> lifetimePlans = CollectionsKt.listOf("lifetime");
}
