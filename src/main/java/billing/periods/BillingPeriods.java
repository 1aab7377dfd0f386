package billing.periods;

import finder.ViewFinder;

import lists.ListFactory;

import java.util.List;

public abstract class BillingPeriods {
    /**
     * Plan identifiers that renew on a period; the one-time plan is listed separately below.
     */
    public static final List<String> periodicPlans = ListFactory.asList(new String[]{"weekly", "monthly", "yearly"});
    public static final List<String> lifetimePlans = ViewFinder.listOf("lifetime");
}
