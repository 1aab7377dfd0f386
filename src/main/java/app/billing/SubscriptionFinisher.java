/*
 * Suspend lambda that closes the subscription activity when it is handed true. invoke unboxes its
 * Boolean, makes a new instance bound to the same activity through create and runs invokeSuspend
 * with Unit at once, so it never suspends and always returns Unit. With false it only logs.
 */
package app.billing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import com.shady.billing.SubscriptionActivity;

public final class SubscriptionFinisher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public SubscriptionFinisher(SubscriptionActivity subscriptionActivity,Continuation continuation) {
        super(2, continuation);
        this.activity=subscriptionActivity;
    }
    public final SubscriptionActivity activity;

    public boolean shouldFinish;

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean finish = (Boolean) value;
        // Unboxing here throws NullPointerException when the value is null, before any instance is
        // created.
        finish.booleanValue();
        SubscriptionFinisher subscriptionActivity = (SubscriptionFinisher) create(finish, (Continuation) continuation);
        subscriptionActivity.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubscriptionFinisher subscriptionActivity=new SubscriptionFinisher(activity,continuation);
        // The new instance inherits the activity, so each created lambda finishes the same
        // activity.
        subscriptionActivity.shouldFinish = (Boolean) obj;
        return subscriptionActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean finish = shouldFinish;
        // The log call runs for both true and false; only true closes the activity.
        app.version.AnalyticsLogger.log(new Object[0]);
        if (finish) {activity.finish();}
        return Unit.INSTANCE;
    }
}
