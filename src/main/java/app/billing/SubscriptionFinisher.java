package app.billing;

import L4.Unit;
import O4.Continuation;
import W4.Function2;

import com.shady.billing.SubscriptionActivity;

public final class SubscriptionFinisher extends Q4.SuspendLambda implements Function2{
    public SubscriptionFinisher(SubscriptionActivity subscriptionActivity,Continuation continuation) {
        super(2, continuation);
        this.activity=subscriptionActivity;
    }
    public final SubscriptionActivity activity;

    public boolean shouldFinish;

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean finish = (Boolean) value;
        // A null value throws NullPointerException when unboxed here, before any instance is
        // created.
        finish.booleanValue();
        SubscriptionFinisher subscriptionActivity = (SubscriptionFinisher) b((Continuation) continuation, finish);
        subscriptionActivity.l(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        // The copy keeps the same activity; only the flag differs between instances.
        SubscriptionFinisher subscriptionActivity=new SubscriptionFinisher(activity,continuation);
        subscriptionActivity.shouldFinish = (Boolean) obj;
        return subscriptionActivity;
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.E(obj);
        boolean finish = shouldFinish;
        u4.c_2.p(new Object[0]);
        // Only true finishes the activity; false leaves it open.
        if (finish) {activity.finish();}
        return Unit.INSTANCE;
    }
}
