// Stand-in for Google Play Billing: ProductDetails, read from the product's JSON as the store sends
// it. Members as the app's inlined code names them: b the JSON, c productId, d productType,
// f skuDetailsToken, g serializedDocid, h subscription offers (null for one-time products),
// a() the one-time offer (null for subscriptions). The stand-in service sends none.
package q1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List<SubscriptionOffer> h;
    private final OneTimeOffer oneTimeOffer;

    public g_2(String json) throws JSONException {
        this.b = new JSONObject(json);
        // An empty or missing productId or type is kept here; Play Billing's ProductDetails throws
        // IllegalArgumentException for either.
        this.c = b.optString("productId");
        this.d = b.optString("type");
        this.f = b.optString("skuDetailsToken");
        this.g = b.optString("serializedDocid");
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            List<SubscriptionOffer> list = new ArrayList<>();
            for (int n = 0; n < offers.length(); n++) {
                list.add(new SubscriptionOffer(offers.getJSONObject(n)));
            }
            this.h = list;
        } else {
            this.h = null;
        }
        JSONObject oneTime = b.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = oneTime != null ? new OneTimeOffer(oneTime) : null;
    }

    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + b + "', productId='" + c + "', productType='" + d + "'}";
    }

    /** a formattedPrice, b priceAmountMicros, c offerToken */
    public static final class OneTimeOffer {
        public final String a;
        public final long b;
        public final String c;

        OneTimeOffer(JSONObject json) {
            this.a = json.optString("formattedPrice");
            this.b = json.optLong("priceAmountMicros");
            this.c = json.optString("offerIdToken");
        }
    }

    /** One subscription offer: a basePlanId, b offerId, c offerToken, d its pricing phases in order. */
    public static final class SubscriptionOffer {
        public final String a;
        public final String b;
        public final String c;
        public final List<PricingPhase> d = new ArrayList<>();

        SubscriptionOffer(JSONObject json) throws JSONException {
            this.a = json.optString("basePlanId");
            this.b = json.optString("offerId");
            this.c = json.optString("offerIdToken");
            JSONArray phases = json.optJSONArray("pricingPhases");
            for (int n = 0; phases != null && n < phases.length(); n++) {
                d.add(new PricingPhase(phases.getJSONObject(n)));
            }
        }
    }

    /** formattedPrice, priceAmountMicros, billingPeriod (ISO 8601, e.g. P1M), billingCycleCount */
    public static final class PricingPhase {
        public final String formattedPrice;
        public final long priceAmountMicros;
        public final String billingPeriod;
        public final int billingCycleCount;

        PricingPhase(JSONObject json) {
            this.formattedPrice = json.optString("formattedPrice");
            this.priceAmountMicros = json.optLong("priceAmountMicros");
            this.billingPeriod = json.optString("billingPeriod");
            this.billingCycleCount = json.optInt("billingCycleCount");
        }
    }
}
