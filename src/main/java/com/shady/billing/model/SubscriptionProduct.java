/*
 * Chooses which offer of a store product to show, and formats its price and periods for display.
 * from scans the offers for a zero-price phase to find the trial, and takes the last phase of the
 * chosen offer as the recurring price. periodText turns period codes into plural strings from
 * resources.
 */
package com.shady.billing.model;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

/**
 * One subscription offer of a store product: its recurring price and billing period, and the
 * free-trial period when the offer starts with a free phase. Periods are ISO 8601 (P3D, P1W, P1M,
 * P1Y).
 */
public final class SubscriptionProduct {
    /**
     * Matches a single count and unit only; a combined period such as P1Y2M does not match and is
     * shown as given.
     */
    private static final Pattern PERIOD = Pattern.compile("P(\\d+)([DWMY])");

    public final String productId;
    public final String formattedPrice;
    public final String billingPeriod;
    public final String trialPeriod;

    public SubscriptionProduct(String productId, String formattedPrice, String billingPeriod, String trialPeriod) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
        this.trialPeriod = trialPeriod;
    }

    /**
     * The offer to show for a subscription product: the first one with a free phase, else the
     * first one. Null for a one-time product or one without offers.
     */
    public static SubscriptionProduct from(q1.g_2 details) {
        if (details == null || !"subs".equals(details.d) || details.h == null || details.h.isEmpty()) {
            return null;
        }
        q1.g_2.SubscriptionOffer chosen = null;
        String trial = null;
        // Every phase of every offer is scanned, but the trial == null check keeps the first free
        // phase found; for offers [paid, trial A, trial B] the result is A.
        for (q1.g_2.SubscriptionOffer offer : details.h) {
            for (q1.g_2.PricingPhase phase : offer.d) {
                if (trial == null && phase.priceAmountMicros == 0) {
                    trial = phase.billingPeriod;
                    chosen = offer;
                }
            }
        }
        // No free phase anywhere: the first offer is shown, and trial stays null.
        if (chosen == null) {
            chosen = details.h.get(0);
        }
        // An offer without phases has no price to show, so none is returned.
        if (chosen.d.isEmpty()) {
            return null;
        }
        // For a trial offer [P3D at 0, P1M at $4.99] this gives $4.99 per P1M, with trial P3D.
        q1.g_2.PricingPhase recurring = chosen.d.get(chosen.d.size() - 1);
        return new SubscriptionProduct(details.c, recurring.formattedPrice, recurring.billingPeriod, trial);
    }

    public boolean isFreeTrialAvailable() {
        return trialPeriod != null;
    }

    /** "3 days", or "" without a trial. */
    public String freeTrialPeriod(Context context) {
        return trialPeriod == null ? "" : periodText(context, trialPeriod);
    }

    /** "$4.99 / 1 month" */
    public String durationWithPrice(Context context) {
        return context.getString(R.string.sub_price_per_period, formattedPrice, periodText(context, billingPeriod));
    }

    private static String periodText(Context context, String isoPeriod) {
        // A null period is matched as "" and comes back as "", so callers get text rather than
        // null.
        Matcher m = PERIOD.matcher(isoPeriod == null ? "" : isoPeriod);
        if (!m.matches()) {
            return isoPeriod == null ? "" : isoPeriod;
        }
        // The count both chooses the plural form and fills the format argument; for example P3D
        // gives 3 with sub_days, and P1Y gives 1 with sub_years.
        int count = Integer.parseInt(m.group(1));
        int plural;
        switch (m.group(2)) {
            case "D": plural = R.plurals.sub_days; break;
            case "W": plural = R.plurals.sub_weeks; break;
            case "M": plural = R.plurals.sub_months; break;
            // The pattern admits only D, W, M or Y, so this default is reached only for Y.
            default: plural = R.plurals.sub_years; break;
        }
        return context.getResources().getQuantityString(plural, count, count);
    }

    @Override
    public String toString() {
        return "SubscriptionProduct{productId=" + productId + ", formattedPrice=" + formattedPrice
                + ", billingPeriod=" + billingPeriod + ", trialPeriod=" + trialPeriod + "}";
    }
}
